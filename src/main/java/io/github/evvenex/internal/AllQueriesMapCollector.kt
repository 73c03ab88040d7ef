/*
 * Wraps each upstream value in DataState.Success and hands it straight to the wrapped collector,
 * one emission per value.
 */
package io.github.evvenex.internal

import io.github.evvenex.internal.domain.other.DataState
import kotlinx.coroutines.flow.FlowCollector

internal class AllQueriesMapCollector<T>(
    private val collector: FlowCollector<DataState.Success<String>>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val dbName = value as String
        collector.emit(DataState.Success(dbName))
    }
}
