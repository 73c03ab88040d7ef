// Stand-in for JsonTree's SearchState (no registry serves JsonTree): the results of a search and which one is selected.
package com.sebastianneubauer.jsontree.search

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

class SearchState {
    var query: String? by mutableStateOf(null)
    var totalResults: Int by mutableIntStateOf(0)
    var selectedResultIndex: Int? by mutableStateOf(null)
        private set

    /** Moves the selection to the next result, wrapping after the last. */
    suspend fun selectNext() {
        if (totalResults == 0) return
        selectedResultIndex = ((selectedResultIndex ?: -1) + 1) % totalResults
    }

    /** Moves the selection to the previous result, wrapping before the first. */
    suspend fun selectPrevious() {
        if (totalResults == 0) return
        selectedResultIndex = ((selectedResultIndex ?: 0) - 1 + totalResults) % totalResults
    }
}
