/*
 * Works out which sort indicator a single column header should show.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.expressDeliveryRto.detail.mapper

import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.UISortOrder
import ru.x5.dalnetra.reporting.presentation.components.ts5.expressDeliveryRto.detail.model.ExpressDeliveryRtoOrderFieldUi
import ru.x5.dalnetra.reporting.presentation.components.ts5.expressDeliveryRto.detail.model.ExpressDeliveryRtoSortUi

/**
 * Returns the active direction only when a sort exists and targets forField. A null sort, or one
 * on another field, gives DEFAULT.
 */
internal fun ExpressDeliveryRtoSortUi?.toSortOrder(forField: ExpressDeliveryRtoOrderFieldUi): UISortOrder =
    if (this != null && field == forField) direction else UISortOrder.DEFAULT
