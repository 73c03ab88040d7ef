/*
 * Returns the stored direction only when the sort is on forField, otherwise DEFAULT; a sort on
 * LOSSES gives DEFAULT for RTO, and a null sort gives DEFAULT for every field.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.losses.detail.mapper

import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.UISortOrder
import ru.x5.dalnetra.reporting.presentation.components.tsx.losses.detail.model.LossesOrderFieldUi
import ru.x5.dalnetra.reporting.presentation.components.tsx.losses.detail.model.LossesSortUi

internal fun LossesSortUi?.toSortOrder(
    forField: LossesOrderFieldUi
): UISortOrder = if (this?.field == forField) {
    direction
} else {
    UISortOrder.DEFAULT
}
