/*
 * Pairs the field the detail table is ordered by with the direction to sort it in.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.rtoDaily.detail.model

import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.UISortOrder

data class RtoDailyTS5SortUi(
    val field: RtoDailyTS5OrderFieldUi,
    val direction: UISortOrder,
)
