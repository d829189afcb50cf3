/*
 * Wraps a field's declared adapter and, on write only, may switch to the adapter for the value's
 * runtime class. This lets a subclass stored in a field declared as its parent be written with its
 * own adapter. Reads always use the declared delegate.
 */
package app.json.adapter;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;

public final class RuntimeTypeAdapter<T> extends TypeAdapter<T> {
	
	public final Gson adapterProvider;
	public final TypeAdapter<T> delegate;
	public final Type runtimeType;
	
	public RuntimeTypeAdapter(Gson context, TypeAdapter<T> adapter, Type type) {
		adapterProvider = context;
		delegate = adapter;
		runtimeType  = type;
	}
	
	@Override
	public final T read(JsonReader reader) throws IOException {
		return delegate.read(reader);
	}
	
	@Override
	public final void write(JsonWriter writer, T instance) throws IOException {
		TypeAdapter chosen;
		Type type = runtimeType;
		
		// Only plain classes and type variables are replaced by the value's class; a parameterized
		// type such as List<String> keeps the declared type, and so does a null value.
		if(instance != null && (type == Object.class || type instanceof TypeVariable || type instanceof Class)) {
			// NOTE: prefer the runtime class of the value
			type = instance.getClass();
		}
		
		// When the value's class is the declared class, getClass returns that same Class object,
		// so this identity test picks the delegate without a lookup.
		if(type != runtimeType) {
			chosen = adapterProvider.getAdapter(TypeToken.get(type));
			
			// Example: the field is declared Animal with a custom adapter and the value is a Dog
			// that has only reflective handling; the Dog adapter is dropped and the Animal adapter
			// writes the value.
			if(chosen instanceof ReflectiveTypeAdapterFactory.Adapter && !(delegate instanceof ReflectiveTypeAdapterFactory.Adapter)) {
				// NOTE: keep the declared adapter when the runtime one is only reflective
				chosen = delegate;
			}
		} else chosen = delegate;
		
		chosen.write(writer, instance);
	}
	
}
