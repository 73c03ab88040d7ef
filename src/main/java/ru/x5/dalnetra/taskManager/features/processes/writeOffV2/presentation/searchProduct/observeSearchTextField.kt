/*
 * Builds a cold flow that follows the search text and the selected group ids, and on each pair
 * either runs a search or clears the results; nothing happens until the caller collects it.
 */
package ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.searchProduct

import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.onEach

internal fun DefaultWriteOffSearchProductComponent.observeSearchTextField() = snapshotFlow { textFieldState.text.toString() }
        .combine(snapshotFlow { state.value.selectedGroupIds }, ::combineQueryAndGroups)
        .onEach { (query, groupIds) ->
            if (query.isEmpty().not() || groupIds.isEmpty().not()) coroutineScope { searchProducts(query, groupIds) }
            else {
                // Clears the cached domain list that searchProducts fills, and drops any loading
                // flag left over from an earlier search.
                products = emptyList()
                updateState { it.copy(products = emptyList(), isLoading = false) }
            }
        }
