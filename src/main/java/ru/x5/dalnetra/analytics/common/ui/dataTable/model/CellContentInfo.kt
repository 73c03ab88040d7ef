/*
 * Holds a table cell's span, background, fallback width, tree-row flags and toggle callback, plus
 * composable content drawn from row and column indices.
 */
package ru.x5.dalnetra.analytics.common.ui.dataTable.model

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

data class CellContentInfo(
    val mergeCells: Int = 0,
    val bgColor: Color? = null,
    val width: Dp = 140.dp,
    val isCellOpen: Boolean = false,
    val hasChildren: Boolean = false,
    val level: Int = 0,
    val openOrCloseRow: () -> Unit = {},
    val content: @Composable (Int, Int) -> Unit
) {
    // Null if the list is null or index is out of range; unmerged cells take listOfWidths[index],
    // merged ones sum index through index + mergeCells inclusive, counting missing entries as
    // 0.dp, e.g. [100, 50, 30], index 0, mergeCells 2 gives 180.dp.
    fun getWidth(listOfWidths: List<Dp>?, index: Int): Dp? =
        mergeCells
            .takeIf { it == 0 }
            ?.let {
                listOfWidths?.getOrNull(index)
            }
            ?: listOfWidths
                ?.getOrNull(index)
                ?.let {
                    (index..(index + mergeCells))
                        .fold(0.dp) { res, ind -> res + (listOfWidths.getOrNull(ind) ?: 0.dp) }
                }
}
