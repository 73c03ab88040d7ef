/*
 * Collects every successful query string from the provider into a state flow, newest first, for
 * the screen to observe, and can empty that list on demand.
 */
package io.github.evvenex.internal.presentation.screens.database.allQueries

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import io.github.evvenex.internal.AxerDataProvider
import io.github.evvenex.internal.extentions.successData
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn

internal class AllQueriesViewModel(provider: AxerDataProvider) : ViewModel() {

    val allQueryFlow = MutableStateFlow<List<String>>(emptyList())

    init {
        // stateIn starts at null and filterNotNull drops that placeholder; the launchIn collector
        // counts as a subscriber, so upstream stays active while viewModelScope lives.
        provider.allQueries
            .successData()
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), null)
            .filterNotNull()
            .onEach { newQuery ->
                val current = allQueryFlow.value

                // Newest query goes first
                val newList = listOf(newQuery) + current

                allQueryFlow.value = newList
            }
            .launchIn(viewModelScope)

    }
    /**
     * Resets only the held list; later queries are prepended to the empty list.
     */
    fun clearQueries() {
        allQueryFlow.value = emptyList()
    }
}
