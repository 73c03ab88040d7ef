/*
 * Serves a WebSocket route that sends a client the full list on connect, then pushes every later
 * list from dataFlow in chunks, and resends the whole current list whenever the client asks for it
 * with a text frame. The mutex serializes each send sequence with updates to clientState, so
 * chunked pushes and full replacements never interleave. onAddClient runs before anything is sent,
 * and onRemoveClient runs in the finally block however the session ends.
 */
package io.github.evvenex.internal.remote.server

import io.ktor.server.application.ApplicationCall
import io.ktor.server.routing.Route
import io.ktor.server.websocket.sendSerialized
import io.ktor.server.websocket.webSocket
import io.ktor.websocket.Frame
import io.ktor.websocket.readText
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

inline fun <reified T : @kotlinx.serialization.Serializable Any> Route.reactiveUpdatesSocket(
    noinline onAddClient: suspend (ApplicationCall) -> Unit,
    mutex: Mutex,
    path: String,
    noinline onRemoveClient: suspend (ApplicationCall) -> Unit,
    noinline isEnabledFlow: () -> Flow<Boolean>,
    noinline initialData: suspend () -> List<T>,
    noinline getId: (T) -> Comparable<*>,
    noinline dataFlow: () -> Flow<List<T>>,
    chunkSize: Int
) {
    webSocket(path) {
        // Holds the list most recently sent to this client and is only changed while the mutex is
        // held.
        val clientState = mutableListOf<T>()
        onAddClient(call)
        try {
        mutex.withLock {
            // When updates are disabled at connect, the client gets a null message, but the
            // collector and the request loop below still start.
            if (!isEnabledFlow().first()) {
                sendSerialized(null)
            } else {
                try {
                    val all = initialData()
                    sendSerialized(UpdatesData(emptyList(), emptyList(), all, true, all.toSha256Hash(getId)))
                    clientState.addAll(all)
                } catch (e: Exception) {
                    println("[$path] Initial send failed: ${e.message}")
                    // Rethrowing ends the session, and the finally block still calls
                    // onRemoveClient.
                    throw e
                }
            }
        }
        // Pushes data changes to the client in chunks while updates are enabled
        launch {
            dataFlow().collect { data ->
                if (!isEnabledFlow().first()) return@collect
                mutex.withLock {
                    clientState.clear()
                    clientState.addAll(data)
                    val hash = data.toSha256Hash(getId)
                    // Every chunk carries the hash of the whole list, and only the last is flagged
                    // final. For example, 250 items with chunkSize 100 go out as 100, 100 and 50.
                    // An empty list goes out as one empty final chunk. chunkSize must be
                    // positive or chunked throws.
                    val chunks = data.chunked(chunkSize).ifEmpty { listOf(emptyList<T>()) }
                    chunks.forEachIndexed { index, chunk ->
                        sendSerialized(UpdatesData(emptyList(), emptyList(), chunk, index == chunks.lastIndex, hash))
                    }
                }
            }
        }
            // The loop ends when the client closes the socket, and the finally block runs next.
            for (frame in incoming) {
                if (frame is Frame.Text && frame.readText() == Frame.requestReplaceAll) {
                    println("[$path] Received request to replace all data")
                    mutex.withLock {
                        // This throws if the session was cancelled while waiting for the lock, so
                        // nothing is sent to a closed client.
                        ensureActive()
                        // Takes the current list from a fresh dataFlow and sends it unchunked as a
                        // single final message.
                        val list = dataFlow().first()
                        clientState.clear()
                        clientState.addAll(list)
                        sendSerialized(UpdatesData(emptyList(), emptyList(), list, true, list.toSha256Hash(getId)))
                    }
                }
            }
        } finally {
            onRemoveClient(call)
            mutex.withLock { clientState.clear() }
        }
    }
}
