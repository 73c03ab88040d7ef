/*
 * Draws a vertically scrolling data table whose first column stays fixed while the other columns
 * scroll sideways together. TableGrid puts the header rows in a sticky header, adds one lazy item
 * per content row and an optional loader at the end. Each row goes through PinnedFirstCellRow,
 * which splits off the first cell and its width and hands the rest to TableRow. Every row gets the
 * same ScrollState, so all rows, headers included, scroll horizontally in step. ExpandableCell
 * draws the pinned cell with indentation, an optional checkbox, the cell content and a chevron for
 * rows that have children.
 */
package ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import ru.x5.dalnetra.analytics.common.ui.dataTable.TableLoader
import ru.x5.dalnetra.aura.common.ui.ds.components.control.HaloCheckbox
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.lazyDataTable.LazyTableCell
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.x16.chevron1Down
import ru.x5.dalnetra.aura.common.ui.ds.icons.x16.chevron1Up
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.reporting.presentation.components.common.WidgetType
import ru.x5.dalnetra.reporting.presentation.components.common.autoTesting.locators.ReportingLocatorType
import ru.x5.dalnetra.reporting.presentation.components.common.autoTesting.locators.TableLocatorInfo
import ru.x5.dalnetra.reporting.presentation.components.common.autoTesting.locators.WidgetLocatorInfo
import ru.x5.dalnetra.reporting.presentation.components.common.autoTesting.locators.detailsLocator
import ru.x5.dalnetra.reporting.presentation.components.common.autoTesting.locators.tablesLocator
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.CellContentInfo
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.cellContent

/**
 * Cells and widths are matched by position, so columnWidth should line up with each row.
 * columnWidth and every header and content row must be non-empty, because first() throws
 * NoSuchElementException on an empty list.
 */
@Composable
internal fun TableGrid(
    headers: List<List<CellContentInfo>>,
    content: List<List<CellContentInfo>>,
    columnWidth: List<Dp>,
    widgetType: WidgetType,
    modifier: Modifier = Modifier,
    lazyListState: LazyListState = rememberLazyListState(),
    horizontalScrollState: ScrollState = rememberScrollState(),
    isPaging: Boolean = false,
) {
    // Tags the whole table with the widget type and the Table locator type for automated tests.
    LazyColumn(
        modifier = modifier.detailsLocator(WidgetLocatorInfo(widgetType, ReportingLocatorType.Table)),
        state = lazyListState,
    ) {
        // All header rows sit in a single sticky item, so they stay pinned at the top as one
        // block.
        stickyHeader {
            headers.forEach { headerRowContent ->
                // Header rows are marked with a vertical index of -1
                PinnedFirstCellRow(
                    rowContent = headerRowContent.drop(1),
                    columnsWidth = columnWidth.drop(1),
                    pinnedCellWidth = columnWidth.first(),
                    pinnedCellContent = headerRowContent.first(),
                    horizontalScrollState = horizontalScrollState,
                    verticalIndex = -1,
                    widgetType = widgetType,
                )
            }
        }

        // The content index becomes verticalIndex, so the third data row gets 2. Header rows use
        // -1, so the two never share an index.
        items(content.size) { index ->
            val rowContent = content[index]
            PinnedFirstCellRow(
                rowContent = rowContent.drop(1),
                columnsWidth = columnWidth.drop(1),
                pinnedCellWidth = columnWidth.first(),
                pinnedCellContent = rowContent.first(),
                horizontalScrollState = horizontalScrollState,
                verticalIndex = index,
                widgetType = widgetType,
            )
        }

        // The loader is an extra item after the data rows and is not counted in content.size.
        if (isPaging) {
            item {
                TableLoader()
            }
        }
    }
}

/**
 * horizontalIndex defaults to 0 because the pinned cell is always the first column.
 */
