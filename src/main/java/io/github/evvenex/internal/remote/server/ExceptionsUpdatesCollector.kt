/*
 * Streams exception-list changes over a websocket: each emitted flag-and-list pair is compared
 * with clientState, which mirrors what the client has been sent. New or changed items and removed
 * ids are split into chunkSize pieces and sent as UpdatesData messages. clientState is updated
 * after each successful send. The shared mutex keeps emits that use it from running at once.
 */
package io.github.evvenex.internal.remote.server

import io.github.evvenex.internal.domain.exceptions.AxerException
import io.ktor.server.websocket.DefaultWebSocketServerSession
import io.ktor.server.websocket.sendSerialized
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

// Sends the difference between the client's known exceptions and the new list in chunks.
internal class ExceptionsSocketCollector(
    private val mutex: Mutex,
    private val scope: CoroutineScope,
    private val path: String,
    private val clientState: MutableList<AxerException>,
    private val chunkSize: Int,
    private val session: DefaultWebSocketServerSession,
) : FlowCollector<Pair<Boolean, List<AxerException>>> {

    override suspend fun emit(value: Pair<Boolean, List<AxerException>>) {
        val (isEnabled, newList) = value
        mutex.withLock {
            // Throws if the scope was cancelled, before anything is sent; this is outside the try,
            // so it is not caught below.
            scope.ensureActive()
            // When disabled, nothing is sent and clientState is left unchanged.
            if (isEnabled) {
                // Uses equality, not id, so an item whose id is known but whose content changed is
                // sent again as created.
                val updatedOrCreatedNewLogsChunk = newList.filter { newItem ->
                    !clientState.contains(newItem)
                }.chunked(chunkSize)
                val oldIds = clientState.map { it.id }
                val newListIds = newList.map { it.id }
                val deletedIds = (oldIds - newListIds)
                val deletedIdsChunk = deletedIds.chunked(chunkSize)
                try {
                    // For example, 5 created items and 2 deleted ids with chunkSize 2 give 3 and 1
                    // chunks, so 3 messages. Pairing chunks by index means a message can carry
                    // both kinds. With no changes it is still 1, so one empty message goes out.
                    val total = maxOf(
                        updatedOrCreatedNewLogsChunk.size,
                        deletedIdsChunk.size,
                    ).coerceAtLeast(1)
                    println(
                        "[$path] Sending ${updatedOrCreatedNewLogsChunk.size} updated/created chunks and ${deletedIdsChunk.size} deleted chunks, total: $total"
                    )
                    for (i in 0 until total) {
                        val created = updatedOrCreatedNewLogsChunk.getOrNull(i) ?: emptyList()
                        val deleted = deletedIdsChunk.getOrNull(i) ?: emptyList()
                        // Every message carries the hash of the whole new list, not of its chunk.
                        val hash = newList.toSha256Hash()
                        val data = UpdatesData(
                            created = created,
                            deletedIds = deleted,
                            updated = emptyList(),
                            isEnabled = false,
                            newRecordsHash = hash,
                        )
                        session.sendSerialized(data)
                        // clientState is only changed after sendSerialized returns, so a failed
                        // send leaves it matching the messages actually sent.
                        val toRemove = clientState.filter { it.id in deleted }.map { it.id }
                        clientState.removeAll { it.id in toRemove }
                        val toAdd = created.filter { it !in clientState }
                        clientState.addAll(toAdd)
                    }
                } catch (e: Exception) {
                    println("[$path] Send failed: ${e.message}")
                }
            }
        }
    }
}
