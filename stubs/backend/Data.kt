// Stand-in for the app's backends: its state, the start data read from stubs/backend/data and what the app has sent since, kept in memory.
package backend.standin

import java.io.File
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicLong
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.serializer

/**
 * Named JSON documents: at start one for each `*.json` file of the data folder (named by the
 * file), then as the routes keep what the app sends. Routes read and write them through the app's
 * models ([read], [write], [update]).
 */
class Data(private val dir: File) {
    private val documents = ConcurrentHashMap<String, JsonElement>()
    private val ids = AtomicLong(1_000)

    init {
        dir.listFiles { file -> file.extension == "json" }?.forEach { file ->
            documents[file.nameWithoutExtension] = standInJson.parseToJsonElement(file.readText())
        }
    }

    /** The user who signs in: `username` of the `user` document. */
    val signedInUser: String
        get() = (documents["user"] as? JsonObject)?.get("username")?.jsonPrimitive?.content.orEmpty()

    /** A document that the data lacks: the backend behind it answers as unavailable. */
    class Missing(val name: String) : IllegalStateException("'$name' is not in the data")

    operator fun get(name: String): JsonElement = documents[name] ?: throw Missing(name)

    /** Takes the document [name] out (a backend without it answers 503) and gives it back. */
    fun remove(name: String): JsonElement? = documents.remove(name)

    operator fun set(name: String, value: JsonElement) {
        documents[name] = value
    }

    fun has(name: String): Boolean = documents.containsKey(name)

    /** The document [name] as the data folder gives it at start (what a reset to the defaults restores). */
    fun atStart(name: String): JsonElement = standInJson.parseToJsonElement(File(dir, "$name.json").readText())

    fun <T> read(name: String, serializer: KSerializer<T>): T = standInJson.decodeFromJsonElement(serializer, get(name))

    fun <T> write(name: String, serializer: KSerializer<T>, value: T) {
        documents[name] = standInJson.encodeToJsonElement(serializer, value)
    }

    inline fun <reified T> read(name: String): T = read(name, serializer<T>())

    inline fun <reified T> write(name: String, value: T) = write(name, serializer<T>(), value)

    /** Keeps what [change] makes of the document [name] and gives it back. */
    @Synchronized
    fun <T> update(name: String, serializer: KSerializer<T>, change: (T) -> T): T =
        change(read(name, serializer)).also { write(name, serializer, it) }

    inline fun <reified T> update(name: String, noinline change: (T) -> T): T = update(name, serializer<T>(), change)

    /** The document [name]: a list of objects. */
    fun objects(name: String): List<JsonObject> = (get(name) as JsonArray).map { it.jsonObject }

    fun keepObjects(name: String, objects: List<JsonObject>) {
        documents[name] = JsonArray(objects)
    }

    /** Adds [item] to the list [name] and gives it back. */
    @Synchronized
    fun add(name: String, item: JsonObject): JsonObject = item.also { keepObjects(name, kept(name) + it) }

    /** The list [name] of what the app has sent (empty before the first). */
    private fun kept(name: String): List<JsonObject> = (documents[name] as? JsonArray)?.map { it.jsonObject }.orEmpty()

    /** Puts [change] of the first object of [name] whose [key] is [value] in its place; null when none is. */
    @Synchronized
    fun change(name: String, key: String, value: String, change: (JsonObject) -> JsonObject?): JsonObject? {
        val list = kept(name)
        val index = list.indexOfFirst { it[key]?.jsonPrimitive?.content == value }
        if (index < 0) return null
        val changed = change(list[index])
        keepObjects(name, list.toMutableList().apply { if (changed == null) removeAt(index) else set(index, changed) })
        return changed
    }

    /** A new id for something the app creates. */
    fun nextId(): Long = ids.incrementAndGet()

    /** Keeps a file that the app sent; the URL answers it back ([file]). */
    fun keepFile(folder: String, name: String, bytes: ByteArray, contentType: String): String {
        files["$folder/$name"] = contentType to bytes
        return "https://$FILES_HOST/media/$folder/$name"
    }

    /** A file kept by [keepFile], by its folder and name: its content type and bytes. */
    fun file(folder: String, name: String): Pair<String, ByteArray>? = files["$folder/$name"]

    private val files = ConcurrentHashMap<String, Pair<String, ByteArray>>()

    companion object {
        /** [this] with the keys of [changes] set to theirs, as a partial update (PATCH) keeps them. */
        fun JsonObject.merge(changes: JsonObject): JsonObject = JsonObject(this + changes)

        /** The host of the URLs of kept files: the backend host of the app's environments. */
        const val FILES_HOST = "aura.example"
    }
}

/** The list document [name] read through the app's model [T]. */
inline fun <reified T> Data.list(name: String): List<T> = objects(name).map { standInJson.decodeFromJsonElement(serializer<T>(), it) }

/** [value] as the JSON object that the app's model writes. */
inline fun <reified T> toObject(value: T): JsonObject = standInJson.encodeToJsonElement(serializer<T>(), value).jsonObject

/** The text of [key] of this object, or null. */
fun JsonObject.text(key: String): String? = (this[key] as? JsonPrimitive)?.takeUnless { it is JsonNull }?.content
