/*
 * Streams the difference between a client's last known list and each new list over a WebSocket, in
 * chunks. Each emitted pair holds an enabled flag and the full current list. The shared mutex
 * serialises emits, so sends and changes to clientState never interleave. After each chunk is
 * sent, clientState is updated to match, so the next emit computes its diff against what the
 * client has already received.
 */
package io.github.evvenex.internal.remote.server

import io.ktor.server.websocket.DefaultWebSocketServerSession
import io.ktor.server.websocket.sendSerialized
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.encodeToStream
import kotlinx.serialization.serializer
import java.io.ByteArrayOutputStream
import java.security.MessageDigest

internal inline fun <reified T> reactiveUpdatesCollector(
    mutex: Mutex,
    scope: CoroutineScope,
    path: String,
    clientState: MutableList<T>,
    noinline getId: (T) -> Long,
    chunkSize: Int,
    session: DefaultWebSocketServerSession
): FlowCollector<Pair<Boolean, List<T>>> = object : FlowCollector<Pair<Boolean, List<T>>> {

    override suspend fun emit(value: Pair<Boolean, List<T>>) {
        val (isEnabled, newList) = value
        mutex.withLock {
            // This throws if the scope is cancelled; the lock is released as the exception leaves
            // withLock.
            scope.ensureActive()
            if (!isEnabled) return@withLock

            // Membership uses equals, so an item with a known id but changed content counts as
            // updated.
            val updatedOrCreated = newList
                .filter { it !in clientState }
                .chunked(chunkSize)

            val clientIds = clientState.map(getId)
            val newIds = newList.map(getId)
            // With clientState ids [1,2,3], new ids [2,4] and chunkSize 2, the result is [[1,3]].
            val deleted = (clientIds - newIds).chunked(chunkSize)

            try {
                // Clamping to 1 means one message carrying only the hash is sent even when nothing
                // changed. For example, 5 updated items and 2 deleted ids with chunkSize 2 give 3
                // messages, and the last two have no deletions.
                val totalChunks = maxOf(updatedOrCreated.size, deleted.size, 1)

                println("[$path] Sending ${updatedOrCreated.size} updated/created chunks and ${deleted.size} deleted chunks, total: $totalChunks")

                for (i in 0 until totalChunks) {
                    val updatedChunk = updatedOrCreated.getOrNull(i) ?: emptyList()
                    val deletedChunk = deleted.getOrNull(i) ?: emptyList()
                    val hash = sha256Hash(newList)
                    val updatesData = UpdatesData(updatedChunk, deletedChunk, emptyList(), false, hash)

                    session.sendSerialized(updatesData)

                    // State changes only after the send returns, so a failed send leaves this
                    // chunk unapplied.
                    val removedIds = clientState
                        .filter { getId(it) in deletedChunk }
                        .map(getId)
                    clientState.removeAll { getId(it) in removedIds }

                    val added = updatedChunk.filter { it !in clientState }
                    clientState.addAll(added)
                }

            } catch (e: Exception) {
                // The error is not rethrown, and chunks sent earlier stay applied to clientState.
                println("[$path] Send failed: ${e.message}")
            }
        }
    }

    // Hex SHA-256 of the list serialized as JSON after sorting by id
    private fun sha256Hash(list: List<T>): String {
        val json = Json { encodeDefaults = true }
        val byteStream = ByteArrayOutputStream()
        // Sorting makes the hash independent of the list's order.
        val sorted = list.sortedBy(getId)
        json.encodeToStream(ListSerializer(serializer<T>()), sorted, byteStream)
        val digest = MessageDigest.getInstance("SHA-256").digest(byteStream.toByteArray())
        return digest.joinToString("") { "%02x".format(it) }
    }
}
