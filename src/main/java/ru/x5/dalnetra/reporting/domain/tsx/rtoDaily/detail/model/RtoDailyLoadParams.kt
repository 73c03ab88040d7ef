/*
 * Query for loading daily RTO rows; page defaults to 1 and every other filter is optional.
 */
package ru.x5.dalnetra.reporting.domain.tsx.rtoDaily.detail.model

import kotlinx.datetime.LocalDate

data class RtoDailyLoadParams(
    val page: Int = 1,
    val pageSize: Int? = null,
    val dateFrom: LocalDate? = null,
    val dateTo: LocalDate? = null,
    val sort: RtoSort? = null,
    val sap: String? = null,
)
