/*
 * Sends one DataState.Loading, which carries no list, to a collector of exception-list states.
 */
package io.github.evvenex.internal

import io.github.evvenex.internal.domain.exceptions.AxerException
import io.github.evvenex.internal.domain.other.DataState
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<DataState<List<AxerException>>>.emitAllExceptionsLoading() {
    emit(DataState.Loading())
}
