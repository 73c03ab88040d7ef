/*
 * Sends the database name to the websocket client, but only when the enabled flag's first emitted
 * value is true.
 */
package io.github.evvenex.internal.remote.server

import io.ktor.server.websocket.DefaultWebSocketServerSession
import io.ktor.server.websocket.sendSerialized
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first

internal suspend fun sendDatabaseNameOnChange(
    isEnabledDatabase: Flow<Boolean>,
    webSocket: DefaultWebSocketServerSession,
    name: String
) {
    // first() suspends until the flow emits once, then stops collecting.
    val isEnabledDatabase = isEnabledDatabase.first()
    if (isEnabledDatabase) {
        webSocket.sendSerialized(
            name
        )
    }
}
