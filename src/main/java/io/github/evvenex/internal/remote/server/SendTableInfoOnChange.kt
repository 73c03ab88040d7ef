/*
 * Sends one page of a table's info to the websocket client, and does nothing when the first value
 * of the enabled flag is false.
 */
package io.github.evvenex.internal.remote.server

import io.github.evvenex.internal.processors.RoomReader
import io.ktor.server.websocket.DefaultWebSocketServerSession
import io.ktor.server.websocket.sendSerialized
import io.ktor.websocket.CloseReason
import io.ktor.websocket.close
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.sync.Mutex

suspend fun sendTableInfoOnChange(
    file: String,
    isEnabledDatabase: Flow<Boolean>,
    webSocket: DefaultWebSocketServerSession,
    dbMutex: Mutex,
    reader: RoomReader,
    table: String,
    page: Int,
    pageSize: Int,
    s:String
) {
    val isEnabledDatabase = isEnabledDatabase.first()
    if(!isEnabledDatabase) return
    // Any exception from reading or sending is printed and then closes the session with
    // INTERNAL_ERROR, using the full stack trace as the close reason.
    try {
        val data = getTableInfo(
            dbMutex,
            reader,
            file,
            table,
            page,
            pageSize
        )
        webSocket.sendSerialized(data)
    } catch (e: Exception) {
        e.printStackTrace()
        webSocket.close(CloseReason(CloseReason.Codes.INTERNAL_ERROR, e.stackTraceToString()))
    }
}
