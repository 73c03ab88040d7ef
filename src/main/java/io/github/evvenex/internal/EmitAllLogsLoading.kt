/*
 * Sends one DataState.Loading, which carries no list, to a collector of log-list states.
 */
package io.github.evvenex.internal

import io.github.evvenex.internal.domain.logs.LogLine
import io.github.evvenex.internal.domain.other.DataState
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<DataState<List<LogLine>>>.emitAllLogsLoading() {
    emit(DataState.Loading())
}
