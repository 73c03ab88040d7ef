package io.github.evvenex.internal.remote.server

import io.github.evvenex.internal.domain.exceptions.AxerException
import io.ktor.websocket.Frame
import java.security.MessageDigest
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.serializer

/**
 * One message of a websocket that keeps a client's copy of a list in step: the items to add or
 * replace, the ids to drop, and the hash of the whole list after the change.
 */
@Serializable
data class UpdatesData<T>(
    val created: List<T>,
    val deletedIds: List<Long>,
    val updated: List<T>,
    val isEnabled: Boolean,
    val newRecordsHash: String,
)

/**
 * The text a client sends to ask for the whole list again.
 */
val Frame.Companion.requestReplaceAll: String get() = "replace_all"

/**
 * Hex SHA-256 of the list as JSON, sorted by id, so the hash does not depend on the list's order.
 */
@Suppress("UNCHECKED_CAST")
inline fun <reified T> List<T>.toSha256Hash(noinline getId: (T) -> Comparable<*>): String {
    val sorted = sortedWith { a, b -> compareValues(getId(a) as Comparable<Any>, getId(b) as Comparable<Any>) }
    val json = Json { encodeDefaults = true }.encodeToString(ListSerializer(serializer<T>()), sorted)
    return MessageDigest.getInstance("SHA-256").digest(json.encodeToByteArray()).joinToString("") { "%02x".format(it) }
}

fun List<AxerException>.toSha256Hash(): String = toSha256Hash { it.id }
