/*
 * Sends a single DataState.Loading into a collector of transaction-list states and returns once
 * that emit resumes.
 */
package io.github.evvenex.internal

import io.github.evvenex.internal.domain.other.DataState
import io.github.evvenex.internal.domain.requests.data.TransactionShort
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<DataState<List<TransactionShort>>>.emitAllRequestsLoading() {
    emit(DataState.Loading())
}
