/*
 * Lays out one table row as a horizontal strip of cells, one per entry in content, each with its
 * own background and either a width resolved from columnsWidth or an equal share of leftover
 * space. Cells that span several columns push later cells' width lookups forward, so their widths
 * stay aligned with the column list.
 */
package ru.x5.dalnetra.analytics.common.ui.dataTable

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp

import ru.x5.dalnetra.analytics.common.ui.dataTable.model.CellContentInfo
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

@Composable
fun TableRow(
    content: List<CellContentInfo>,
    modifier: Modifier = Modifier,
    columnsWidth: List<Dp>? = null,
    verticalIndex: Int,
) {

    // Intrinsic max width and min height let every cell's fillMaxHeight match the tallest cell in
    // the row.
    Row(
        modifier = modifier
            .width(IntrinsicSize.Max)
            .height(IntrinsicSize.Min)
            .background(HaloTheme.colors.surface),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        var index = 0
        // Merged cells shift the index used to look up column widths
        var diff = 0
        while (index < content.size) {
            val data = content[index]
            // The width slot is offset by all merges seen so far; for example, if the first cell
            // has mergeCells 2, the cell at index 1 uses slot 3.
            val wInd = index + diff
            val column = index + 1
            val width = data.getWidth(columnsWidth, wInd)
            // Without a resolved width, the cell takes weight 1f and shares the remaining row
            // space with other such cells.
            val dimensionModifier = width?.let { Modifier.width(it) } ?: Modifier.weight(1f)
            TableCell(
                Modifier
                    .fillMaxHeight()
                    .background(data.bgColor ?: HaloTheme.colors.surface)
                    .then(dimensionModifier)
            ) {
                // Columns are passed 1-based and ignore merges, unlike the width slot.
                data.content(verticalIndex, column)
            }
            if (data.mergeCells > 0) {
                diff += data.mergeCells
            }
            index++
        }
    }
}


@Preview(showBackground = true)
@Composable
private fun TableRowPreview() {
    HaloTheme {
    }
}
