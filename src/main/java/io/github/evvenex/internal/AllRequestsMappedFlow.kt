/*
 * Exposes a flow of TransactionShort lists as a DataState flow by collecting through
 * AllRequestsMapCollector, so every value comes out as Success and no Loading or error state
 * appears.
 */
package io.github.evvenex.internal

import io.github.evvenex.internal.domain.other.DataState
import io.github.evvenex.internal.domain.requests.data.TransactionShort
import kotlinx.coroutines.flow.FlowCollector

internal class AllRequestsMappedFlow(
    private val source: kotlinx.coroutines.flow.Flow<List<TransactionShort>>
) : kotlinx.coroutines.flow.Flow<DataState<List<TransactionShort>>> {
    override suspend fun collect(collector: FlowCollector<DataState<List<TransactionShort>>>) {
        source.collect(AllRequestsMapCollector(collector))
    }
}
