/*
 * Lays out one table row as a horizontal run of cells, each drawn through LazyTableCell with its
 * own background, border flags and width. TableRow walks the cell list in order and keeps a
 * running count of merged columns, so each cell reads its width from the matching slot of the
 * column widths list. It passes each cell's content lambda the row index and a shifted column
 * number. TableRowKt holds a composable sample that renders two such rows on a fixed-size surface.
 */
@file:JvmName("TableRowComposables")

package ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable

import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.lazyDataTable.LazyTableCell
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.x5.dalnetra.analytics.common.ui.ColorizedText
import ru.x5.dalnetra.analytics.common.ui.UISignedValueState
import ru.x5.dalnetra.analytics.common.ui.dataTable.TableRow
import ru.x5.dalnetra.analytics.common.ui.dataTable.model.cellContent
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.Question
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.ui.unit.Dp
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.CellContentInfo

object TableRowKt {

    /**
     * Sample content: two rows that share the same seven column widths and both pass row index 1;
     * the first row has four cells and the second has seven.
     */
    val content = @Composable {
        Column(
            modifier = Modifier
                .background(HaloTheme.colors.surface)
                .size(700.dp, 300.dp)
                .padding(10.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            TableRow(
                listOf(
                    cellContent { _, _ ->
                        Text("Ячейка 11")
                    },
                    cellContent(1) { _, _ ->
                        HaloIcons.X24.Question.Icon(
                        )
                    },
                    cellContent(1) { _, _ ->
                        Text("Ячейка12")
                    },
                    cellContent(1) { _, _ ->
                        Text("Ячейка13")
                    }
                ),
                columnsWidth = listOf(100.dp, 50.dp, 50.dp, 50.dp, 50.dp, 50.dp, 50.dp),
                verticalIndex = 1
            )
            TableRow(
                listOf(
                    cellContent(bgColor = HaloTheme.colors.surface) { _, _ ->
                        ColorizedText(
                            value = UISignedValueState.Negative("100")
                        )
                    },
                    cellContent { _, _ ->
                        HaloIcons.X24.Question.Icon(
                        )
                    },
                    cellContent { _, _ ->
                        Text("xz")
                    },
                    cellContent { _, _ ->
                        Text("Ячейка23")
                    },
                    cellContent { _, _ ->
                        Text("Ячейка24")
                    },
                    cellContent { _, _ ->
                        Text("Ячейка25")
                    },
                    cellContent { _, _ ->
                        Text("Ячейка26")
                    }
                ),
                columnsWidth = listOf(100.dp, 50.dp, 50.dp, 50.dp, 50.dp, 50.dp, 50.dp),
                verticalIndex = 1
            )
        }
    }
}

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
    // Max intrinsic width sizes the row to its cells. Min intrinsic height sets the row to the
    // tallest cell's minimum height, which lets fillMaxHeight on every cell give equal heights.
    Row(
        modifier = modifier
            .width(IntrinsicSize.Max)
            .height(IntrinsicSize.Min)
            .background(HaloTheme.colors.surface),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // index is the position in content; diff is the number of extra columns already taken by
        // merged cells, so index + diff is the current cell's slot in columnsWidth.
        var index = 0
        var diff = 0

        while (index < content.size) {
            val cell = content[index]
            // Copied to a val because index keeps changing in the loop, and the content lambda
            // below must see this cell's own position.
            val cellIndex = index

            // объединённые ячейки сдвигают индекс ширины колонки
            val width = cell.getWidth(columnsWidth, index + diff)

            // A null width gives the cell weight(1f), so all unsized cells share the leftover row
            // space equally; otherwise the cell is fixed at that width.
            val dimensions = if (width != null) {
                Modifier
                    .width(width)
            } else {
                Modifier
                    .weight(1f)
            }

            // The background falls back to the theme surface when the cell has no bgColor.
            LazyTableCell(
                modifier = Modifier
                    .fillMaxHeight()
                    .background(cell.bgColor ?: HaloTheme.colors.surface)
                    .then(dimensions),
                showTopBorder = cell.topBorder,
                showBottomBorder = cell.bottomBorder,
            ) {
                // The column number is the list position plus horizontalOffset and ignores merges;
                // with the default offset of 1, the first cell gets 1.
                cell.content.invoke(verticalIndex, cellIndex + horizontalOffset)
            }

            // Only positive mergeCells move later width slots. Example: mergeCells of 0, 1, 0 give
            // width slots 0, 1 and 3, so slot 2 is skipped.
            if (cell.mergeCells > 0) diff += cell.mergeCells
            index++
        }
    }
}
