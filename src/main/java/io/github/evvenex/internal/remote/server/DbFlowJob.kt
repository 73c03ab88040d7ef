/*
 * Reads the current command and the first value of the database-enabled flag, then passes both to
 * handleDataFlowUpdate along with the session, file, mutex, reader and read-only mode.
 */
package io.github.evvenex.internal.remote.server

import io.github.evvenex.internal.processors.RoomReader
import io.ktor.server.websocket.DefaultWebSocketServerSession
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.sync.Mutex
import kotlin.jvm.internal.Ref

suspend fun runDbFlowJob(
    webSocket: DefaultWebSocketServerSession,
    file: String,
    command: Ref.ObjectRef<String>,
    isEnabledDatabase: Flow<Boolean>,
    dbMutex: Mutex,
    reader: RoomReader,
    readOnly: Boolean,
    s:String
) {
    // command.element is read once, here, so this call does not see later changes to the shared
    // reference.
    handleDataFlowUpdate(
        webSocket,
        file,
        command.element,
        isEnabledDatabase.first(),
        dbMutex,
        reader,
        readOnly
    )
}
