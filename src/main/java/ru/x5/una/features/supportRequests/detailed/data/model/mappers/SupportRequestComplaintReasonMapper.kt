/*
 * Translates a domain complaint reason into the matching request enum constant that goes into the
 * complaint request body.
 */
package ru.x5.una.features.supportRequests.detailed.data.model.mappers

import ru.x5.una.features.supportRequests.detailed.data.model.SupportRequestComplaintReasonRequest
import ru.x5.una.features.supportRequests.detailed.domain.model.SupportRequestComplaintReason

internal object SupportRequestComplaintReasonMapper :
    (SupportRequestComplaintReason) -> SupportRequestComplaintReasonRequest {
    override fun invoke(reason: SupportRequestComplaintReason): SupportRequestComplaintReasonRequest {
        // The when is used as an expression with no else branch, so a new domain reason stops
        // compilation until a request value is mapped for it here.
        return when (reason) {
            SupportRequestComplaintReason.PROBLEM_NOT_SOLVED -> SupportRequestComplaintReasonRequest.PROBLEM_NOT_SOLVED
            SupportRequestComplaintReason.TEXT_IS_NOT_CLEAR -> SupportRequestComplaintReasonRequest.TEXT_IS_NOT_CLEAR
        }
    }
}
