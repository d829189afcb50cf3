/*
 * Gson factory that hands one adapter to both a primitive class and its boxed class, for example
 * int and Integer, so both kinds of declaration read and write the same way. Matching is by
 * identity of the raw class, so subclasses and other types get null and fall through to later
 * factories.
 */
package app.json.adapter;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

public final class PairTypeFactory implements TypeAdapterFactory {
	
	public final Class primitiveType;
	public final Class boxedType;
	public final TypeAdapter adapter;
	
	// --------------------------------------------------------------------------------------- //
	
	public PairTypeFactory(final Class primitiveType, final Class boxedType, final TypeAdapter adapter) {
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
		
		// A field declared as the primitive and one declared as the wrapper both receive this same
		// adapter instance.
		return (raw == primitiveType || raw == boxedType ? adapter : null);
	}
	
	@Override
	public final String toString() {
		return "Factory[type=" + boxedType.getName() + "+" + primitiveType.getName() + ",adapter=" + adapter + "]";
	}
	
}
