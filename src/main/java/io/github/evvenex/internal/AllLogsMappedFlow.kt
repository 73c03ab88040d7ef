/*
 * Turns a flow of log line lists into a flow of DataState values by collecting the source through
 * AllLogsMapCollector.
 */
package io.github.evvenex.internal

import io.github.evvenex.internal.domain.logs.LogLine
import io.github.evvenex.internal.domain.other.DataState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class AllLogsMappedFlow(
    private val source: Flow<List<LogLine>>,
) : Flow<DataState<List<LogLine>>> {
    override suspend fun collect(collector: FlowCollector<DataState<List<LogLine>>>) {
        // Each call to collect starts a new collection of source.
        source.collect(AllLogsMapCollector(collector))
    }
}
