package io.github.evvenex.internal

import io.github.evvenex.internal.domain.other.DataState
import io.github.evvenex.internal.domain.requests.data.TransactionFull
import kotlinx.coroutines.flow.FlowCollector

// Emits the loading state before the first transaction arrives.
internal suspend fun FlowCollector<DataState<TransactionFull>>.onStartLoading() {
    // Call before collecting the mapped flow, otherwise Loading would follow data.
    emit(DataState.Loading<TransactionFull>())
}
