/*
 * A named period with start and end dates, each field nullable.
 */
package ru.x5.dalnetra.reporting.domain.tsx.ebitdarPrev.detail.model

import kotlinx.datetime.LocalDate

data class EbitdarPrevPeriodsMonthTSXModel(
    val dateFrom: LocalDate?,
    val dateTo: LocalDate?,
    val name: String?
)
