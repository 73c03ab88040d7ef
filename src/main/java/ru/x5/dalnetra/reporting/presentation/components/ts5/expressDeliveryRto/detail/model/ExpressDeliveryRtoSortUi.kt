/*
 * Pairs an ExpressDeliveryRtoOrderFieldUi with a UISortOrder direction to describe a single sort
 * setting.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.expressDeliveryRto.detail.model

import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.UISortOrder

data class ExpressDeliveryRtoSortUi(
    val field: ExpressDeliveryRtoOrderFieldUi,
    val direction: UISortOrder,
)
