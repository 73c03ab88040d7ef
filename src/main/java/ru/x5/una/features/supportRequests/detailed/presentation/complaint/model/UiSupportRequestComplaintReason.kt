/*
 * The two complaint reasons a user can pick on the form.
 */
package ru.x5.una.features.supportRequests.detailed.presentation.complaint.model

enum class UiSupportRequestComplaintReason {
    PROBLEM_NOT_SOLVED,
    TEXT_IS_NOT_CLEAR,
}
