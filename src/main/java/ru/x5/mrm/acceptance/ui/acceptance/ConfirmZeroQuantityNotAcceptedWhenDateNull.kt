/*
 * Runs the same zero-quantity RSL check and update as confirmZeroQuantityNotAccepted: quantity 0,
 * the low-RSL flag passed through, and an update with rslData on DONE. It differs only on
 * ERROR_OCCURRED, where it always shows a dialog. Other states are ignored.
 */
package ru.x5.mrm.acceptance.ui.acceptance

import java.time.LocalDateTime

import ru.x5.mrm.acceptance.domain.acceptance.RSLState
import ru.x5.mrm.core.exception.handler.UiMessage

internal suspend fun AcceptanceViewModel.confirmZeroQuantityNotAcceptedWhenDateNull(
    arrivalId: Long,
    positionId: String,
    expirationDateTime: LocalDateTime,
    isZeroQuantityNotAcceptedBecauseRslIsLow: Boolean,
    returnQuantity: Float?
) {
    val calculationStatus = interactor.getRSLStatus(
        arrivalId = arrivalId,
        positionId = positionId,
        quantity = 0f,
        expirationDateTime = expirationDateTime,
        isLowRslPercentNotAcceptProductFlagFromBack = isZeroQuantityNotAcceptedBecauseRslIsLow,
    )

    when (calculationStatus.calculationState) {
        RSLState.DONE -> updatePositionSuspend(
            arrivalId = arrivalId,
            positionId = positionId,
            quantity = 0f,
            returnQuantity = returnQuantity,
            expirationDateTime = expirationDateTime,
            rslData = calculationStatus.rslData,
        )

        // A null message still opens the dialog, with empty text.
        RSLState.ERROR_OCCURRED -> postUiMessage(
            UiMessage.SimpleDialog(
                message = calculationStatus.message ?: ""
            )
        )

        else -> Unit
    }
}
