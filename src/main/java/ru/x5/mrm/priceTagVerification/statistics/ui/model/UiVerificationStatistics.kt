/*
 * Holds one screen's verification counts with the filter type and dates. Defaults give zero
 * counts, the PLU filter and today's date.
 */
package ru.x5.mrm.priceTagVerification.statistics.ui.model

import java.time.LocalDate

internal data class UiVerificationStatistics(
    val filterType: StatisticsFilterType = StatisticsFilterType.PLU,
    val currentDate: LocalDate = LocalDate.now(),
    val filterDate: LocalDate = LocalDate.now(),
    val total: Int = 0,
    val pluTotal: Int = 0,
    val wrong: Int = 0,
    val correct: Int = 0,
    val printed: Int = 0,
    val toPrint: Int = 0
)
