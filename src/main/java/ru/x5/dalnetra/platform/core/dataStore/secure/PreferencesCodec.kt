/*
 * Converts a DataStore Preferences snapshot to UTF-8 JSON bytes and back. Each entry becomes a
 * JSON object under its key name, holding a type tag and the value as text, for example an int key
 * "count" with 3 becomes {"type":"int","value":"3"}. decode reads the tag to rebuild a key of the
 * right kind. Malformed JSON, unparsable numbers and unknown tags all surface from decode as
 * PreferencesDecodeException.
 */
package ru.x5.dalnetra.platform.core.dataStore.secure

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.doublePreferencesKey
import androidx.datastore.preferences.core.floatPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.mutablePreferencesOf
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.core.stringSetPreferencesKey
import kotlinx.serialization.SerializationException
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json

internal object PreferencesCodec {
    fun encode(preferences: Preferences): ByteArray {
        // Only the key name is written; the key's type survives solely through the StoredValue
        // tag.
        val stored = preferences.asMap().entries.associate { (key, value) ->
            key.name to value.toStoredValue(key.name)
        }
        return Json.encodeToString(
            MapSerializer(String.serializer(), StoredValue.serializer()),
            stored,
        ).encodeToByteArray()
    }

    fun decode(bytes: ByteArray): Preferences {
        return try {
            val stored = Json.decodeFromString(
                MapSerializer(String.serializer(), StoredValue.serializer()),
                bytes.decodeToString(),
            )
            // An unknown tag throws PreferencesDecodeException directly from toKeyedPair, not
            // through the catch blocks below.
            val values = stored.map { (name, value) -> value.toKeyedPair(name) }
            mutablePreferencesOf(*values.toTypedArray())
        } catch (error: SerializationException) {
            throw PreferencesDecodeException("failed to decode preferences snapshot", error)
        } catch (error: NumberFormatException) {
            throw PreferencesDecodeException("failed to decode preferences snapshot", error)
        }
    }

    /**
     * Unsupported value types fail with IllegalStateException from error(), which encode does not
     * wrap.
     */
    private fun Any.toStoredValue(name: String): StoredValue = when (this) {
        is String -> StoredValue(type = "string", value = this)
        is Int -> StoredValue(type = "int", value = this.toString())
        is Long -> StoredValue(type = "long", value = this.toString())
        is Float -> StoredValue(type = "float", value = this.toString())
        is Double -> StoredValue(type = "double", value = this.toString())
        is Boolean -> StoredValue(type = "boolean", value = this.toString())
        // String sets are stored as a JSON array of strings.
        is Set<*> -> StoredValue(
            type = "stringSet",
            value = Json.encodeToString(ListSerializer(String.serializer()), this.map { it.toString() }),
        )
        else -> error("unsupported preference type for key $name")
    }

    /**
     * Tags must match those written by toStoredValue; "boolean" uses toBoolean, which gives false
     * for any text other than "true" ignoring case, so it never throws.
     */
    private fun StoredValue.toKeyedPair(name: String): Preferences.Pair<*> = when (type) {
        "string" -> stringPreferencesKey(name) to value
        "int" -> intPreferencesKey(name) to value.toInt()
        "long" -> longPreferencesKey(name) to value.toLong()
        "float" -> floatPreferencesKey(name) to value.toFloat()
        "double" -> doublePreferencesKey(name) to value.toDouble()
        "boolean" -> booleanPreferencesKey(name) to value.toBoolean()
        "stringSet" -> stringSetPreferencesKey(name) to Json.decodeFromString(
            ListSerializer(String.serializer()),
            value,
        ).toSet()
        else -> throw PreferencesDecodeException("unsupported stored type $type for key $name", null)
    }

    /**
     * Both fields are plain strings, so numbers, booleans and sets all travel as text.
     */
    @Serializable
    internal data class StoredValue(
        val type: String,
        val value: String,
    )
}
