/*
 * Lets one TypeAdapter serve a base type and all its subtypes in Gson. create accepts any
 * requested type whose raw class is baseType or assignable to it. It then wraps the shared adapter
 * so that each value it reads is checked against the class that was actually requested. Writes
 * pass straight through to the shared adapter with no check.
 */
package app.json.adapter;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class HierarchyTypeFactory implements TypeAdapterFactory {
	
	/**
	 * Root of the hierarchy; a requested raw class matches when it equals this class or extends or
	 * implements it.
	 */
	public final Class baseType;
	public final TypeAdapter adapter;
	
	// --------------------------------------------------------------------------------------- //
	
	public HierarchyTypeFactory(final Class baseType, final TypeAdapter adapter) {
		this.baseType = baseType;
		this.adapter = adapter;
	}
	
	// --------------------------------------------------------------------------------------- //
	// Implementation of TypeAdapterFactory
	// --------------------------------------------------------------------------------------- //
	
	@Override
	@SuppressWarnings("unchecked")
	public final <T2> TypeAdapter<T2> create(final Gson context, final TypeToken<T2> type) {
		final Class<? super T2> rawType = type.getRawType();
		
		// Returning null tells Gson this factory does not handle the type, so Gson moves on to the
		// next registered factory.
		if(!baseType.isAssignableFrom(rawType)) {
			return null;
		}
		
		return (TypeAdapter<T2>) new TypeAdapter<Object>() {
			@Override
			public final Object read(final JsonReader reader) throws IOException {
				final Object value = adapter.read(reader);
				
				// Example: with baseType Number and a request for Integer, if adapter reads a Long
				// this throws "Expected a java.lang.Integer but was java.lang.Long"; a null read
				// passes through unchecked.
				if(value != null && !rawType.isInstance(value)) {
					throw new JsonSyntaxException("Expected a " + rawType.getName() + " but was " + value.getClass().getName());
				}
				
				return value;
			}
			
			@Override
			public final void write(final JsonWriter writer, final Object value) throws IOException {
				adapter.write(writer, value);
			}
		};
	}
	
	@Override
	public final String toString() {
		return "Factory[typeHierarchy=" + baseType.getName() + ",adapter=" + adapter + "]";
	}
	
}