@Composable
private fun PinnedFirstCellRow(
    rowContent: List<CellContentInfo>,
    columnsWidth: List<Dp>,
    pinnedCellWidth: Dp,
    pinnedCellContent: CellContentInfo,
    horizontalScrollState: ScrollState,
    verticalIndex: Int,
    horizontalIndex: Int = 0,
    widgetType: WidgetType? = null,
) {
    // With IntrinsicSize.Min, the row takes the height of its tallest cell. The fillMaxHeight
    // calls below then stretch the pinned cell and the scrolled part to that same height, so
    // backgrounds and borders line up.
    Row(
        modifier = Modifier.height(IntrinsicSize.Min),
        verticalAlignment = Alignment.Top,
    ) {
        // The pinned cell sits outside the horizontalScroll modifier, so it stays in place. If
        // bgColor is null, the theme surface colour is used so scrolled cells do not show through.
        LazyTableCell(
            modifier = Modifier
                .background(pinnedCellContent.bgColor ?: HaloTheme.colors.surface)
                .fillMaxHeight()
                .width(pinnedCellWidth),
            showTopBorder = pinnedCellContent.topBorder,
            showBottomBorder = pinnedCellContent.bottomBorder,
        ) {
            ExpandableCell(
                pinnedCellContent,
                verticalIndex = verticalIndex,
                horizontalIndex = horizontalIndex,
                widgetType = widgetType,
            )
        }

        // Only the cells after the first are scrolled. Because every row shares the same
        // horizontalScrollState, scrolling any row moves all of them.
        TableRow(
            rowContent,
            modifier = Modifier
                .fillMaxHeight()
                .horizontalScroll(horizontalScrollState),
            columnsWidth = columnsWidth,
            verticalIndex = verticalIndex,
        )
    }
}

@Composable
internal fun ExpandableCell(
    cell: CellContentInfo,
    verticalIndex: Int,
    horizontalIndex: Int,
    modifier: Modifier = Modifier,
    widgetType: WidgetType? = null,
) {
    // Indentation grows by 8dp per nesting level, so a level-2 cell gets 16dp of start padding.
    Row(
        modifier = modifier.padding(start = (cell.level * 8).dp)
    ) {
        // A checkbox is drawn only when isChecked is not null. Null means the cell has no
        // checkbox, while false means an unchecked one.
        cell.isChecked?.let { check ->
            HaloCheckbox(
                checked = check,
                modifier = Modifier
                    .padding(end = 8.dp)
                    .then(
                        widgetType?.let {
                            // The test locator is added only when a widgetType is given; otherwise
                            // the plain Modifier leaves the checkbox untagged. The indices and
                            // level are passed as strings.
                            Modifier.tablesLocator(
                                TableLocatorInfo(
                                    widgetType = widgetType,
                                    locatorType = ReportingLocatorType.TableCheckbox,
                                    horizontalIndex = horizontalIndex.toString(),
                                    verticalIndex = verticalIndex.toString(),
                                    nestingLevel = cell.level.toString(),
                                )
                            )
                        } ?: Modifier
                    ),
                onCheckedChange = cell.onCheckedChange,
            )
        }
        // Clicks are enabled only for cells with children, so tapping a leaf cell does nothing.
        // For other cells, openOrCloseRow is called.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(
                    enabled = cell.hasChildren,
                    onClick = cell.openOrCloseRow,
                ),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top,
        ) {
            // weight(1f) gives the content all the width left over, which pushes the chevron to
            // the end of the row.
            Box(
                modifier = Modifier.weight(1f),
                contentAlignment = Alignment.TopStart,
            ) {
                // The content lambda gets the row and column indices, for example -1 and 0 for a
                // header's pinned cell.
                cell.content.invoke(verticalIndex, horizontalIndex)
            }
            if (cell.hasChildren) {
                // The chevron points up when the row is open and down when it is closed.
                val arrowIcon = if (cell.isCellOpen) HaloIcons.X16.chevron1Up else HaloIcons.X16.chevron1Down
                ArrowSwitcher(arrowIcon)
            }
        }
    }
}

/**
 * Preview with one header row, one data row and two columns 140dp wide: the first column is pinned
 * and the second scrolls.
 */
@Preview
@Composable
private fun TableGridPreview() {
    HaloTheme {
        TableGrid(
            headers = listOf(listOf(cellContent { Text("Первый") }, cellContent { Text("Второй") })),
            content = listOf(listOf(cellContent { Text("1") }, cellContent { Text("2") })),
            columnWidth = listOf(140.dp, 140.dp),
            widgetType = WidgetType.RTO_DAILY_TSX,
        )
    }
}
