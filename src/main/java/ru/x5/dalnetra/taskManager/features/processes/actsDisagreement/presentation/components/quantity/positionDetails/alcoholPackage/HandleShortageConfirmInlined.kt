/*
 * Sends an update for one box of a position, writes the returned box into the component's state
 * and, when isCompleted is true, routes back. The inner try/finally ends the loading state before
 * any error is handled. The outer catch turns every throwable into a value, so the error is shown
 * only after loading has ended.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quantity.positionDetails.alcoholPackage

import co.touchlab.kermit.Logger

import java.util.concurrent.CancellationException

import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.currentCoroutineContext

import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.showError
import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.ShowErrorConfig
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.DefaultScreenMviComponent
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.model.quantity.positionDetails.alcoholPackage.AlcoholPackagePositionDetails
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.model.quantity.positionDetails.alcoholPackage.AlcoholPackagePositionDetailsInitData

// Updates the box while the loading state is shown; any failure is logged and then shown to the user.
internal suspend fun DefaultAlcoholPackagePositionDetailsComponent.handleShortageConfirmInlined(
    component: DefaultScreenMviComponent,
    config: ShowErrorConfig,
    data: AlcoholPackagePositionDetailsInitData,
    details: AlcoholPackagePositionDetails,
    isCompleted: Boolean,
) {
    val failure =
        try {
            try {
                updateState { it.withLoadingStart() }
                // If either positionId or the box id is null, nothing is sent and no error is
                // raised; only the loading state is toggled.
                data.positionIdData.positionId?.let { positionId ->
                    details.box.id?.let { boxId ->
                        val result =
                            updateBoxUseCase(
                                reclamationId = data.reclamationId,
                                palletId = data.palletId,
                                positionId = positionId,
                                boxId = boxId,
                                isCompleted = isCompleted,
                                handlingComment = null,
                            )
                        updateBoxInState(box = result)
                        // Navigation comes after the state update and only for completed boxes;
                        // otherwise the screen stays open with the refreshed box.
                        if (isCompleted) {
                            route(AlcoholPackagePositionDetailsComponent.Route.Back)
                        }
                    }
                }
            } finally {
                updateState { it.withLoadingEnd() }
            }
            null
        } catch (e: Throwable) {
            Logger.e("", e)
            // ensureActive throws again if this coroutine was itself cancelled, so that
            // cancellation is not shown as an error; a CancellationException caught while the
            // coroutine is still active falls through and is shown.
            if (e is CancellationException) currentCoroutineContext().ensureActive()
            e
        }
    if (failure != null) {
        component.showError(config, failure)
    }
}
