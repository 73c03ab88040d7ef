/*
 * Keeps the full list of counting areas received at Init and answers each search query by
 * filtering that list and posting the result through the state manager. Back and area-card taps
 * are passed straight on as route events, and the latter carry the tapped area's id and number.
 */
package ru.x5.mrm.inventory.full.ui.countingArea

import ru.x5.mrm.composeUiComponents.base.BaseScreenViewModel
import ru.x5.mrm.inventory.full.ui.countingArea.model.CountingAreaRouteEvent
import ru.x5.mrm.inventory.full.ui.countingArea.model.CountingAreaUIEvent
import ru.x5.mrm.inventory.full.ui.countingArea.model.CountingAreaUIState
import ru.x5.mrm.inventory.full.ui.countingArea.model.UiCountingArea

class CountingAreaViewModel : BaseScreenViewModel<
        CountingAreaUIEvent,
        CountingAreaUIState,
        CountingAreaRouteEvent,
        CountingAreaStateManager
        >("COUNTING_AREA") {

    // Full, unfiltered list from Init. Each search filters this list rather than the current
    // state, so widening a query brings areas back.
    private var areaList: List<UiCountingArea> = emptyList()

    override fun initStateManager(): CountingAreaStateManager = scope.get()
    override fun handleUIEvent(event: CountingAreaUIEvent) = when (event) {
        is CountingAreaUIEvent.Back -> postRouteEvent(CountingAreaRouteEvent.Back)
        is CountingAreaUIEvent.Init -> handleInit(event.screenData.countingAreas)
        is CountingAreaUIEvent.SearchQueryChange -> handleSearchQueryChange(event.searchQuery)
        is CountingAreaUIEvent.AreaCardClick -> postRouteEvent(
            CountingAreaRouteEvent.ProductList(
                event.areaId,
                event.areaNumber
            )
        )
    }

    private fun handleSearchQueryChange(searchQuery: String) {
        // Case-insensitive substring match on the area number, and an empty query keeps every
        // area. Example: numbers 12, 3A and 103 with query "a" leave 3A, and query "1" leaves 12
        // and 103.
        val newAreaList = areaList.filter {
            it.number.lowercase().contains(searchQuery.lowercase())
        }
        postUiState(stateManager.update(newAreaList))
    }

    private fun handleInit(countingAreas: List<UiCountingArea>) {
        areaList = countingAreas
        postUiState(stateManager.update(areaList))
    }
}
