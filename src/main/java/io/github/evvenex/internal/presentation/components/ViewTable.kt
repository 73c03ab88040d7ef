package io.github.evvenex.internal.presentation.components

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import io.github.evvenex.internal.domain.database.RowItem
import io.github.evvenex.internal.domain.database.SchemaItem

/**
 * A grid of database rows: a header row, then one row per item, each led by its delete cell.
 * Every column is as wide as its widest cell (up to 300 dp), every row as high as its highest.
 */
@Composable
internal fun ViewTable(
    schema: List<SchemaItem>,
    items: List<RowItem>,
    isSortable: Boolean,
    viewHeaderCell: @Composable (SchemaItem, Int, Int) -> Unit,
    viewRowCell: @Composable (RowItem, SchemaItem, Int, Int) -> Unit,
    deleteCell: @Composable (RowItem, Int) -> Unit,
    footer: @Composable () -> Unit,
) {
    val columnCount = schema.size + 1
    val columnWidths = remember(schema) { mutableStateMapOf<Int, Int>() }
    val rowHeights = remember(schema, items) { mutableStateMapOf<Int, Int>() }
    val accumWidths = remember { mutableStateOf(listOf(0)) }
    val accumHeights = remember { mutableStateOf(listOf(0)) }
    val maxCellWidth = with(LocalDensity.current) { 300.dp.roundToPx() }
    val maxCellHeight = with(LocalDensity.current) { 120.dp.roundToPx() }
    val policy = remember(columnCount, maxCellWidth, maxCellHeight, columnWidths, rowHeights) {
        TableMeasurePolicy(columnCount, columnWidths, rowHeights, maxCellWidth, maxCellHeight, accumWidths, accumHeights)
    }
    Column {
        Layout(
            modifier = Modifier.horizontalScroll(rememberScrollState()),
            measurePolicy = policy,
            content = {
                Box {}
                schema.forEachIndexed { column, item ->
                    if (isSortable) viewHeaderCell(item, 0, column) else Box { viewHeaderCell(item, 0, column) }
                }
                items.forEachIndexed { row, line ->
                    Box { deleteCell(line, row) }
                    schema.forEachIndexed { column, item -> viewRowCell(line, item, row, column) }
                }
            },
        )
        footer()
    }
}
