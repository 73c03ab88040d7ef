/*
 * Confirms acceptance of one arrival position. It first asks for the RSL status, then saves the
 * position only once that calculation is finished. Loading indicators on both components stay
 * visible for the whole operation. Any failure is logged and shown as a screen error, unless the
 * coroutine itself was cancelled.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation.acceptance

import co.touchlab.kermit.Logger
import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.datetime.LocalDateTime
import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.ShowErrorConfig
import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.showError
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.DefaultScreenMviComponent
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.model.acceptance.RSLState

suspend fun handleConfirmedProductAcceptance(
    screen: DefaultScreenMviComponent,
    showConfig: ShowErrorConfig,
    inlineComponent: DefaultAcceptanceComponent,
    component: DefaultAcceptanceComponent,
    arrivalId: Long,
    positionId: String,
    quantity: Float,
    expirationDateTime: LocalDateTime?,
    hasUserConfirmedProductAcceptanceWillBeProhibited: Boolean?,
    hasUserConfirmedRslIsLessAllowedValue: Boolean?,
    doesLowRslPercentWantToAcceptPosition: Boolean?,
    returnQuantity: Float?
) {
    // runCatching also catches cancellation, so the failure handler below separates it from
    // ordinary errors.
    runCatching {
        try {
            // The nested try/finally blocks hide each loader even if the work throws, and they
            // hide them in the reverse order they were shown.
            inlineComponent.showLoading()
            try {
                component.showLoading()
                val rslResult = component.getRslStatusUseCase(
                    arrivalId = arrivalId,
                    positionId = positionId,
                    quantity = quantity,
                    expirationDateTime = expirationDateTime,
                    hasUserConfirmedProductAcceptanceWillBeProhibited = hasUserConfirmedProductAcceptanceWillBeProhibited,
                    hasUserConfirmedRslIsLessAllowedValue = hasUserConfirmedRslIsLessAllowedValue,
                    doesLowRslPercentWantToAcceptPosition = doesLowRslPercentWantToAcceptPosition
                )
                // When the state is anything other than DONE, nothing is saved. The saved accept
                // quantity is the use case's corrected quantity, not the quantity passed in.
                if (rslResult.calculationState == RSLState.DONE) {
                    component.updatePositionSuspend(
                        arrivalId = arrivalId,
                        positionId = positionId,
                        acceptQuantity = rslResult.newCorrectedQuantity,
                        returnQuantity = returnQuantity,
                        expirationDate = expirationDateTime,
                        rsl = rslResult.rslData
                    )
                }
            } finally {
                component.hideLoading()
            }
        } finally {
            inlineComponent.hideLoading()
        }
    }.onFailure {
        Logger.e("", it)
        // If the coroutine really was cancelled, ensureActive rethrows and skips the error dialog.
        // A cancellation exception thrown while the coroutine is still active is shown like any
        // other error.
        if (it is CancellationException) {
            coroutineContext.ensureActive()
        }
        screen.showError(showConfig, it)
    }
}
