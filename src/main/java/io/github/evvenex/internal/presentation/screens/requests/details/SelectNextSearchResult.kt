/*
 * Advances the JSON tree search state to its next result.
 */
package io.github.evvenex.internal.presentation.screens.requests.details

import com.sebastianneubauer.jsontree.search.SearchState

suspend fun selectNextSearchResult(searchState: SearchState) {
    searchState.selectNext()
}
