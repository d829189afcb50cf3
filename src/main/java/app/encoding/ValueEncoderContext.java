/*
 * Encodes single values without field names, one boolean or string per call.
 */
package app.encoding;

import app.encoder.EncoderResult;

import java.io.IOException;

public interface ValueEncoderContext {
   EncoderResult encodeBooleanValue(boolean value) throws IOException;

   EncoderResult encodeString(String value) throws IOException;
}
