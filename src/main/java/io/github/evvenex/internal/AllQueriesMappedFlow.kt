/*
 * Turns a flow of strings into a flow of DataState.Success by collecting the source through
 * AllQueriesMapCollector; nothing runs until collect is called.
 */
package io.github.evvenex.internal

import io.github.evvenex.internal.domain.other.DataState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class AllQueriesMappedFlow(
    private val source: Flow<String>,
) : Flow<DataState.Success<String>> {
    override suspend fun collect(collector: FlowCollector<DataState.Success<String>>) {
        source.collect(AllQueriesMapCollector(collector))
    }
}
