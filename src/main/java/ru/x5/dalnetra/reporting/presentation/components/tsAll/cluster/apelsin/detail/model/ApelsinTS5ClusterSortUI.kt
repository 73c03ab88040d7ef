/*
 * Pairs a sortable column with its sort direction, which defaults to UISortOrder.DEFAULT when
 * omitted.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsAll.cluster.apelsin.detail.model

import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.UISortOrder

data class ApelsinTS5ClusterSortUI(
    val field: ApelsinTS5ClusterOrderFieldUI,
    val direction: UISortOrder = UISortOrder.DEFAULT
)
