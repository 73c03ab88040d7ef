/*
 * Saves the alcohol-package box for a position through the component's updateBoxUseCase, then
 * routes back, with both steps inside the component's withLoading block. Any failure is logged and
 * passed to showError with the given config.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quantity.positionDetails.alcoholPackage

import co.touchlab.kermit.Logger

import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive

import java.util.concurrent.CancellationException

import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.ShowErrorConfig
import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.showError
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.DefaultScreenMviComponent
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.model.quantity.positionDetails.alcoholPackage.AlcoholPackagePositionDetails
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.model.quantity.positionDetails.alcoholPackage.AlcoholPackagePositionDetailsInitData

internal suspend fun DefaultScreenMviComponent.completeClickedWithErrorRoot(
    showConfig: ShowErrorConfig,
    component: DefaultAlcoholPackagePositionDetailsComponent,
    data: AlcoholPackagePositionDetailsInitData,
    details: AlcoholPackagePositionDetails,
) {
    try {
        val lowerComponent = component
        lowerComponent.withLoading {
            val positionId = data.positionIdData.positionId
            // A null position id or a null box id skips both the update and the navigation, and no
            // error is shown.
            if (positionId != null) {
                val boxId = details.box.id
                if (boxId != null) {
                    val reclamationId = data.reclamationId
                    val palletId = data.palletId
                    val itemsQuantity = details.box.itemsQuantity
                    // Passes true as the fifth argument along with the box's current
                    // itemsQuantity. If this call throws, Route.Back is never reached and control
                    // goes to the catch block.
                    component.updateBoxUseCase(
                        reclamationId,
                        palletId,
                        positionId,
                        boxId,
                        true,
                        itemsQuantity,
                    )
                    component.route(AlcoholPackagePositionDetailsComponent.Route.Back)
                }
            }
        }
    } catch (error: Throwable) {
        // Log the failure; a cancelled caller is rethrown before the error is shown
        Logger.e("", error)
        if (error is CancellationException) {
            // ensureActive throws only if this coroutine is itself cancelled. A
            // CancellationException raised elsewhere falls through and is shown like any other
            // error.
            currentCoroutineContext().ensureActive()
        }
        showError(showConfig, error)
    }
}
