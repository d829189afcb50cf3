/*
 * Gson factory that matches a primitive class and its boxed class by identity and returns the same
 * adapter for both; any other raw type yields null, so Gson tries its next factory. The
 * constructor only accepts a BuiltinAdapters.PairedTypeAdapter, which is stored under the plain
 * TypeAdapter field.
 */
package app.json.adapter;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

public final class PairTypeFactoryAlt implements TypeAdapterFactory {
	
	public final Class primitiveType;
	public final Class boxedType;
	public final TypeAdapter adapter;
	
	// --------------------------------------------------------------------------------------- //
	
	public PairTypeFactoryAlt(final Class primitiveType, final Class boxedType, final BuiltinAdapters.PairedTypeAdapter adapter) {
		this.primitiveType = primitiveType;
		this.boxedType = boxedType;
		this.adapter = adapter;
	}
	
	// --------------------------------------------------------------------------------------- //
	// Implementation of TypeAdapterFactory
	// --------------------------------------------------------------------------------------- //
	
	@Override
	public final <T> TypeAdapter<T> create(final Gson context, final TypeToken<T> type) {
		final Class<? super T> raw = type.getRawType();
		
		// Example: built with int.class and Integer.class, a request for either returns adapter,
		// while Number or long gets null.
		return (raw == primitiveType || raw == boxedType ? adapter : null);
	}
	
	@Override
	public final String toString() {
		// Lists the primitive name first, then the boxed one.
		return "Factory[type=" + primitiveType.getName() + "+" + boxedType.getName() + ",adapter=" + adapter + "]";
	}
	
}
