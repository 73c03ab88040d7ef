/*
 * Reads the table names from all databases while holding the shared mutex and sends them to the
 * websocket client when the enabled flag's first value is true.
 */
package io.github.evvenex.internal.remote.server

import io.github.evvenex.internal.processors.RoomReader
import io.ktor.server.websocket.DefaultWebSocketServerSession
import io.ktor.server.websocket.sendSerialized
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

suspend fun sendTablesOnChange(
    isEnabledDatabase: Flow<Boolean>,
    dbMutex: Mutex,
    webSocket: DefaultWebSocketServerSession,
    reader: RoomReader,
    s:String
) {
    isEnabledDatabase.first().let { dbIsConnected ->
        if (!dbIsConnected) return
        // Only the read holds the lock, so the mutex is released before the message is sent.
        val name = dbMutex.withLock {
            reader.getTablesFromAllDatabase()
        }
        webSocket.sendSerialized(name)
    }
}
