/*
 * Drives a screen that lists the positions of one reclamation pallet. On it the user can check
 * positions, enter or leave selection mode, open a scanner and reload the list. Handlers read the
 * current State through state.value, change it only through updateState copies, send analytics
 * events and emit Route values for navigation. Checked flags live on each PositionCheckable in
 * State.list, and a position can be checked only when its canDeletePosition is true.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.positions

import co.touchlab.kermit.Logger
import kotlin.coroutines.cancellation.CancellationException
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.ensureActive
import ru.x5.aura.mgk.common.presentation.component.MgkDefaultBaseScreenComponent
import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.ReclamationPalletPosition
import ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.positions.ReclamationQuantityPositionsComponent.Effect
import ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.positions.ReclamationQuantityPositionsComponent.Intent
import ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.positions.ReclamationQuantityPositionsComponent.PositionCheckable
import ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.positions.ReclamationQuantityPositionsComponent.Route
import ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.positions.ReclamationQuantityPositionsComponent.State

/**
 * Reclamation quantity positions component: handles selection of positions,
 * loading and refreshing the pallet positions list, and the state updates that go with them.
 */
class DefaultReclamationQuantityPositionsComponent(
    private val componentPack: ComponentPack,
    private val reclamation: Reclamation,
    private val pallet: ReclamationPallet,
    private val sortType: ReclamationPositionSortType,
    private val sortOrderType: ReclamationSortOrderType,
    private val locale: Locale,
    private val dateFormatter: DateFormatter,
    private val onReclamationsUpdateRequest: () -> Unit,
    private val onShowCancelScreen: (Reclamation, List<ReclamationPalletPosition>, DateFormatter, Locale, () -> Unit, () -> Unit) -> Unit,
    private val onShowFillScreen: (Reclamation, ReclamationPallet, List<ReclamationPalletPosition>?, ReclamationReasonType, DateFormatter, Locale, () -> Unit, () -> Unit) -> Unit,
) :
    ReclamationQuantityPositionsComponent,
    MgkDefaultBaseScreenComponent<Intent, State, Effect, Route>(componentPack) {
    private val logger = Logger.withTag(TAG)

    private fun handleSelectAll() {
        analytics.selectAll()
        setAllChecked(isChecked = true)
    }

    private fun handleDeselectAll() {
        analytics.deselectAll()
        setAllChecked(isChecked = false)
    }

    /**
     * The analytics event is sent even when the scanner does not open.
     */
    private fun handleShowScanner() {
        analytics.scan()

        // The scanner opens only outside selection mode and only when the reclamation allows
        // search-and-add.
        if (!state.value.isSelectionState && state.value.reclamation.canSearchAndAdd) {
            route(Route.ShowScanner)
        }
    }

    private fun showLoading() {
        updateState { it.copy(isLoading = true) }
    }

    private fun hideLoading() {
        updateState { it.copy(isLoading = false) }
    }

    private fun handleBackClick() {
        route(Route.Back)
    }

    private fun handleToggleSelectionState() {
        analytics.toggleSelectionState()
        // All checks are cleared before the mode flips, so selection mode both starts and ends
        // with nothing checked.
        setAllChecked(isChecked = false)
        updateState { it.copy(isSelectionState = !it.isSelectionState) }
    }

    private fun setAllChecked(isChecked: Boolean) {
        updateState { currentState ->
            currentState.copy(
                list = currentState.list.map {
                    // Positions that cannot be deleted are forced unchecked even on select-all.
                    // For example, with three positions where one is not deletable, select-all
                    // leaves two checked.
                    if (it.position.canDeletePosition)
                        it.copy(isChecked = isChecked)
                    else
                        it.copy(isChecked = false)
                })
        }
    }

    private fun handleTogglePositionChecked(position: ReclamationPalletPosition) {
        // A position that cannot be deleted is ignored here, so its check state never changes.
        if (!position.canDeletePosition) return
        updateState { currentState ->
            currentState.copy(list = currentState.list.map {
                // Positions are matched by id, so the passed object only needs the right id, not
                // the same instance.
                if (it.position.id == position.id) {
                    it.copy(isChecked = !it.isChecked)
                } else it
            })
        }
    }

    private fun resetSelectionState() {
        setAllChecked(isChecked = false)

        updateState {
            it.copy(isSelectionState = false)
        }
    }

    private suspend fun refreshPositionsInternal() {
        // The reclamation and pallet ids are read from the current state at call time.
        val result = getReclamationPalletPositionsUseCase(state.value.reclamation.id, state.value.pallet.id)
        val list = result.map { PositionCheckable(position = it) }
        // Sort type and order come from the current state, so a reload keeps the sorting the user
        // sees.
        val sortedList = list.sortBy(state.value.sortType, state.value.orderType)

        updateState { it.copy(list = sortedList) }
    }

    private suspend fun handleGetPositions() {
        showLoading()

        // Failures are logged and wrapped; a cancelled coroutine still gets cancelled
        val result = try {
            // refreshPositionsInternal returns Unit, so the result only records success or
            // failure.
            Result.success(refreshPositionsInternal())
        } catch (e: Throwable) {
            Logger.e("", e)
            // If this coroutine was cancelled, ensureActive rethrows, so hideLoading and
            // onException are skipped. A CancellationException from elsewhere, with this coroutine
            // still active, is treated as an ordinary failure.
            if (e is CancellationException) {
                coroutineContext.ensureActive()
            }
            Result.failure(e)
        }
        result
            .onFailure { logger.e("handleGetPositions error", it) }
            .onFailure { (it as? Exception)?.let(::onException) }

        // Loading is cleared after both success and a handled failure.
        hideLoading()
    }

}
