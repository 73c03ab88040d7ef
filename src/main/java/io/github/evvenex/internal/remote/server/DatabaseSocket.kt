/*
 * Serves a websocket client's database requests through the reader while holding a shared mutex.
 * The requests are a page of a table with its schema and row count, and free queries whose result
 * or error text is sent back.
 */
package io.github.evvenex.internal.remote.server

import io.github.evvenex.internal.domain.database.DatabaseData
import io.github.evvenex.internal.processors.RoomReader
import io.ktor.server.websocket.DefaultWebSocketServerSession
import io.ktor.server.websocket.sendSerialized
import io.ktor.websocket.Frame
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

internal suspend fun getTableInfo(
    dbMutex: Mutex,
    reader: RoomReader,
    file: String,
    table: String,
    page: Int,
    pageSize: Int,
): DatabaseData = dbMutex.withLock {
    // All three reads run under one lock, so no other locked operation lands between reading the
    // page and reading the total.
    DatabaseData(
        schema = reader.getTableSchema(file, table),
        data = reader.getTableContent(file, table, page, pageSize),
        totalItems = reader.getTableSize(file, table),
    )
}

/**
 * Runs a client's query on [file] and sends the result; a read-only server runs only SELECTs.
 */
internal suspend fun handleDataFlowUpdate(
    webSocket: DefaultWebSocketServerSession,
    file: String,
    command: String,
    isEnabled: Boolean,
    dbMutex: Mutex,
    reader: RoomReader,
    readOnly: Boolean,
) {
    if (!isEnabled) return
    if (readOnly && !command.trimStart().startsWith("SELECT", ignoreCase = true)) {
        webSocket.send(Frame.Text("Error: the server is read-only"))
        return
    }
    runCatching { dbMutex.withLock { reader.executeRawQuery(file, command) } }
        .onSuccess { webSocket.sendSerialized(it) }
        .onFailure { webSocket.send(Frame.Text("Error: ${it.message}")) }
}
