/*
 * Field name and direction strings sent to the API as sort parameters.
 */
package ru.x5.dalnetra.reporting.data.ts5.lossesMonthTS5.detail.sorting.model

internal data class LossesMonthSortData(
    val field: String,
    val direction: String?,
)
