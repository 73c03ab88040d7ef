/*
 * Describes filter criteria for support requests, defaulting to a null date range and status ALL.
 */
package ru.x5.una.features.supportrequestsview.domain.model

import java.time.LocalDateTime

data class SupportRequestFilter(
    val dateFilter: DateFilter? = null,
    val status: SupportRequestFilterByStatus = SupportRequestFilterByStatus.ALL
) {

    /**
     * When a date range is given, both its start and end are required.
     */
    data class DateFilter(
        val startDate: LocalDateTime,
        val endDate: LocalDateTime
    )
}
