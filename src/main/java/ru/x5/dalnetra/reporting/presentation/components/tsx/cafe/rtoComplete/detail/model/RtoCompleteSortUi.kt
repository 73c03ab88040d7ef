/*
 * Pairs the sorted column with its direction to describe the table's current sort.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.cafe.rtoComplete.detail.model

import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.UISortOrder

data class RtoCompleteSortUi(
    val field: RtoCompleteOrderFieldUi,
    val direction: UISortOrder
)
