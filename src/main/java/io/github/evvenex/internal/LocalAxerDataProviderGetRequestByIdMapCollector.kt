/*
 * Collector that LocalAxerDataProviderGetRequestByIdMap passes to the upstream flow, handing each
 * received transaction onward.
 */
package io.github.evvenex.internal

import io.github.evvenex.internal.domain.other.DataState
import io.github.evvenex.internal.domain.requests.data.TransactionFull
import kotlinx.coroutines.flow.FlowCollector

class LocalAxerDataProviderGetRequestByIdMapCollector(
    val downstream: FlowCollector<DataState<TransactionFull>>
):
    FlowCollector<TransactionFull> {
    override suspend fun emit(value: TransactionFull) {
        // This runs in the emitter's coroutine, so a slow downstream suspends the upstream
        // emitter.
        downstream.emit(DataState.Success(value))
    }

}
