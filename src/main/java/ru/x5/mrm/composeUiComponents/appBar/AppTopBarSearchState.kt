/*
 * Holds a top app bar's search mode and query text as Compose state, so readers recompose when
 * they change. Every query update goes through changeSearchQuery, which calls the one registered
 * listener before storing the text; leaving search mode and clearing both pass an empty string.
 * The companion Saver keeps mode and query in a map for saved-state restoration.
 */
package ru.x5.mrm.composeUiComponents.appBar

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.mapSaver
import androidx.compose.runtime.setValue

class AppTopBarSearchState(initialValue: AppTopBarSearchStateValue) {
    var currentValue by mutableStateOf(initialValue)
    var searchQuery by mutableStateOf(String())

    private var searchQueryChangeListener: ((String) -> Unit)? = null

    fun switchToSearch() {
        currentValue = AppTopBarSearchStateValue.Active
    }

    fun switchToDefault() {
        currentValue = AppTopBarSearchStateValue.Inactive
        changeSearchQuery(String())
    }

    internal fun changeSearchQuery(value: String) {
        // The listener runs before the field changes, so reading searchQuery inside it still
        // returns the old text.
        searchQueryChangeListener?.invoke(value)
        searchQuery = value
    }

    internal fun clearSearch() {
        changeSearchQuery(String())
    }

    fun onSearchQueryChange(onChange: (String) -> Unit) {
        searchQueryChangeListener = onChange
    }

    companion object {
        fun Saver(
            initialValue: AppTopBarSearchStateValue
        ): Saver<AppTopBarSearchState, Any> = mapSaver(
            save = {
                mapOf(
                    KEY_CURRENT_VALUE to it.currentValue,
                    KEY_SEARCH_STRING to it.searchQuery,
                )
            },
            restore = {
                AppTopBarSearchState(initialValue).also { newState ->
                    newState.currentValue = it[KEY_CURRENT_VALUE] as AppTopBarSearchStateValue
                    // Restore sets the fields directly, so no listener is called.
                    newState.searchQuery = it[KEY_SEARCH_STRING] as String
                }
            }
        )

        private const val KEY_CURRENT_VALUE = "currentValue"
        private const val KEY_SEARCH_STRING = "searchString"
    }
}
