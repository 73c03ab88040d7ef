/*
 * Saves a position as accepted with zero quantity after an RSL check run by the interactor with
 * quantity 0 and the low-RSL flag. When the check reports DONE, the position is updated with the
 * returned rslData and the given return quantity. On ERROR_OCCURRED a dialog is shown only if the
 * status carries a message. Every other state is ignored.
 */
package ru.x5.mrm.acceptance.ui.acceptance

import java.time.LocalDateTime

import ru.x5.mrm.acceptance.domain.acceptance.RSLState
import ru.x5.mrm.core.exception.handler.UiMessage

internal suspend fun AcceptanceViewModel.confirmZeroQuantityNotAccepted(
    arrivalId: Long,
    positionId: String,
    expirationDateTime: LocalDateTime,
    isZeroQuantityNotAcceptedBecauseRslIsLow: Boolean,
    returnQuantity: Float?
) {
    // The low-RSL flag goes to the interactor as the flag from the back end, so the check can take
    // it into account.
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

        // A null message shows nothing here, while confirmZeroQuantityNotAcceptedWhenDateNull
        // still opens the dialog.
        RSLState.ERROR_OCCURRED -> if (calculationStatus.message != null) {
            postUiMessage(
                UiMessage.SimpleDialog(
                    message = calculationStatus.message,
                )
            )
        }

        else -> Unit
    }
}
