/*
 * Handles one WebSocket session: it registers the call, starts a child coroutine that sends a
 * timestamped ping each second, and drains incoming frames until the channel closes, then removes
 * the call.
 */
package io.github.evvenex

import io.ktor.server.websocket.DefaultWebSocketServerSession
import io.ktor.server.websocket.sendSerialized
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch

internal class WebSocketClientHandler (private val scope: CoroutineScope) : suspend (DefaultWebSocketServerSession) -> Unit {

    override suspend operator fun invoke(session: DefaultWebSocketServerSession) {
        scope.onAddClient(session.call)
        // Runs alongside the frame loop below, so pings go out while the handler is suspended
        // reading, the first one after one second.
        session.launch {
            try {
                ensureActive()
                delay(1000L)
                while (true) {
                    val time = System.currentTimeMillis()
                    session.sendSerialized("ping - $time")
                    ensureActive()
                    delay(1000L)
                }
            } catch (e: Exception) {
                // pinging stops once sending fails or the session is cancelled
            }
        }
        try {
            // drain incoming frames until the client disconnects
            for (frame in session.incoming) {
            }
        } finally {
            // Placed in finally so removal happens on a normal close and also on cancellation or a
            // failure while reading.
            scope.onRemoveClient(session.call)
        }
    }
}
