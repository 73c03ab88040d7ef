/*
 * Wraps each upstream value, cast to a List<AxerException>, in DataState.Success and forwards it
 * to the downstream collector.
 */
package io.github.evvenex.internal

import io.github.evvenex.internal.domain.exceptions.AxerException
import io.github.evvenex.internal.domain.other.DataState
import kotlinx.coroutines.flow.FlowCollector

internal class AllExceptionsMapCollector<T>(
    private val downstream: FlowCollector<DataState<List<AxerException>>>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Only Success states come from here; no Loading or failure state is produced.
        downstream.emit(DataState.Success(value as List<AxerException>))
    }
}
