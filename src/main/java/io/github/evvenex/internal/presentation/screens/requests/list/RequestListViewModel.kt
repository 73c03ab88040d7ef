/*
 * Republishes the provider's short transaction list as a state flow for the list screen, and
 * forwards delete-all to the provider.
 */
package io.github.evvenex.internal.presentation.screens.requests.list

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import io.github.evvenex.internal.AxerDataProvider
import io.github.evvenex.internal.domain.other.DataState
import io.github.evvenex.internal.domain.requests.data.TransactionShort
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

internal class RequestListViewModel(private val provider: AxerDataProvider) : ViewModel() {
    val requests: StateFlow<DataState<List<TransactionShort>>> = provider.requests
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), DataState.Loading())

    fun clearAll() {
        // The delete runs in viewModelScope, so clearAll returns before it ends, and the delete is
        // cancelled if the view model is cleared.
        viewModelScope.launch { provider.deleteAllRequests() }
    }
}
