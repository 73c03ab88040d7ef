/*
 * Converts virtual stock sort settings between the domain layer and the UI layer, in both
 * directions. Each enum constant maps to the constant of the same name. A full sort is rebuilt
 * from its field and its direction, and the direction goes through the shared data table
 * converters.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.virtualStock.detail.mapper

import ru.x5.dalnetra.reporting.domain.tsx.virtualStock.detail.model.VirtualStockOrderField
import ru.x5.dalnetra.reporting.domain.tsx.virtualStock.detail.model.VirtualStockSort
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.toDomain
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.toUi
import ru.x5.dalnetra.reporting.presentation.components.tsx.virtualStock.detail.model.VirtualStockOrderFieldUi
import ru.x5.dalnetra.reporting.presentation.components.tsx.virtualStock.detail.model.VirtualStockSortUi

/**
 * The when has no else branch, so adding a constant to either enum stops compilation until a
 * matching branch is added here.
 */
internal fun VirtualStockOrderField.toUi(): VirtualStockOrderFieldUi = when (this) {
    VirtualStockOrderField.PLU -> VirtualStockOrderFieldUi.PLU
    VirtualStockOrderField.NAME -> VirtualStockOrderFieldUi.NAME
    VirtualStockOrderField.UI3 -> VirtualStockOrderFieldUi.UI3
    VirtualStockOrderField.VIRTUAL_QTY -> VirtualStockOrderFieldUi.VIRTUAL_QTY
    VirtualStockOrderField.VIRTUAL_SUM -> VirtualStockOrderFieldUi.VIRTUAL_SUM
    VirtualStockOrderField.LAST_SALES -> VirtualStockOrderFieldUi.LAST_SALES
    VirtualStockOrderField.LAST_SUPPLY -> VirtualStockOrderFieldUi.LAST_SUPPLY
    VirtualStockOrderField.STOCK -> VirtualStockOrderFieldUi.STOCK
}

/**
 * Field and direction convert independently of each other, and the direction uses the shared data
 * table mapper.
 */
internal fun VirtualStockSort.toUi(): VirtualStockSortUi = VirtualStockSortUi(
    field = field.toUi(),
    direction = direction.toUi(),
)

/**
 * Mirror of the field toUi above: converting any of the eight fields to UI and back yields the
 * same constant.
 */
internal fun VirtualStockOrderFieldUi.toDomain(): VirtualStockOrderField = when (this) {
    VirtualStockOrderFieldUi.PLU -> VirtualStockOrderField.PLU
    VirtualStockOrderFieldUi.NAME -> VirtualStockOrderField.NAME
    VirtualStockOrderFieldUi.UI3 -> VirtualStockOrderField.UI3
    VirtualStockOrderFieldUi.VIRTUAL_QTY -> VirtualStockOrderField.VIRTUAL_QTY
    VirtualStockOrderFieldUi.VIRTUAL_SUM -> VirtualStockOrderField.VIRTUAL_SUM
    VirtualStockOrderFieldUi.LAST_SALES -> VirtualStockOrderField.LAST_SALES
    VirtualStockOrderFieldUi.LAST_SUPPLY -> VirtualStockOrderField.LAST_SUPPLY
    VirtualStockOrderFieldUi.STOCK -> VirtualStockOrderField.STOCK
}

/**
 * Inverse of VirtualStockSort.toUi. The field round-trips unchanged, while the direction depends
 * on the shared data table converters.
 */
internal fun VirtualStockSortUi.toDomain(): VirtualStockSort = VirtualStockSort(
    field = field.toDomain(),
    direction = direction.toDomain(),
)
