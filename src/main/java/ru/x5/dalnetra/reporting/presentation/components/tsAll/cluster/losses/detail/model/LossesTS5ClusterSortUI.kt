/*
 * Holds the chosen sort column and its direction for the detail table. An unset direction is
 * DEFAULT.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsAll.cluster.losses.detail.model

import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.UISortOrder

data class LossesTS5ClusterSortUI(
    val field: LossesTS5ClusterOrderFieldUI,
    val direction: UISortOrder = UISortOrder.DEFAULT
)
