/*
 * Decides which sort state a column shows. Only the column matching the current sort gets its
 * direction; every other column gets DEFAULT, and so does every column when the sort is null.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.rtoDaily.detail.mapper

import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.UISortOrder
import ru.x5.dalnetra.reporting.presentation.components.tsx.rtoDaily.detail.model.RtoDailyOrderFieldUi
import ru.x5.dalnetra.reporting.presentation.components.tsx.rtoDaily.detail.model.RtoDailySortUi

fun RtoDailySortUi?.toSortOrder(forField: RtoDailyOrderFieldUi): UISortOrder =
    if (this != null && this.field == forField) this.direction else UISortOrder.DEFAULT
