/*
 * Confirms a counted quantity for one alcohol package box. It shows a loading state, then calls
 * updateBoxUseCase with isConfirmed set to true and routes back, but only when both a position id
 * and a box id are present. Any failure ends the loading state, is logged, is wrapped in a Result
 * and is passed to showError.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quantity.positionDetails.alcoholPackage

import co.touchlab.kermit.Logger
import java.util.concurrent.CancellationException
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.ShowErrorConfig
import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.showError
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.DefaultScreenMviComponent
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.model.quantity.positionDetails.alcoholPackage.AlcoholPackagePositionDetails
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.model.quantity.positionDetails.alcoholPackage.AlcoholPackagePositionDetailsInitData

internal suspend inline fun DefaultAlcoholPackagePositionDetailsComponent.handleConfirmQuantityWithErrorRoot(
    component: DefaultScreenMviComponent,
    config: ShowErrorConfig,
    data: AlcoholPackagePositionDetailsInitData,
    details: AlcoholPackagePositionDetails,
    itemsQuantity: Int
) {
    val result: Result<Unit> = try {
        updateState { withLoadingStart() }
        // The inner catch ends loading before rethrowing, so a failed update does not leave the
        // loading state on; the outer catch then reports the error.
        try {
            // Without a position id or a box id there is nothing to update
            val positionId = data.positionIdData.positionId
            if (positionId != null) {
                val boxId = details.box.id
                if (boxId != null) {
                    updateBoxUseCase(
                        reclamationId = data.reclamationId,
                        palletId = data.palletId,
                        positionId = positionId,
                        boxId = boxId,
                        isConfirmed = true,
                        itemsQuantity = itemsQuantity
                    )
                    // Navigation happens only after the update returns without throwing. If either
                    // id is null, the screen stays open and loading ends with no error.
                    route(AlcoholPackagePositionDetailsComponent.Route.Back)
                }
            }
        } catch (e: Throwable) {
            updateState { withLoadingEnd() }
            throw e
        }
        updateState { withLoadingEnd() }
        Result.success(Unit)
    } catch (t: Throwable) {
        Logger.e(messageString = "", throwable = t)
        // Rethrows only if the coroutine itself has been cancelled
        if (t is CancellationException) {
            // A CancellationException from inside the work while this coroutine is still active
            // falls through and is shown like any other failure.
            currentCoroutineContext().ensureActive()
        }
        Result.failure(t)
    }

    // The error is shown outside the try blocks, so an exception thrown by showError itself
    // propagates to the caller.
    val throwable = result.exceptionOrNull()
    if (throwable != null) {
        showError(component, config, throwable)
    }
}
