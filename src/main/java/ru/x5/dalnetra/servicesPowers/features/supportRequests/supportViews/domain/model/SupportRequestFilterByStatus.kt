/*
 * Status choices for SupportRequestFilter, whose default is ALL.
 */
package ru.x5.dalnetra.servicesPowers.features.supportRequests.supportViews.domain.model

enum class SupportRequestFilterByStatus {
    ALL,
    WAITING,
    WORK_IN_PROGRESS,
}
