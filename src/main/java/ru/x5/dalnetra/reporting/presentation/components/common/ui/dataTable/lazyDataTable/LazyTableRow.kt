/*
 * Lays out one table row as cells side by side, each cell getting an explicit column width when
 * one is found and otherwise an equal share of the remaining space. Cells that merge columns push
 * later cells further along the width list.
 */
package ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.lazyDataTable

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.CellContentInfo

@Composable
internal fun LazyTableRow(
    content: List<CellContentInfo>,
    verticalIndex: Int,
    modifier: Modifier = Modifier,
    columnsWidth: List<Dp>? = null
) {
    // The intrinsic height makes the row as tall as its tallest cell's minimum height, so
    // fillMaxHeight stretches every cell to that same height.
    Row(
        modifier = modifier
            .width(IntrinsicSize.Max)
            .height(IntrinsicSize.Min)
            .background(HaloTheme.colors.surface)
    ) {
        var index = 0
        // Merged cells shift the column index used to look up widths.
        var diff = 0
        while (index < content.size) {
            val it = content[index]
            // For example, if cell 0 has mergeCells 2, cell 1 looks up width index 3.
            val wInd = index + diff
            val cellModifier =
                it.getWidth(columnsWidth, wInd)?.let { width -> Modifier.width(width) }
                    ?: Modifier.weight(1f)
            LazyTableCell(
                modifier = Modifier
                    .fillMaxHeight()
                    .background(it.bgColor ?: HaloTheme.colors.surface)
                    .then(cellModifier),
                showTopBorder = it.topBorder,
                showBottomBorder = it.bottomBorder,
            ) {
                // Content receives a 1-based cell position that does not include the merge offset.
                it.content(verticalIndex, index + 1)
            }

            // Zero or negative merge counts leave the offset unchanged.
            if (it.mergeCells > 0) {
                diff += it.mergeCells
            }
            index++
        }
    }
}
