/*
 * Handles the filter dialog's events in one of two modes chosen when it loads. If Load carries an
 * item list, the dialog edits those items only in the state manager and hands the edited list back
 * through a FinishForResult route event. Otherwise it loads the stored filter through the
 * interactor, then saves the checked state through the apply use case and finishes. The
 * isForResult flag, set by Load, picks the branch for both loading and applying, so Load must come
 * before ApplyFilter.
 */
package ru.x5.mrm.filterDialog.ui

import kotlinx.coroutines.launch
import ru.x5.mrm.base.BaseViewModel
import ru.x5.mrm.filterDialog.domain.ApplyFilterUserCase
import ru.x5.mrm.filterDialog.domain.FilterInteractor
import ru.x5.mrm.filterDialog.domain.model.Filter
import ru.x5.mrm.filterDialog.domain.model.FilterItem
import ru.x5.mrm.filterDialog.domain.model.Params
import ru.x5.mrm.filterDialog.ui.model.FilterRouteEvent
import ru.x5.mrm.filterDialog.ui.model.FilterStateManager
import ru.x5.mrm.filterDialog.ui.model.FilterUIState
import ru.x5.mrm.filterDialog.ui.model.FilterUiEvent

class FilterDialogViewModel(
    stateManager: FilterStateManager,
    private val interactor: FilterInteractor,
    private val applyUseCase : ApplyFilterUserCase
) : BaseViewModel<FilterUiEvent, FilterUIState, FilterRouteEvent, FilterStateManager>(stateManager) {

    /**
     * Until a Load event arrives this stays false, so an earlier ApplyFilter takes the
     * stored-filter path.
     */
    private var isForResult = false
    override fun handleUIEvent(event: FilterUiEvent) {
        when (event) {
            is FilterUiEvent.Load -> {
                // Any non-null list, even an empty one, switches the dialog to result mode.
                isForResult = event.filterItems != null
                loadFilterItems(event.filterId, event.filterItems)
            }
            is FilterUiEvent.CheckItem -> postUIState(
                stateManager.updateItems(
                    event.isCheck,
                    event.position
                )
            )
            is FilterUiEvent.ApplyFilter -> updateFilter(event.filterId)
        }
    }

    private fun loadFilterItems(filterId: Int, filterItems: List<FilterItem>?) {
        if (isForResult) {
            filterItems?.let {
            val filter = Filter(filterId, Params(it))
                postUIState(stateManager.createItems(filter))
            }
        } else launch {
            val filter = interactor.get(filterId)
            postUIState(stateManager.createItems(filter))

        }
    }

    private fun updateFilter(filterId: Int) {
        if (isForResult) {
            val filterItems = stateManager.state.filterList
            filterItems?.let {
                // Each state entry becomes a FilterItem with only its id, isCheck and isSelectAll
                // carried over.
                val list = filterItems.map { item ->
                    FilterItem(item.id, item.isCheck, item.isSelectAll)
                }
                postRouteEvent(FilterRouteEvent.FinishForResult(list))
            }
        } else launch {
            // This needs filterList to have been filled by an earlier createItems, because the !!
            // throws when it is null.
            applyUseCase.update(filterId, stateManager.state.filterList!!)
            // This runs in the same coroutine after update returns, so the dialog closes only once
            // the update call has finished.
            postRouteEvent(FilterRouteEvent.Finish)
        }
    }

}
