/*
 * Launches a coroutine that shows loading, requests the RSL status for this position at zero
 * quantity, and acts on the calculation state. On DONE it saves the position with zero quantity,
 * the return quantity and the returned RSL data. On ERROR_OCCURRED it posts the status message.
 * Loading is hidden whatever happens, and thrown errors are logged and shown unless this coroutine
 * itself was cancelled.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation.acceptance

import co.touchlab.kermit.Logger
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.datetime.LocalDateTime
import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.ShowErrorConfig
import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.showError
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.DefaultScreenMviComponent
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.model.acceptance.RSLState

internal fun confirmZeroQuantityNotAcceptedWithLoading(
    scope: CoroutineScope,
    screenComponent: DefaultScreenMviComponent,
    showConfig: ShowErrorConfig,
    component: DefaultAcceptanceComponent,
    arrivalId: Long,
    positionId: String,
    expirationDateTime: LocalDateTime?,
    isZeroQuantityNotAcceptedBecauseRslIsLow: Boolean,
    returnQuantity: Float?,
) {
    scope.launch {
        try {
            // Loading is hidden before the error is logged and shown
            try {
                component.showLoading()
                val status = component.getRslStatusUseCase(
                    arrivalId,
                    positionId,
                    0f,
                    expirationDateTime,
                    isZeroQuantityNotAcceptedBecauseRslIsLow,
                )
                // Any other calculation state leaves the position unchanged and posts nothing.
                when (status.calculationState) {
                    RSLState.DONE -> {
                        component.updatePositionSuspend(
                            arrivalId,
                            positionId,
                            0f,
                            returnQuantity,
                            expirationDateTime,
                            status.rslData,
                        )
                    }
                    RSLState.ERROR_OCCURRED -> {
                        (screenComponent as CoroutineScope).launch {
                            postRslStatusMessage(component, status)
                        }
                    }
                    else -> {}
                }
            } finally {
                component.hideLoading()
            }
        } catch (e: Throwable) {
            Logger.e("", e)
            // If this coroutine was cancelled, ensureActive throws again so no error is shown. A
            // cancellation exception while still active falls through to showError.
            if(e is CancellationException){
                currentCoroutineContext().ensureActive()
            }
            screenComponent.showError(showConfig, e)
        }
    }
}
