/*
 * Translates a domain PriceTagVerificationStatus into the VerificationStatus sent to the API,
 * value by value with identical names.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.priceTagVerification.data.model.mapper

import ru.x5.dalnetra.taskManager.unaMigration.features.processes.priceTagVerification.data.api.request.VerificationStatus
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.priceTagVerification.domain.model.PriceTagVerificationStatus

object VerificationStatusMapper {
    /**
     * The when is the function's result and has no else branch, so adding a domain status breaks
     * compilation until it gets a request counterpart here.
     */
    operator fun invoke(verificationStatus: PriceTagVerificationStatus) =
        when (verificationStatus) {
            PriceTagVerificationStatus.CHANGE_TAG -> VerificationStatus.CHANGE_TAG
            PriceTagVerificationStatus.SCANNED_ITEM -> VerificationStatus.SCANNED_ITEM
            PriceTagVerificationStatus.CORRECT_TAG -> VerificationStatus.CORRECT_TAG
            PriceTagVerificationStatus.REMOVE_TAG -> VerificationStatus.REMOVE_TAG
            PriceTagVerificationStatus.REMOVED_TAG -> VerificationStatus.REMOVED_TAG
            PriceTagVerificationStatus.CORRECTED_TAG -> VerificationStatus.CORRECTED_TAG
        }
}
