/*
 * Converts the complaint reason picked on screen into the domain complaint reason, mapping each
 * constant to its same-named counterpart.
 */
package ru.x5.una.features.supportRequests.detailed.presentation.model.mapper

import ru.x5.una.features.supportRequests.detailed.domain.model.SupportRequestComplaintReason
import ru.x5.una.features.supportRequests.detailed.presentation.complaint.model.UiSupportRequestComplaintReason

object SupportRequestComplaintReasonMapper :
    (UiSupportRequestComplaintReason) -> SupportRequestComplaintReason {
    /**
     * The when has no else branch, so it must stay exhaustive: a new UI reason will not compile
     * until it is given a domain mapping here.
     */
    override fun invoke(reason: UiSupportRequestComplaintReason): SupportRequestComplaintReason =
        when (reason) {
            UiSupportRequestComplaintReason.PROBLEM_NOT_SOLVED -> SupportRequestComplaintReason.PROBLEM_NOT_SOLVED
            UiSupportRequestComplaintReason.TEXT_IS_NOT_CLEAR -> SupportRequestComplaintReason.TEXT_IS_NOT_CLEAR
        }
}
