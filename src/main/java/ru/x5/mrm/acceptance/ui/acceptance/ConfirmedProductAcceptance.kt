/*
 * Runs the RSL check for a quantity the user has confirmed and forwards the user's three
 * confirmation answers to the interactor. On DONE it saves the position, and every other state
 * leaves it unchanged. The loading state is set before the check and cleared in finally, so the
 * indicator turns off even if the check or the update throws.
 */
package ru.x5.mrm.acceptance.ui.acceptance

import java.time.LocalDateTime

import ru.x5.mrm.acceptance.domain.acceptance.RSLState

internal suspend fun AcceptanceViewModel.handleConfirmedProductAcceptance(
    arrivalId: Long,
    positionId: String,
    quantity: Float,
    expirationDateTime: LocalDateTime,
    hasUserConfirmedProductAcceptanceWillBeProhibited: Boolean?,
    hasUserConfirmedRslIsLessAllowedValue: Boolean?,
    doesLowRslPercentWantToAcceptPosition: Boolean?,
    returnQuantity: Float?
) = try {
    postLoadingState(true)

    // Nullable confirmation answers are passed on unchanged, so the interactor decides what an
    // unanswered confirmation means.
    val calculationStatus = interactor.getRSLStatus(
        arrivalId = arrivalId,
        positionId = positionId,
        quantity = quantity,
        expirationDateTime = expirationDateTime,
        hasUserConfirmedProductAcceptanceWillBeProhibited = hasUserConfirmedProductAcceptanceWillBeProhibited,
        hasUserConfirmedRslIsLessAllowedValue = hasUserConfirmedRslIsLessAllowedValue,
        doesLowRslPercentWantToAcceptPosition = doesLowRslPercentWantToAcceptPosition
    )

    when (calculationStatus.calculationState) {
        RSLState.DONE -> {
            // The saved quantity is newCorrectedQuantity from the check, not the quantity passed
            // in, so the interactor can change what is stored.
            updatePositionSuspend(
                arrivalId = arrivalId,
                positionId = positionId,
                quantity = calculationStatus.newCorrectedQuantity,
                returnQuantity = returnQuantity,
                expirationDateTime = expirationDateTime,
                rslData = calculationStatus.rslData,
            )
        }

        else -> Unit
    }
} finally {
    postLoadingState(false)
}
