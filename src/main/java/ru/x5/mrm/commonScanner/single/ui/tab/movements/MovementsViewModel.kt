/*
 * Loads movements for a PLU through the interactor and posts the state that MovementsStateManager
 * builds from the result or the failure. Init stores a new PLU and fetches, while retry fetches
 * again with the stored PLU.
 */
package ru.x5.mrm.commonScanner.single.ui.tab.movements

import ru.x5.mrm.commonScanner.single.ui.tab.movements.domain.MovementsInteractor
import ru.x5.mrm.commonScanner.single.ui.tab.movements.model.MovementsRouteEvent
import ru.x5.mrm.commonScanner.single.ui.tab.movements.model.MovementsUIEvent
import ru.x5.mrm.commonScanner.single.ui.tab.movements.model.MovementsUIState
import ru.x5.mrm.composeUiComponents.base.BaseScreenViewModel

class MovementsViewModel :
    BaseScreenViewModel<MovementsUIEvent, MovementsUIState, MovementsRouteEvent, MovementsStateManager>(
        "MOVEMENTS"
    ) {

    private val interactor: MovementsInteractor = scope.get()

    override fun initStateManager() = scope.get<MovementsStateManager>()

    /**
     * This is null until the first Init, and while it is null both Init-driven and retry fetches
     * do nothing.
     */
    private var plu: String? = null

    override fun handleUIEvent(event: MovementsUIEvent) {
        when (event) {
            is MovementsUIEvent.Init -> onInit(event)
            is MovementsUIEvent.RetryLoadMovementsClick -> fetchMovements()
        }
    }

    private fun onInit(event: MovementsUIEvent.Init) {
        // A repeated Init with an unchanged PLU, for example "123" after "123", sends no second
        // request.
        if (plu != event.plu) {
            plu = event.plu
            fetchMovements()
        }
    }

    private fun fetchMovements() {
        // The error handler posts the error state and returns the throwable unchanged to
        // launchWithError.
        plu?.let { plu ->
            launchWithError(onError = {
                postUiState(
                    stateManager.updateError()
                )
                it
            }) {
                // Loading is switched off on both paths. On failure the catch clears it and
                // rethrows, so onError can still post the error state.
                val movements = try {
                    postLoadingState(true)
                    interactor.fetchMovements(plu)
                } catch (e: Throwable) {
                    postLoadingState(false)
                    throw e
                }
                postLoadingState(false)
                postUiState(
                    stateManager.update(movements)
                )
            }
        }
    }

}
