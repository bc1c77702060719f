package com.dalvoza.toyotasmartgo.data.network

import com.google.gson.ExclusionStrategy
import com.google.gson.FieldAttributes
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.google.gson.JsonParser
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

/**
 * The Gson settings of the app's network client.
 */
object NetworkManager {

    /** Marks a field that Gson neither writes nor reads. */
    @Target(AnnotationTarget.FIELD)
    @Retention(AnnotationRetention.RUNTIME)
    annotation class Hidden

    /** Skips the fields marked [Hidden], both ways. */
    class HiddenAnnotationExclusionStrategy : ExclusionStrategy {
        override fun shouldSkipField(f: FieldAttributes): Boolean = f.getAnnotation(Hidden::class.java) != null

        override fun shouldSkipClass(clazz: Class<*>): Boolean = false
    }

    /**
     * A value that does not fit its type (a string where an object is expected, …) reads as null
     * instead of failing the whole answer; the rest of the answer is still read.
     */
    class SkipParsingErrorTypeAdapterFactory : TypeAdapterFactory {
        override fun <T> create(gson: Gson, type: TypeToken<T>): TypeAdapter<T> {
            val delegate = gson.getDelegateAdapter(this, type)
            return object : TypeAdapter<T>() {
                override fun write(out: JsonWriter, value: T?) = delegate.write(out, value)

                override fun read(reader: JsonReader): T? {
                    val element = JsonParser.parseReader(reader)
                    return try {
                        delegate.fromJsonTree(element)
                    } catch (e: JsonParseException) {
                        null
                    } catch (e: IllegalStateException) {
                        null
                    } catch (e: NumberFormatException) {
                        null
                    }
                }
            }
        }
    }
}
