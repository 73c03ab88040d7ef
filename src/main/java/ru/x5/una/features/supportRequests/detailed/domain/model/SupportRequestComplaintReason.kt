/*
 * Complaint reasons, mapped to the API form when complaints are sent.
 */
package ru.x5.una.features.supportRequests.detailed.domain.model

enum class SupportRequestComplaintReason {
    PROBLEM_NOT_SOLVED,
    TEXT_IS_NOT_CLEAR
}
