/*
 * Moves the JSON tree search state back to its previous result.
 */
package io.github.evvenex.internal.presentation.screens.requests.details

import com.sebastianneubauer.jsontree.search.SearchState

suspend fun selectPreviousSearchResult(searchState: SearchState) {
    searchState.selectPrevious()
}
