/*
 * Defines a sealed family of exceptions that each carry a ReceiptReleaseWarning together with a
 * user message about confirming a receipt release. Because the class is sealed, a `when` over it
 * covers exactly the two subclasses, which differ only in their message.
 */
package ru.x5.aura.mgk.features.incomings.domain.model.exception

import ru.x5.aura.mgk.common.domain.exception.MgkException
import ru.x5.aura.mgk.features.incomings.domain.model.ReceiptReleaseWarning

/**
 * Exceptions carrying a receipt release warning the user has to confirm
 * */
sealed class CheckReleaseException(
    val releaseWarning: ReceiptReleaseWarning,
    message: String
) : MgkException.MessageMgkException(message) {

    /**
     * Uses the longer message, which says that discrepancies were found and that no edits are
     * possible after continuing.
     */
    class NonConfirmWarningException(releaseWarning: ReceiptReleaseWarning) :
        CheckReleaseException(
            releaseWarning,
            MESSAGE_NO_CONFIRM_WARNING
        )

    /**
     * Uses the shorter message, which only says that no edits are possible after continuing.
     */
    class NonConfirmIndividualWarningException(releaseWarning: ReceiptReleaseWarning) :
        CheckReleaseException(
            releaseWarning,
            MESSAGE_NO_CONFIRM_INDIVIDUAL_WARNING
        )
}

private const val MESSAGE_NO_CONFIRM_WARNING =
    "При проведении поступления обнаружены несоответствия. После продолжения внесение правок будет невозможно."

private const val MESSAGE_NO_CONFIRM_INDIVIDUAL_WARNING =
    "После продолжения внесение правок будет невозможно."
