/*
 * Feeds the stored exceptions to an ExceptionsSocketCollector bound to one WebSocket session. The
 * DAO flow and the enabled flag are merged into (flag, list) pairs, consecutive equal pairs are
 * dropped, and the collector shares the caller's mutex and client state list.
 */
package io.github.evvenex.internal.remote.server

import io.github.evvenex.internal.domain.exceptions.AxerException
import io.github.evvenex.internal.room.dao.AxerExceptionDao
import io.ktor.server.websocket.DefaultWebSocketServerSession
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.sync.Mutex

internal class ExceptionsSocketLaunchBlock(
    private val mutex: Mutex,
    private val path: String,
    private val clientState: MutableList<AxerException>,
    private val chunkSize: Int,
    private val exceptionsDao: AxerExceptionDao,
    private val isEnabledExceptions: Flow<Boolean>,
    private val webSocket: DefaultWebSocketServerSession,
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        // Pairs the enabled flag with the current list whenever either one changes
        val takedValues = exceptionsDao.getAll().combine(isEnabledExceptions){ data , isEnabled ->
            isEnabled to data
        }.distinctUntilChanged()
        val collector = ExceptionsSocketCollector(
            mutex, scope, path, clientState, chunkSize, webSocket
        )
        // Suspends until the flow ends or the calling coroutine is cancelled; combine emits
        // nothing until both sources have produced a value.
        takedValues.collect(collector)
    }
}
