package ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Контент ячейки
 *
 * @param mergeCells количество ячеек, которые нужно объединить с текущей
 * @param hasChildren имееет ли дочернии строки
 * @param isChecked состояние флаг для реализации множественного выбора строк.
 * <b>null</b> - показывать флаг нельзя,
 * <b>false</b> - флаг не установлен,
 * <b>true</b> - флаг установлен
 * @param isCellOpen открыта ли дочерняя таблица для текущей ячейки
 * @param level уровень в иерархи
 * @param onCheckedChange функция вызываемая при изменении состояни флага выбора.
 * Если значение == null, то не показывает поле выбора
 * @param openOrCloseRow функция, которая открывает или закрывает дочернии строки, если они есть.
 * @param content контент
 */
data class CellContentInfo(
    val mergeCells: Int = 0,
    val bottomBorder: Boolean = true,
    val topBorder: Boolean = true,
    val bgColor: Color? = null,
    val width: Dp = 140.dp,
    val isCellOpen: Boolean = false,
    val hasChildren: Boolean = false,
    val isChecked: Boolean? = false,
    val level: Int = 0,
    val openOrCloseRow: () -> Unit = {},
    val onCheckedChange: ((Boolean) -> Unit)? = null,
    val content: @Composable (width: Int, height: Int) -> Unit
) {

    // Null list gives null. With mergeCells == 0 it is the width at index. Otherwise it sums
    // columns index..index + mergeCells inclusive (mergeCells + 1 columns). Widths [100, 120, 80]
    // with index 0 and mergeCells 1 give 220dp.
    fun getWidth(listOfWidths: List<Dp>?, index: Int): Dp? {
        return listOfWidths?.run {
            if (mergeCells == 0) getOrNull(
                index
            ) else {
                // An index outside the list gives null even when merging. Merged columns past the
                // end add 0dp, so index 1 with mergeCells 2 gives 120 + 80 + 0 = 200dp.
                getOrNull(index)?.let {
                    var result = 0.dp
                    for (i in index..index + mergeCells) {
                        result = result.plus(getOrNull(i) ?: 0.dp)
                    }
                    result
                }
            }
        }
    }
}
