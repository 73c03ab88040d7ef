/*
 * Saves a corrected quantity and dates for one reclamation position through the component's update
 * use case inside its loading wrapper, then routes to the finish step. Any failure is logged and
 * shown as an error on the given screen.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quantity.positionDetails.simple

import co.touchlab.kermit.Logger
import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.ensureActive
import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.ShowErrorConfig
import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.showError
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.DefaultScreenMviComponent
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.model.quantity.positionDetails.simple.SimplePositionDetails
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.model.quantity.positionDetails.simple.SimplePositionDetailsInitData

private suspend fun DefaultSimplePositionDetailsComponent.handleCorrection(
    screen: DefaultScreenMviComponent,
    showConfig: ShowErrorConfig,
    data: SimplePositionDetailsInitData,
    count: Float,
    details: SimplePositionDetails,
) {
    try {
        withLoading {
            // Without a position id there is nothing to update
            val positionId = data.positionIdData.positionId ?: return@withLoading
            updateUseCase(
                reclId = data.reclamationId,
                palletId = data.palletId,
                positionIdData = positionId,
                newQuantity = count,
                expiryDate = details.expirationDateTime,
                manufactureDate = details.productionDateTime,
            )
            // This runs only after the update returns normally. A thrown exception skips
            // navigation, and an early return for a missing id skips it without any error.
            route(SimplePositionDetailsComponent.Route.Finish(pop = false))
        }
    } catch (e: Throwable) {
        Logger.e("", e)
        if (e is CancellationException) {
            // If this coroutine itself was cancelled, ensureActive rethrows, so no error is shown.
            // A CancellationException raised while the coroutine is still active falls through to
            // the error display.
            coroutineContext.ensureActive()
        }
        showError(screen, showConfig, e)
    }
}
