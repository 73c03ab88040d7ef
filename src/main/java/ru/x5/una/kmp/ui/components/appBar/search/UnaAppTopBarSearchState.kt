/*
 * Holds observable search-mode state for the top app bar: whether search is Active or Inactive,
 * and the current query text. Both values are snapshot state, so composables reading them
 * recompose on change. Query changes made through changeSearchQuery notify one optional listener
 * before the text is stored; assigning searchQuery directly skips the listener. The companion
 * Saver lets rememberSaveable keep both values across recreation.
 */
package ru.x5.una.kmp.ui.components.appBar.search

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.mapSaver
import androidx.compose.runtime.setValue

public class UnaAppTopBarSearchState(
    initialValue: UnaAppTopBarSearchStateValue,
) {

    public var currentValue: UnaAppTopBarSearchStateValue by mutableStateOf(initialValue)

    public var searchQuery: String by mutableStateOf("")

    public fun switchToSearch() {
        currentValue = UnaAppTopBarSearchStateValue.Active
    }

    public fun switchToDefault() {
        currentValue = UnaAppTopBarSearchStateValue.Inactive
        // Leaving search also empties the query, which fires the listener with an empty string.
        changeSearchQuery("")
    }

    internal fun changeSearchQuery(value: String) {
        // The listener runs before the field is updated, so during the callback searchQuery still
        // holds the old text.
        searchQueryChangeListener?.invoke(value)
        searchQuery = value
    }

    internal fun clearSearch() {
        changeSearchQuery("")
    }

    /**
     * Only one listener is kept; registering again replaces the previous one.
     */
    private var searchQueryChangeListener: ((query: String) -> Unit)? = null

    public fun onSearchQueryChange(onChange: (query: String) -> Unit) {
        searchQueryChangeListener = onChange
    }

    public companion object {

        private const val KEY_CURRENT_VALUE = "currentValue"

        private const val KEY_SEARCH_STRING = "searchString"

        public fun Saver(
            initialValue: UnaAppTopBarSearchStateValue,
        ): Saver<UnaAppTopBarSearchState, Any> = mapSaver(
            save = {
                mapOf(
                    KEY_CURRENT_VALUE to it.currentValue,
                    KEY_SEARCH_STRING to it.searchQuery
                )
            },
            restore = {
                UnaAppTopBarSearchState(initialValue = initialValue).apply {
                    // Restore builds a fresh state and sets both fields directly, so no listener
                    // is carried over or notified.
                    currentValue = (it[KEY_CURRENT_VALUE] as UnaAppTopBarSearchStateValue)
                    searchQuery = (it[KEY_SEARCH_STRING] as String)
                }
            }
        )
    }
}
