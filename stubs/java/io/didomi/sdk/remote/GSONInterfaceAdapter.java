// Stand-in for the consent SDK's Gson adapter (io.didomi.sdk.remote.GSONInterfaceAdapter, not served by any registry):
// reads and writes an interface type as the given implementation class.
package io.didomi.sdk.remote;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

public class GSONInterfaceAdapter<T> implements JsonDeserializer<T>, JsonSerializer<T> {
    private final Class<? extends T> implementation;

    public GSONInterfaceAdapter(Class<? extends T> implementation) {
        this.implementation = implementation;
    }

    @Override
    public T deserialize(JsonElement json, Type type, JsonDeserializationContext context) {
        return context.deserialize(json, implementation);
    }

    @Override
    public JsonElement serialize(T value, Type type, JsonSerializationContext context) {
        return context.serialize(value, implementation);
    }
}
