/*
 * Loads the planogram for a PLU and publishes the result as UI state. Init stores the PLU and
 * fetches only when it differs from the stored one, so a repeated Init with the same PLU does
 * nothing. A retry fetches again for the stored PLU. fetchPlanogram wraps the interactor call in
 * the loading indicator. On success it posts state from PlanogramStateManager.update; if the call
 * throws, the onError handler posts state from updateError.
 */
package ru.x5.mrm.commonScanner.single.ui.tab.planogram

import ru.x5.mrm.commonScanner.single.ui.tab.planogram.domain.PlanogramInteractor
import ru.x5.mrm.commonScanner.single.ui.tab.planogram.domain.model.Planogram
import ru.x5.mrm.commonScanner.single.ui.tab.planogram.model.PlanogramRouteEvent
import ru.x5.mrm.commonScanner.single.ui.tab.planogram.model.PlanogramUIEvent
import ru.x5.mrm.commonScanner.single.ui.tab.planogram.model.PlanogramUIState
import ru.x5.mrm.composeUiComponents.base.BaseScreenViewModel

class PlanogramViewModel : BaseScreenViewModel<
        PlanogramUIEvent,
        PlanogramUIState,
        PlanogramRouteEvent,
        PlanogramStateManager>("PLANOGRAM"){

    private val interactor: PlanogramInteractor = scope.get()

    override fun initStateManager(): PlanogramStateManager = scope.get()

    private var plu: String? = null

    override fun handleUIEvent(event: PlanogramUIEvent) {
        when (event) {
            is PlanogramUIEvent.Init -> onInit(event)
            is PlanogramUIEvent.RetryLoadPlanogramClick -> fetchPlanogram()
        }
    }

    private fun onInit(event: PlanogramUIEvent.Init) {
        // A null PLU after a non-null one is stored, but fetchPlanogram then returns at once and
        // leaves the old state on screen.
        if (plu != event.plu) {
            plu = event.plu
            fetchPlanogram()
        }
    }

    private fun fetchPlanogram() {
        // The local copy fixes the PLU at launch, so a later Init cannot change it mid-load. A
        // null PLU skips the fetch.
        val plu = plu ?: return
        launchWithError(
            onError = {
                postUiState(stateManager.updateError())
                it
            }
        ) {
            // Loading indicator is reset on both success and failure
            val planogram: Planogram? = try {
                postLoadingState(true)
                interactor.fetchPlanogram(plu)
            } catch (e: Throwable) {
                postLoadingState(false)
                throw e
            }
            postLoadingState(false)
            postUiState(stateManager.update(planogram))
        }
    }
}
