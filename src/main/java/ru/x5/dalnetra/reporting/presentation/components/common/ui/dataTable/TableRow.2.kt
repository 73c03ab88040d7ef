package ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable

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
import androidx.compose.ui.unit.Dp

import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.CellContentInfo

/**
 * Composable-функция отрисовки строки таблицы.
 *
 * @param content список с содержимым ячеек с деталями отображения.
 * @param columnsWidth (опционально) настраиваемые значения ширины для каждой ячейки.
 * @param verticalIndex (опционально) индекс строки таблицы начиная с 0 или -1, если индекс не важен.
 * @param horizontalOffset (опционально) сдвиг для нумерации колонок
 * */
@Composable
fun TableRow(
    content: List<CellContentInfo>,
    modifier: Modifier = Modifier,
    columnsWidth: List<Dp>? = null,
    verticalIndex: Int = -1,
    horizontalOffset: Int = 1,
) {
    // Min intrinsic height plus fillMaxHeight on each cell makes every cell as tall as the tallest
    // one.
    Row(
        modifier = modifier
            .width(IntrinsicSize.Max)
            .height(IntrinsicSize.Min)
            .background(HaloTheme.colors.surface),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        var index = 0
        // diff holds the sum of mergeCells of earlier cells, so width lookups skip the columns
        // they span. For example, if cell 0 has mergeCells = 2, cell 1 reads columnsWidth at 1 + 2
        // = 3.
        var diff = 0

        while (index < content.size) {
            val cell = content[index]

            // объединённые ячейки сдвигают индекс ширины колонки
            val width = cell.getWidth(columnsWidth, index + diff)

            // Cells with no width share the leftover row space equally.
            val dimensions = if (width != null) {
                Modifier
                    .width(width)
            } else {
                Modifier
                    .weight(1f)
            }

            TableCell(
                modifier = Modifier
                    .fillMaxHeight()
                    .background(cell.bgColor ?: HaloTheme.colors.surface)
                    .then(dimensions),
                topBorder = cell.topBorder,
                bottomBorder = cell.bottomBorder,
            ) {
                // The column number ignores diff. With the default horizontalOffset of 1, cells
                // get 1, 2, 3… even after merges.
                cell.content.invoke(verticalIndex, index + horizontalOffset)
            }

            // Zero or negative mergeCells leaves the shift unchanged.
            if (cell.mergeCells > 0) diff += cell.mergeCells
            index++
        }
    }
}
