/*
 * Holds the current table sort; the defaults select the STORE column with DEFAULT direction and no
 * id.
 */
package ru.x5.dalnetra.analytics.health.presentation.screen.clusterHealth.model

import ru.x5.dalnetra.analytics.common.ui.dataTable.model.UISortOrder

data class ClusterHealthSortUI(
    val field: ClusterHealthOrderFieldUI = ClusterHealthOrderFieldUI.STORE,
    val direction: UISortOrder = UISortOrder.DEFAULT,
    val id: Int? = null
)
