/*
 * Works out the sort order that a single table column should display.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.bakery.detail.mapper

import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.UISortOrder
import ru.x5.dalnetra.reporting.presentation.components.ts5.bakery.detail.model.BakeryOrderFieldUi
import ru.x5.dalnetra.reporting.presentation.components.ts5.bakery.detail.model.BakerySortUi

/**
 * A null sort, or a sort on another column, gives DEFAULT. For example, a PLU_NM sort asked about
 * PLU_ID returns DEFAULT.
 */
fun BakerySortUi?.toSortOrder(forField: BakeryOrderFieldUi): UISortOrder {
    return if (this != null && field == forField) {
        direction
    } else {
        UISortOrder.DEFAULT
    }
}
