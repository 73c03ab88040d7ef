/*
 * Wraps each emitted list of TransactionShort in DataState.Success and forwards it to the
 * downstream collector.
 */
package io.github.evvenex.internal

import io.github.evvenex.internal.domain.other.DataState
import io.github.evvenex.internal.domain.requests.data.TransactionShort
import kotlinx.coroutines.flow.FlowCollector

internal class AllRequestsMapCollector<T>(
    private val collector: FlowCollector<DataState<List<TransactionShort>>>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // The element type is erased, so only the outer List type is checked at runtime here.
        val transactions = value as List<TransactionShort>
        collector.emit(DataState.Success(transactions))
    }
}
