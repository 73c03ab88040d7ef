/*
 * Describes how a support request list is narrowed. A null dateFilter means no date range, and
 * status defaults to ALL.
 */
package ru.x5.dalnetra.servicesPowers.features.supportRequests.supportViews.domain.model

import kotlinx.datetime.LocalDateTime

data class SupportRequestFilter(
    val dateFilter: DateFilter? = null,
    val status: SupportRequestFilterByStatus = SupportRequestFilterByStatus.ALL
) {

    data class DateFilter(
        val startDate: LocalDateTime,
        val endDate: LocalDateTime,
    )
}
