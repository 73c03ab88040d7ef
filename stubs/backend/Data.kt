// Stand-in for the app's backends: its state, the start data read from stubs/backend/data and what the app has sent since, kept in memory.
package backend.standin

import java.io.File
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicLong
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.serializer

/**
 * Named JSON documents: at start one for each `*.json` file of the data folder (named by the
 * file), then as the routes keep what the app sends. Routes read and write them through the app's
 * models ([read], [write], [update]).
 */
class Data(dir: File) {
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

    operator fun get(name: String): JsonElement = documents[name] ?: error("no document '$name' in the data")

    operator fun set(name: String, value: JsonElement) {
        documents[name] = value
    }

    fun has(name: String): Boolean = documents.containsKey(name)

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

    /** A new id for something the app creates. */
    fun nextId(): Long = ids.incrementAndGet()
}
