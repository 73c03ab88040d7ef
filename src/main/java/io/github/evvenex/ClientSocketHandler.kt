/*
 * Registers the client with the scope, echoes each text frame back unchanged and ignores other
 * frames until the connection closes, then unregisters the client.
 */
package io.github.evvenex

import io.ktor.server.websocket.DefaultWebSocketServerSession
import io.ktor.websocket.Frame
import io.ktor.websocket.readText
import kotlinx.coroutines.CoroutineScope

internal class ClientSocketHandler(
    private val scope: CoroutineScope,
): SuspendSocketHandler {

    override suspend operator fun invoke(session: DefaultWebSocketServerSession) {
        scope.onAddClient(session.call)
        try{
            for (frame in session.incoming) {
                if (frame is Frame.Text) {
                    val text = frame.readText()
                    // Echo the text back to the client
                    session.send(Frame.Text(text))
                }
            }
        } finally {
            // Runs even if the loop throws or is cancelled, so every added client is removed.
            scope.onRemoveClient(session.call)
        }
    }
}
