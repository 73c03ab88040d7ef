/*
 * Exposes the provider's exception list as a state flow and launches deletion of all exceptions.
 */
package io.github.evvenex.internal.presentation.screens.exceptions.list

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import io.github.evvenex.internal.AxerDataProvider
import io.github.evvenex.internal.domain.exceptions.AxerException
import io.github.evvenex.internal.domain.other.DataState
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

internal class ExceptionListViewModel(private val provider: AxerDataProvider) : ViewModel() {
    /**
     * Starts as Loading. The upstream stays collected for 5 seconds after the last subscriber
     * leaves, so a short gap such as a configuration change does not restart it.
     */
    val exceptions: StateFlow<DataState<List<AxerException>>> = provider.exceptions
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), DataState.Loading())

    fun clearAll() {
        viewModelScope.launch { provider.deleteAllExceptions() }
    }
}
