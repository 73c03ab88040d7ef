/*
 * Routes each bottom bar event to the matching handler on the shared task component. Events arrive
 * through emit, one per collected flow item, and each branch makes exactly one call on the
 * component. Only the SetFullScreenLoader branch writes state directly here.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.components.common

import kotlinx.coroutines.flow.FlowCollector
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.UiRoute
import ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.components.common.bottomBar.LocalInventoryBottomBarComponent

private class BottomBarEventCollector(private val component: DefaultLocalInventoryTaskComponent) :
    FlowCollector<LocalInventoryBottomBarComponent.OutcomingEvent> {
    override suspend fun emit(value: LocalInventoryBottomBarComponent.OutcomingEvent) {
        when (value) {
            is LocalInventoryBottomBarComponent.OutcomingEvent.Route -> {
                // The route is cast to UiRoute before it is handed over, so a route of any other
                // type throws ClassCastException inside emit.
                component.route(value.route as UiRoute)
            }

            LocalInventoryBottomBarComponent.OutcomingEvent.FinishCountSuccess -> {
                component.handleFinishCountSuccess()
            }

            is LocalInventoryBottomBarComponent.OutcomingEvent.RemoveItems -> {
                component.handleRemoveItems(value.idForDelete)
            }

            LocalInventoryBottomBarComponent.OutcomingEvent.RemoveSelectionOfItems -> {
                component.handleRemoveSelectionItems()
            }

            LocalInventoryBottomBarComponent.OutcomingEvent.LiCompleted -> {
                component.navigateBackAndShowMessageAfterCompleteLi()
            }

            LocalInventoryBottomBarComponent.OutcomingEvent.LiCompleteProcessStarted -> {
                // cancel all running diff-patch jobs
                component.checkDiffPatchJobs.cancelAll()
            }

            LocalInventoryBottomBarComponent.OutcomingEvent.ScanButtonClick -> {
                component.handleScanClick()
            }

            is LocalInventoryBottomBarComponent.OutcomingEvent.SendToRecountSuccess -> {
                component.onRecountSuccess(value.newExecutorId)
            }

            is LocalInventoryBottomBarComponent.OutcomingEvent.Error -> {
                component.handleErrors(value.throwable)
            }

            is LocalInventoryBottomBarComponent.OutcomingEvent.SetFullScreenLoader -> {
                with(component) {
                    // Copies the state with only fullScreenLoader replaced. While that flag is
                    // true, hardware barcode scans are rejected with a wait snackbar in
                    // handleScanHardwareComponentOutcomingEvent.
                    updateStateBy { state ->
                        state.copy(fullScreenLoader = value.fullScreenLoader)
                    }
                }
            }
        }
    }

}
