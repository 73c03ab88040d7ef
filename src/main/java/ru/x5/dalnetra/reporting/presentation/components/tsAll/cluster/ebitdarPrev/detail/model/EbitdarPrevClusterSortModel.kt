/*
 * Pairs a single sortable column with its direction, so one sort applies at a time.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsAll.cluster.ebitdarPrev.detail.model

import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.UISortOrder

data class EbitdarPrevClusterSortModel(
    val field: EbitdarPrevClusterSortField,
    val direction: UISortOrder,
)
