/*
 * Holds the playground screen state: an observable Compose list of untyped items, the search query
 * and the search flag.
 */
package ru.x5.una.playground.presentation.screen.model

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList

import ru.x5.una.base.ui.BaseUiState

data class PlaygroundUiState(
    val list: SnapshotStateList<Any>,
    val searchQuery: String = "",
    val isSearchActive: Boolean = false,
) : BaseUiState {

    companion object Initial {
        /**
         * Each call creates a fresh empty list, but copy() of a state keeps the same list
         * instance.
         */
        fun initial(): PlaygroundUiState = PlaygroundUiState(
            list = mutableStateListOf()
        )
    }
}
