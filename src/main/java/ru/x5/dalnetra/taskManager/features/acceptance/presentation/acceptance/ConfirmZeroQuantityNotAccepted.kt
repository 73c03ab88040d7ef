/*
 * Checks the RSL status of a position with a zero delivery quantity and, if the calculation
 * finishes, saves the position with the chosen expiration date and the returned RSL data. A
 * loading indicator is shown for the whole call. Errors go to the snackbar or the error screen,
 * depending on where they arise.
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
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.SnackbarMessage
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.DefaultScreenMviComponent
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.model.acceptance.RSLState

/**
 * Запрашивает статус RSL с нулевым количеством и при успешном расчёте
 * отправляем связку `expirationDateTime` и `rslData`.
 */
internal suspend fun CoroutineScope.confirmZeroQuantityNotAccepted(
    component: DefaultAcceptanceComponent,
    screen: DefaultScreenMviComponent,
    showConfig: ShowErrorConfig,
    arrivalId: Long,
    positionId: String,
    expirationDateTime: LocalDateTime,
    isZeroQuantityNotAcceptedBecauseRslIsLow: Boolean,
    returnQuantity: Float?,
) {
    // runCatching also catches cancellation, which is why onFailure has to tell cancellation apart
    // from real errors.
    runCatching {
        component.showLoading()

        try {
            val suggestResponse = component.getRslStatusUseCase(
                arrivalId = arrivalId,
                positionId = positionId,
                newDeliveryQuantity = 0f,
                expirationDate = expirationDateTime,
                isZeroQuantityNotAcceptedBecauseRslIsLow = isZeroQuantityNotAcceptedBecauseRslIsLow
            )

            // An ERROR_OCCURRED result without a message matches neither branch, nor does any
            // other state, so the user sees nothing but the loader closing.
            if (suggestResponse.calculationState == RSLState.ERROR_OCCURRED  && suggestResponse.message != null) {
                // The snackbar is posted in a child coroutine, so the post does not hold up the
                // call; hideLoading may run before it.
                launch {
                    component.postMessage(SnackbarMessage(suggestResponse.message.orEmpty()))
                }
            } else if (suggestResponse.calculationState == RSLState.DONE) {
                // The position is saved with a return quantity of zero, and the caller's
                // returnQuantity is stored as the not-accepted quantity.
                component.updatePositionSuspend(
                    arrivalId = arrivalId,
                    positionId = positionId,
                    returnQuantity = 0f,
                    positionNotAcceptedQuantity = returnQuantity,
                    expirationDateTime = expirationDateTime,
                    rslData = suggestResponse.rslData
                )
            }
        } finally {
            // Runs on success, failure and cancellation alike, so the loader never stays visible.
            component.hideLoading()
        }
    }.onFailure { error ->
        Logger.e("", error)
        if (error is CancellationException) {
            // Throws again if this coroutine itself was cancelled, so no error is shown. A
            // cancellation raised elsewhere while this context is still active falls through to
            // showError.
            currentCoroutineContext().ensureActive()
        }

        showError(
            screen,
            showConfig,
            error,
        )
    }
}
