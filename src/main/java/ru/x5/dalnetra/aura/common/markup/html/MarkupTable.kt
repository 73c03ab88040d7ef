/*
 * Renders a parsed markup table as a horizontally scrollable grid of cells. MarkupTable turns the
 * block into placements, gives each cell its starting inline-image index and passes a per-cell
 * composable to TableLayout. TableLayout subcomposes every cell, fits column widths from declared
 * minimums and intrinsic widths, measures each cell at its spanned width, derives row heights,
 * then subcomposes a decoration layer covering the whole table and places it under the cells.
 * Measurables, placeables, bounds and image offsets are all matched to placements by list index.
 */
package ru.x5.dalnetra.aura.common.markup.html

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Clamp bounds handed to columnWidths; MAX_COLUMN_WIDTH is also the width cell content is told it
 * has.
 */
private val MIN_COLUMN_WIDTH = 64.dp
private val MAX_COLUMN_WIDTH = 240.dp
private val CELL_PADDING = 8.dp

/**
 * A full table. Cell placement comes from [toGrid], so rowspan/colspan tables align; a table without
 * placements renders nothing. When the table is wider than the viewport it scrolls horizontally.
 * Owns its own inline image ids: [firstImageIndex] is the table's position in the article's
 * inline-image order, cell images follow from there.
 */
@Composable
internal fun MarkupTable(
    table: MarkupBlock.Table,
    availableWidth: Dp,
    style: MarkupStyle,
    options: MarkupParseOptions,
    firstImageIndex: Int,
    modifier: Modifier = Modifier,
    onImageClick: ((String, Int) -> Unit)? = null,
    onLinkClick: ((String) -> Unit)? = null,
) {
    // Recomputed only when the table or parse options change.
    val grid = remember(table, options) { table.toGrid(options) }
    if (grid.placements.isEmpty()) return

    // Running sum that gives each placement the image index before its own images, e.g.
    // firstImageIndex 3 and cells with 2, 0 and 1 images give offsets 3, 5 and 5.
    val cellImageOffsets = remember(grid, firstImageIndex) {
        var offset = firstImageIndex
        grid.placements.map { placement ->
            offset.also { offset += placement.cell.content.imageUrls().size }
        }
    }

    // The layout's width comes from its column widths rather than the incoming constraints, so a
    // table wider than the viewport overflows into this scroll.
    Box(modifier = modifier.horizontalScroll(rememberScrollState())) {
        TableLayout(
            grid = grid,
            columnMinWidthsDp = table.columnMinWidthsDp,
            tableMinWidthDp = table.minWidthDp,
            viewportWidth = availableWidth,
            borderColor = style.tableBorderColor,
            headerColor = style.tableHeaderBackground,
            borderWidth = style.tableBorderWidth,
            cellContent = { index ->
                val placement = grid.placements[index]
                MarkupBlocksColumn(
                    blocks = placement.cell.content,
                    availableWidth = MAX_COLUMN_WIDTH,
                    style = style,
                    options = options,
                    firstImageIndex = cellImageOffsets[index],
                    modifier = Modifier.padding(CELL_PADDING),
                    onImageClick = onImageClick,
                    onLinkClick = onLinkClick,
                )
            },
        )
    }
}

/**
 * Table skeleton as one custom layout: pass 1 measures the cell contents in a subcomposition and
 * fits column widths via [columnWidths], pass 2 places them on cumulative column/row offsets and
 * draws the grid and header fills behind them; spanned cells get the width/height of all spanned
 * columns/rows.
 */
