package app.networking

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

/**
 * Reads any JSON value into a String field: primitives as their text, objects and arrays as
 * their JSON.
 */
class StringJsonAdapter : JsonDeserializer<String> {
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): String =
        if (json.isJsonPrimitive) json.asString else json.toString()
}
