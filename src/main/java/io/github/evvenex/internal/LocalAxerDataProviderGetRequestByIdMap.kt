/*
 * Turns a flow of transactions into a flow of DataState values. Nothing is buffered, and each
 * collect starts a new collection of the upstream flow.
 */
package io.github.evvenex.internal

import io.github.evvenex.internal.domain.other.DataState
import io.github.evvenex.internal.domain.requests.data.TransactionFull
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Wraps every transaction of the upstream flow in DataState.Success.
internal class LocalAxerDataProviderGetRequestByIdMap(val flow: Flow<TransactionFull>):
    Flow<DataState<TransactionFull>> {
    override suspend fun collect(collector: FlowCollector<DataState<TransactionFull>>) {
        // This suspends until the upstream flow completes, and upstream exceptions reach the
        // caller unchanged.
        flow.collect(
            LocalAxerDataProviderGetRequestByIdMapCollector(collector)
        )
    }
}
