/*
 * Pairs a sortable losses column with a direction to describe one table sort.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.lossesMonth.detail.model

import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.UISortOrder

data class LossesMonthSortUi(
    val field: LossesMonthOrderFieldUi,
    val direction: UISortOrder,
)
