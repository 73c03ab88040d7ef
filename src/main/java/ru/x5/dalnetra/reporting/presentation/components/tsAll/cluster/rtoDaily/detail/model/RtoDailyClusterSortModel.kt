/*
 * Pairs the sorted column with its direction, forming the table's single active sort.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsAll.cluster.rtoDaily.detail.model

import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.UISortOrder

data class RtoDailyClusterSortModel(
    val field: RtoDailyClusterSortField,
    val direction: UISortOrder,
)
