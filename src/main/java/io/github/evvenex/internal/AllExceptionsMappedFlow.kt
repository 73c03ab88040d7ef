/*
 * Turns a flow of exception lists into a flow of DataState values by collecting the source through
 * AllExceptionsMapCollector.
 */
package io.github.evvenex.internal

import io.github.evvenex.internal.domain.exceptions.AxerException
import io.github.evvenex.internal.domain.other.DataState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class AllExceptionsMappedFlow(
    private val source: Flow<List<AxerException>>,
) : Flow<DataState<List<AxerException>>> {
    override suspend fun collect(collector: FlowCollector<DataState<List<AxerException>>>) {
        // Each call to collect starts a new collection of source.
        source.collect(AllExceptionsMapCollector(collector))
    }
}
