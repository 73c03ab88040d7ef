/*
 * Returns the stored direction only when the sort targets the given field; a null sort or any
 * other field gives UISortOrder.DEFAULT.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.defectRate.detail.mapper

import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.UISortOrder
import ru.x5.dalnetra.reporting.presentation.components.ts5.defectRate.detail.model.DefectRateOrderFieldUi
import ru.x5.dalnetra.reporting.presentation.components.ts5.defectRate.detail.model.DefectRateSortUi

fun DefectRateSortUi?.toSortOrder(forField: DefectRateOrderFieldUi): UISortOrder =
    if (this?.field == forField) direction else UISortOrder.DEFAULT
