/*
 * Exposes the data provider's database list to the UI as a StateFlow that starts as Loading and
 * shares one upstream collection among collectors.
 */
package io.github.evvenex.internal.presentation.screens.database.tableList

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import io.github.evvenex.internal.AxerDataProvider
import io.github.evvenex.internal.domain.database.DatabaseWrapped
import io.github.evvenex.internal.domain.other.DataState
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.WhileSubscribed
import kotlinx.coroutines.flow.stateIn
import kotlin.time.Duration.Companion.seconds

internal class ListDatabaseViewModel(
    dataProvider: AxerDataProvider
) : ViewModel() {

    /**
     * A collector that returns within three seconds of the last one leaving reuses the running
     * upstream instead of restarting it and showing Loading again.
     */
    val databases: StateFlow<DataState<List<DatabaseWrapped>>> = dataProvider.databases
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(3.seconds), DataState.Loading())

}
