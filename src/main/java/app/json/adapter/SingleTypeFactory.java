/*
 * Gson factory that offers one adapter for exactly one class. The requested raw class must be the
 * same Class object as type, so subclasses, implemented interfaces and primitive counterparts all
 * get null and Gson continues down its factory list. HierarchyTypeFactory covers the case where
 * subtypes should share an adapter.
 */
package app.json.adapter;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

public final class SingleTypeFactory implements TypeAdapterFactory {
	
	public final Class type;
	public final TypeAdapter adapter;
	
	// --------------------------------------------------------------------------------------- //
	
	public SingleTypeFactory(final Class instanceType, final TypeAdapter adapter) {
		this.type = instanceType;
		this.adapter = adapter;
	}
	
	// --------------------------------------------------------------------------------------- //
	// Implementation of TypeAdapterFactory
	// --------------------------------------------------------------------------------------- //
	
	@Override
	public final <T> TypeAdapter<T> create(final Gson context, final TypeToken<T> type) {
		return (type.getRawType() == this.type ? adapter : null);
	}
	
	@Override
	public final String toString() {
		return "Factory[type=" + type.getName() + ",adapter=" + adapter + "]";
	}
	
}
