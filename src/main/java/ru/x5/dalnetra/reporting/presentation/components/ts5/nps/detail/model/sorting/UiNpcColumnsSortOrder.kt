/*
 * Holds one UISortOrder for each column (period, store and cluster), and any order that is not
 * passed starts at UISortOrder.DEFAULT.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.nps.detail.model.sorting

import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.UISortOrder

data class UiNpcColumnsSortOrder(
    val periodOrder: UISortOrder = UISortOrder.DEFAULT,
    val storeOrder: UISortOrder = UISortOrder.DEFAULT,
    val clusterOrder: UISortOrder = UISortOrder.DEFAULT,
)
