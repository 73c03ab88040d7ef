/*
 * Converts each UI complaint reason into the domain reason of the same name, one branch per value,
 * so a reason chosen in the presentation layer can be handed to domain code.
 */
package ru.x5.dalnetra.servicesPowers.features.supportRequests.details.presentation.model.mapper

import ru.x5.dalnetra.servicesPowers.features.supportRequests.details.domain.model.SupportRequestComplaintReason
import ru.x5.dalnetra.servicesPowers.features.supportRequests.details.presentation.model.UiSupportRequestComplaintReason

object SupportRequestComplaintReasonMapper {

    operator fun invoke(reason: UiSupportRequestComplaintReason): SupportRequestComplaintReason {
        // With no else branch, this compiles only while the branches cover every
        // UiSupportRequestComplaintReason value, so adding a value forces a new branch here.
        return when (reason) {
            UiSupportRequestComplaintReason.PROBLEM_NOT_SOLVED -> SupportRequestComplaintReason.PROBLEM_NOT_SOLVED
            UiSupportRequestComplaintReason.TEXT_IS_NOT_CLEAR -> SupportRequestComplaintReason.TEXT_IS_NOT_CLEAR
        }
    }
}
