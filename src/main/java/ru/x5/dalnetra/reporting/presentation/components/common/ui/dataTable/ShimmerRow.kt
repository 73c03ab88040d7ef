package ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable

import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.CellContentInfo
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.cellContent

/**
 * @param size - Количество ячеек или столбцов
 * @return Возвращает строку с ячейками с поддержкой Shimmer
 */
fun shimmerRow(size: Int?): List<CellContentInfo> {
    // Null returns an empty list. Zero or negative sizes also give an empty list, because 1..it is
    // then empty.
    return size?.let {
        (1..it).map {
            cellContent {
                ShimmerCell()
            }
        }
    } ?: emptyList()
}
