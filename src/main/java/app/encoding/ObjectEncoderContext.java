/*
 * Encodes the named fields of an object: each call writes one value under a FieldDescriptor,
 * returns an EncoderResult and may throw IOException.
 */
package app.encoding;

import app.encoder.EncoderResult;

import java.io.IOException;

public interface ObjectEncoderContext {
   EncoderResult encode(FieldDescriptor field, Object value) throws IOException;

   EncoderResult encodeBoolean(FieldDescriptor field, boolean value) throws IOException;

   EncoderResult encodeInt(FieldDescriptor field, int value) throws IOException;

   EncoderResult encodeLong(FieldDescriptor field, long value) throws IOException;
}
