/*
 * Lists the status choices a filter offers, with ALL as the filter's default.
 */
package ru.x5.una.features.supportrequestsview.domain.model

enum class SupportRequestFilterByStatus {
    ALL,
    WAITING,
    WORK_IN_PROGRESS
}
