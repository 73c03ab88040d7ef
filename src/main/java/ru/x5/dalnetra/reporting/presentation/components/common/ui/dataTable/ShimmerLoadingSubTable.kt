package ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable

import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.CellContentInfo
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.cellContent

/**
 * @param countColum - Количество ячеек или столбцов
 * @return Возвращает строку с ячейками с поддержкой Shimmer
 */
fun shimmerLoadingSubTable(countColum: Int): List<List<CellContentInfo>> {
    // A negative countColum makes this constructor throw. Zero still yields one row with no cells.
    val listShimmer = ArrayList<CellContentInfo>(countColum)
    repeat(countColum) {
        listShimmer.add(cellContent { ShimmerCell() })
    }
    // Always a table of exactly one row.
    return listOf(listShimmer)
}
