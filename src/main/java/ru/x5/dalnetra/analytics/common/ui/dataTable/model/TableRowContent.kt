/*
 * Provides a factory that forwards every argument to CellContentInfo with identical defaults,
 * naming the content lambda's parameters row and column for callers.
 */
package ru.x5.dalnetra.analytics.common.ui.dataTable.model

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

fun cellContent(
    mergeCells: Int = 0,
    bgColor: Color? = null,
    width: Dp = 140.dp,
    isCellOpen: Boolean = false,
    hasChildren: Boolean = false,
    level: Int = 0,
    openOrCloseRow: () -> Unit = {},
    content: @Composable (row: Int, column: Int) -> Unit
) = CellContentInfo(
    mergeCells = mergeCells,
    bgColor = bgColor,
    width = width,
    isCellOpen = isCellOpen,
    hasChildren = hasChildren,
    level = level,
    openOrCloseRow = openOrCloseRow,
    content = content
)
