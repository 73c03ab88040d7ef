package ru.x5.dalnetra.reporting.presentation.components.tsx.virtualStock.detail.mapper

import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.UISortOrder
import ru.x5.dalnetra.reporting.presentation.components.tsx.virtualStock.detail.model.VirtualStockOrderFieldUi
import ru.x5.dalnetra.reporting.presentation.components.tsx.virtualStock.detail.model.VirtualStockSortUi

/**
 * Мапит текущую сортировку и поле колонки в UI-сортировку.
 * @receiver текущая сортировка (может быть null)
 * @param forField поле колонки, для которой строится сортировка
 * @return направление текущей сортировки, если она по этому полю, иначе UISortOrder.DEFAULT
 */
internal fun VirtualStockSortUi?.toSortOrder(forField: VirtualStockOrderFieldUi): UISortOrder =
    if (this != null && field == forField) direction else UISortOrder.DEFAULT
