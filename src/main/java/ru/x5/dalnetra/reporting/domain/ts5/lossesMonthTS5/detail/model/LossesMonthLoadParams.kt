/*
 * Load parameters: a nullable sort, and sap, which defaults to null when omitted.
 */
package ru.x5.dalnetra.reporting.domain.ts5.lossesMonthTS5.detail.model

import ru.x5.dalnetra.reporting.domain.ts5.lossesMonthTS5.detail.sorting.LossesMonthDetailSort

data class LossesMonthLoadParams(
    val sort: LossesMonthDetailSort?,
    val sap: String? = null,
)
