/*
 * Lays out a table whose column widths are scaled to fill the width available. It then passes the
 * resulting widths to the content, which is placed in a Column.
 */
package ru.x5.dalnetra.analytics.common.ui.dataTable

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Composable
fun AdaptiveTableGrid(
    columnsWidth: List<Dp>,
    modifier: Modifier = Modifier,
    content: @Composable (List<Dp>) -> Unit
) {
    val columnsWidthSum = columnsWidth.fold(0.dp) { acc, width -> acc + width }

    BoxWithConstraints(modifier) {
        // For widths of 100dp and 50dp in 300dp, the ratio is 2, giving 200dp and 100dp, so the
        // proportions are kept.
        val columnsWidthInfinite = if (columnsWidthSum <= maxWidth) {
            // Columns are narrower than available space. Calculate the width
            // per fill fraction and fill each column.
            val widthPerFillFraction = maxWidth / columnsWidthSum
            columnsWidth.map { it * widthPerFillFraction }
        } else {
            // When the columns are wider than the space, they keep their given widths and are not
            // shrunk.
            columnsWidth
        }

        Column {
            content(columnsWidthInfinite)
        }
    }
}
