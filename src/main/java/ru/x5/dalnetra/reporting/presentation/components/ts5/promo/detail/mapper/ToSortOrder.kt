/*
 * Picks the direction one table column should show. It is the active direction only when the
 * current sort targets that column, otherwise DEFAULT, including when the sort is null.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.promo.detail.mapper

import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.UISortOrder
import ru.x5.dalnetra.reporting.presentation.components.ts5.promo.detail.model.PromoOrderFieldUi
import ru.x5.dalnetra.reporting.presentation.components.ts5.promo.detail.model.PromoSortUi

fun PromoSortUi?.toSortOrder(forField: PromoOrderFieldUi): UISortOrder =
    if (this?.field == forField) this.direction else UISortOrder.DEFAULT
