/*
 * Exposes one transaction, looked up by the id passed in at construction, as a state flow. It
 * forwards the viewed mark for that transaction to the provider.
 */
package io.github.evvenex.internal.presentation.screens.requests.details

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import io.github.evvenex.internal.AxerDataProvider
import io.github.evvenex.internal.domain.other.DataState
import io.github.evvenex.internal.domain.requests.data.TransactionFull
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn

class RequestDetailsViewModel internal constructor(private val provider: AxerDataProvider, val requestId: Long) : ViewModel() {
    /**
     * Starts as Loading. The lookup stays subscribed for 5 s after the last collector leaves, so a
     * quick rotation does not restart it.
     */
    val request: StateFlow<DataState<TransactionFull>> = provider.getRequestById(requestId)
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), DataState.Loading())

    suspend fun onViewed(request: TransactionFull) {
        provider.markAsViewed(request.id)
    }
}
