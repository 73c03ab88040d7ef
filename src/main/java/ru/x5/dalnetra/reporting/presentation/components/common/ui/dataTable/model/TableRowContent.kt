package ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Коструктор составления контента ячейки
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
fun cellContent(
    mergeCells: Int = 0,
    bottomBorder: Boolean = true,
    topBorder: Boolean = true,
    bgColor: Color? = null,
    width: Dp = 140.dp,
    isCellOpen: Boolean = false,
    isChecked: Boolean? = null,
    hasChildren: Boolean = false,
    level: Int = 0,
    openOrCloseRow: () -> Unit = {},
    onCheckedChange: ((Boolean) -> Unit)? = null,
    content: @Composable (width: Int, height: Int) -> Unit
): CellContentInfo {
    // Every argument after topBorder is positional, so their order must follow the constructor
    // (isCellOpen, hasChildren, isChecked). That order differs from this function's own parameter
    // list. Here isChecked defaults to null (no checkbox), while the constructor defaults it to
    // false.
    return CellContentInfo(
        mergeCells, bottomBorder = bottomBorder, topBorder = topBorder, bgColor,
        width,
        isCellOpen,
        hasChildren,
        isChecked,
        level,
        openOrCloseRow,
        onCheckedChange,
        content
    )
}

/**
 * The same cell for content that reads neither the row nor the column index.
 */
fun cellContent(
    mergeCells: Int = 0,
    bottomBorder: Boolean = true,
    topBorder: Boolean = true,
    bgColor: Color? = null,
    width: Dp = 140.dp,
    isCellOpen: Boolean = false,
    isChecked: Boolean? = null,
    hasChildren: Boolean = false,
    level: Int = 0,
    openOrCloseRow: () -> Unit = {},
    onCheckedChange: ((Boolean) -> Unit)? = null,
    content: @Composable () -> Unit
): CellContentInfo = cellContent(
    mergeCells, bottomBorder, topBorder, bgColor, width, isCellOpen, isChecked, hasChildren, level,
    openOrCloseRow, onCheckedChange,
) { _, _ -> content() }
