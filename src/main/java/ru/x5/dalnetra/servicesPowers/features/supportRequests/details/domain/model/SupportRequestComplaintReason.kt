/*
 * Enumerates two complaint reasons: the problem stayed unsolved, or the text was unclear.
 */
package ru.x5.dalnetra.servicesPowers.features.supportRequests.details.domain.model

enum class SupportRequestComplaintReason {
    PROBLEM_NOT_SOLVED,
    TEXT_IS_NOT_CLEAR,
}