@Composable
private fun TableLayout(
    grid: TableGrid,
    columnMinWidthsDp: List<Int?>,
    tableMinWidthDp: Int?,
    viewportWidth: Dp,
    borderColor: Color,
    headerColor: Color,
    borderWidth: Dp,
    cellContent: @Composable (Int) -> Unit,
) {
    SubcomposeLayout { constraints ->
        val cellMeasurables = subcompose(TableSlot.CELLS) {
            // One cellContent call per placement, in placement order, which is what lets later
            // code look up a placement by its measurable's index.
            for (index in grid.placements.indices) cellContent(index)
        }

        // Columns without a declared width, or past the end of the declared list, get 0 and so
        // impose no minimum of their own.
        val minWidths = List(grid.columnCount) { column ->
            columnMinWidthsDp.getOrNull(column)?.dp?.roundToPx() ?: 0
        }
        // Widest unwrapped width each cell wants; cells that cannot report one count as 0.
        val intrinsicWidths = cellMeasurables.map { measurable -> measurable.intrinsicWidthOrZero() }
        val columnWidthPx = columnWidths(
            columnCount = grid.columnCount,
            placements = grid.placements,
            declaredMinWidthsPx = minWidths,
            intrinsicWidthsPx = intrinsicWidths,
            minColumnPx = MIN_COLUMN_WIDTH.roundToPx(),
            maxColumnPx = MAX_COLUMN_WIDTH.roundToPx(),
            tableMinWidthPx = tableMinWidthDp?.dp?.roundToPx() ?: 0,
            viewportWidthPx = viewportWidth.roundToPx(),
        )
        // Offsets act as prefix sums: entry i is the left edge of column i and the last entry is
        // the table's total width.
        val columnOffsets = cumulativeOffsets(columnWidthPx)
        val tableWidth = columnOffsets.last()

        val cellPlaceables = cellMeasurables.mapIndexed { index, measurable ->
            val placement = grid.placements[index]
            // The span end is clamped to columnCount, so a colspan running past the last column
            // stops at the table edge, e.g. column 2 with colSpan 3 in 4 columns takes offsets[4]
            // minus offsets[2].
            val cellWidth = columnOffsets[(placement.column + placement.colSpan).coerceAtMost(grid.columnCount)] -
                columnOffsets[placement.column]
            // Width is fixed to the spanned columns while height stays free, so the cell reports
            // how tall it needs to be.
            measurable.measure(Constraints(minWidth = cellWidth, maxWidth = cellWidth))
        }

        // Row heights from cells that start in them, then spanned cells grow their last row if short.
        val rowHeight = IntArray(grid.rowCount)
        for ((index, placeable) in cellPlaceables.withIndex()) {
            val placement = grid.placements[index]
            // First pass uses only single-row cells, so spanned cells do not inflate rows they
            // merely pass through.
            if (placement.rowSpan == 1 && placeable.height > rowHeight[placement.row]) {
                rowHeight[placement.row] = placeable.height
            }
        }
        for ((index, placeable) in cellPlaceables.withIndex()) {
            val placement = grid.placements[index]
            if (placement.rowSpan > 1) {
                val span = placement.row until (placement.row + placement.rowSpan).coerceAtMost(grid.rowCount)
                val current = span.sumOf { rowHeight[it] }
                // Any shortfall goes to the last spanned row, e.g. rows of 40 and 30 under a
                // 100-tall spanning cell make the last row 60.
                if (placeable.height > current) rowHeight[span.last] += placeable.height - current
            }
        }
        val rowOffsets = cumulativeOffsets(rowHeight)
        val tableHeight = rowOffsets.last()

        // Bounds use the same clamped offsets as measurement, so borders and header fills match
        // the cells' placed areas.
        val cellBounds = grid.placements.map { placement ->
            CellBounds(
                left = columnOffsets[placement.column].toFloat(),
                top = rowOffsets[placement.row].toFloat(),
                width = (columnOffsets[(placement.column + placement.colSpan).coerceAtMost(grid.columnCount)] -
                    columnOffsets[placement.column]).toFloat(),
                height = (rowOffsets[(placement.row + placement.rowSpan).coerceAtMost(grid.rowCount)] -
                    rowOffsets[placement.row]).toFloat(),
                isHeader = placement.cell.isHeader,
            )
        }
        // Decorations are subcomposed only after rows and columns are known, since their geometry
        // depends on them, and are measured to exactly the table's size.
        val decorations = subcompose(TableSlot.DECORATIONS) {
            TableDecorations(cellBounds, borderColor, headerColor, borderWidth.toPx())
        }.map { it.measure(Constraints.fixed(tableWidth, tableHeight)) }

        layout(tableWidth, tableHeight) {
            // Placed before the cells so header fills and borders draw beneath cell content.
            for (decoration in decorations) decoration.place(0, 0)
            for ((index, placeable) in cellPlaceables.withIndex()) {
                val placement = grid.placements[index]
                placeable.place(columnOffsets[placement.column], rowOffsets[placement.row])
            }
        }
    }
}

/** Intrinsic width of a cell, or 0 when it can't be queried. */
private fun Measurable.intrinsicWidthOrZero(): Int =
    try {
        // A failed query becomes 0, which leaves the column width to the declared and minimum
        // widths.
        maxIntrinsicWidth(Constraints.Infinity)
    } catch (e: IllegalStateException) {
        0
    }

/** Fills header cells' backgrounds and strokes every cell's border. */
@Composable
private fun TableDecorations(
    bounds: List<CellBounds>,
    borderColor: Color,
    headerColor: Color,
    borderWidthPx: Float,
) {
    Spacer(
        modifier = Modifier
            .fillMaxSize()
            .drawBehind {
                for (cell in bounds) {
                    val topLeft = Offset(cell.left.toFloat(), cell.top.toFloat())
                    val size = Size(cell.width.toFloat(), cell.height.toFloat())
                    if (cell.isHeader) drawRect(headerColor, topLeft, size)
                    // Every cell strokes its own full rectangle, so edges shared by neighbouring
                    // cells are drawn twice on the same line.
                    drawRect(borderColor, topLeft, size, style = Stroke(borderWidthPx))
                }
            },
    )
}
