/*
 * Pairs a performance order field with a sort direction to describe one table sort.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts4.performance.detail.model

import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.UISortOrder

data class PerformanceSortUi(
    val field: PerformanceOrderFieldUi,
    val direction: UISortOrder
    )
