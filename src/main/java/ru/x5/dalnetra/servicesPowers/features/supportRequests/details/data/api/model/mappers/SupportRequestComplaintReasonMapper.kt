/*
 * Translates the domain complaint reason into the request enum sent to the server, one constant
 * for one constant.
 */
package ru.x5.dalnetra.servicesPowers.features.supportRequests.details.data.api.model.mappers

import ru.x5.dalnetra.servicesPowers.features.supportRequests.details.data.api.model.SupportRequestComplaintReasonRequest
import ru.x5.dalnetra.servicesPowers.features.supportRequests.details.domain.model.SupportRequestComplaintReason

object SupportRequestComplaintReasonMapper {
    operator fun invoke(
        reason: SupportRequestComplaintReason
    ): SupportRequestComplaintReasonRequest {
        // The when has no else branch, so adding a domain reason stops compilation here until that
        // reason is given a request counterpart.
        return when (reason) {
            SupportRequestComplaintReason.PROBLEM_NOT_SOLVED -> SupportRequestComplaintReasonRequest.PROBLEM_NOT_SOLVED
            SupportRequestComplaintReason.TEXT_IS_NOT_CLEAR -> SupportRequestComplaintReasonRequest.TEXT_IS_NOT_CLEAR
        }
    }
}
