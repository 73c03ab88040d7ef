/*
 * Defines a suspending finish-count handler as a private extension on the bottom bar component. It
 * shows the loader, runs the pre-finish work for the current task and checks the diff-view
 * permission. It then routes to a finish sheet whose OK button finishes the count stage.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.components.common.bottomBar

import co.touchlab.kermit.Logger

import java.util.concurrent.CancellationException

import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive

import ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.components.common.LocalInventoryTaskComponent
import ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.model.ext.getFinishBottomSheetText
import ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.model.ext.getFinishBottomSheetTitle

/**
 * Requires non-null domain data; the !! throws otherwise, and that error is caught and reported
 * below.
 */
private suspend fun DefaultLocalInventoryBottomBarComponent.handleFinishCountButtonClick() {
    try {
        sendSetFullScreenLoaderEvent(true)

        val domainData = domainDataFlow.value!!

        val taskId = domainData.localInventoryTask.taskId
        val inventoryId = domainData.localInventoryTask.inventoryId

        localInventoryTaskAnalytics.finishRecountClicked(domainData.localInventoryTask.taskId)

        // If this or anything earlier fails, the route and the loader-off event are skipped and
        // only the error event is sent.
        val taskFinishState = liTaskWorkBeforeFinishCountUseCase(taskId, inventoryId)
        val hasDiffScreenPermissions = hasPermissionUseCase("AURA:LOC_INV:DIFF_CHECK:VIEW")

        val route = LocalInventoryTaskComponent.Route.FinishTaskBottomSheet(
            title = taskFinishState.getFinishBottomSheetTitle(),
            text = taskFinishState.getFinishBottomSheetText(hasDiffScreenPermissions),
            onOkButtonClick = { finishCountStage(inventoryId) },
        )

        sendRouteEvent(route)
        sendSetFullScreenLoaderEvent(false)
    } catch (e: Throwable) {
        Logger.e("", e)
        // Rethrow only if this coroutine itself was cancelled
        if (e is CancellationException) {
            currentCoroutineContext().ensureActive()
        }
        sendErrorEvent(e)
    }
}
