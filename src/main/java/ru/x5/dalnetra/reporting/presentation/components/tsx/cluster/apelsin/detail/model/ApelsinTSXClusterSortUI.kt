/*
 * Pairs a sortable column with a direction, which is UISortOrder.DEFAULT unless one is given.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.cluster.apelsin.detail.model

import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.UISortOrder

data class ApelsinTSXClusterSortUI(
    val field: ApelsinTSXClusterOrderFieldUI,
    val direction: UISortOrder = UISortOrder.DEFAULT,
)
