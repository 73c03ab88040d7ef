package io.github.evvenex.internal.remote.server

import io.github.evvenex.internal.domain.logs.LogLine
import io.ktor.server.websocket.DefaultWebSocketServerSession
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.sync.Mutex

/**
 * Sends the changes of the log list to one client, in chunks, by id.
 */
internal class LogsSocketCollector(
    mutex: Mutex,
    scope: CoroutineScope,
    path: String,
    clientState: MutableList<LogLine>,
    chunkSize: Int,
    session: DefaultWebSocketServerSession,
) : FlowCollector<Pair<Boolean, List<LogLine>>> by reactiveUpdatesCollector(
    mutex, scope, path, clientState, { it.id }, chunkSize, session,
)
