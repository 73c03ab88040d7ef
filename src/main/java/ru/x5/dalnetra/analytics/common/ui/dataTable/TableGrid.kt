/*
 * Renders a table that scrolls both ways, built on a lazy column: every header row sits in one
 * sticky header, then one row per content entry, then an optional loader. Each row pins its first
 * cell at a fixed width and puts the other cells in a horizontally scrolling strip. All rows get
 * the same ScrollState, so scrolling any strip moves every row's strip together. A cell can be
 * indented by level, and when it has children it shows a chevron and toggles through its own
 * callback.
 */
package ru.x5.dalnetra.analytics.common.ui.dataTable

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
import ru.x5.dalnetra.analytics.common.CommonWidgetType
import ru.x5.dalnetra.analytics.common.autoTesting.locators.AnalyticsCommonLocatorType
import ru.x5.dalnetra.analytics.common.autoTesting.locators.WidgetLocatorInfo
import ru.x5.dalnetra.analytics.common.autoTesting.locators.detailsLocator
import ru.x5.dalnetra.analytics.common.ui.dataTable.model.CellContentInfo
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.x16.chevron1Down
import ru.x5.dalnetra.aura.common.ui.ds.icons.x16.chevron1Up
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

/**
 * Entry i of columnWidth sizes cell i of every row. Every header row, every content row and
 * columnWidth must be non-empty, because first() throws on an empty list.
 */
@Composable
fun TableGrid(
    headers: List<List<CellContentInfo>>,
    content: List<List<CellContentInfo>>,
    columnWidth: List<Dp>,
    widgetType: CommonWidgetType,
    modifier: Modifier = Modifier,
    lazyListState: LazyListState = rememberLazyListState(),
    horizontalScrollState: ScrollState = rememberScrollState(),
    isPaging: Boolean = false,
) {
    LazyColumn(
        modifier = modifier.detailsLocator(
            locatorInfo = WidgetLocatorInfo(
                widgetType = widgetType,
                locatorType = AnalyticsCommonLocatorType.Table
            )
        ),
        state = lazyListState
    ) {
        // All header rows go into a single sticky header, so they stay together at the top while
        // content scrolls. They get verticalIndex -1, which keeps them apart from content rows,
        // which are numbered from 0.
        stickyHeader {
            headers.forEach { header ->
                PinnedFirstCellRow(
                    rowContent = header.drop(1),
                    columnsWidth = columnWidth.drop(1),
                    pinnedCellWidth = columnWidth.first(),
                    pinnedCellContent = header.first(),
                    horizontalScrollState = horizontalScrollState,
                    verticalIndex = -1
                )
            }
        }

        // The lambda argument is the row's position, passed on as verticalIndex; for example, the
        // third row gets 2. No keys are given, so items are identified by position.
        items(content.count()) {
            val row = content[it]

            PinnedFirstCellRow(
                rowContent = row.drop(1),
                columnsWidth = columnWidth.drop(1),
                pinnedCellWidth = columnWidth.first(),
                pinnedCellContent = row.first(),
                horizontalScrollState = horizontalScrollState,
                verticalIndex = it
            )
        }

        // While isPaging is true, the loader is added as the last item, after the final row.
        if (isPaging) {
            item {
                TableLoader()
            }
        }
    }
}

/**
 * The pinned cell always receives horizontalIndex, which defaults to 0; the scrolling cells are
 * handled by TableRow.
 */
@Composable
private fun PinnedFirstCellRow(
    rowContent: List<CellContentInfo>,
    columnsWidth: List<Dp>,
    pinnedCellWidth: Dp,
    pinnedCellContent: CellContentInfo,
    horizontalScrollState: ScrollState,
    verticalIndex: Int,
    horizontalIndex: Int = 0
) {
    // Min intrinsic height, together with fillMaxHeight on both children, stretches the pinned
    // cell and the strip to the tallest cell in the row.
    Row(
        modifier = Modifier.height(IntrinsicSize.Min),
        verticalAlignment = Alignment.Top
    ) {
        // When the cell has no bgColor, the theme surface color is used.
        TableCell(
            modifier = Modifier
                .background(pinnedCellContent.bgColor ?: HaloTheme.colors.surface)
                .fillMaxHeight()
                .width(pinnedCellWidth),
            content = { ExpandableCell(pinnedCellContent, verticalIndex, horizontalIndex) }
        )

        TableRow(
            content = rowContent,
            modifier = Modifier
                .fillMaxHeight()
                .horizontalScroll(horizontalScrollState),
            columnsWidth = columnsWidth,
            verticalIndex = verticalIndex
        )
    }
}

/**
 * The start indent is 8 dp per level, so level 2 gives 16 dp. A tap runs openOrCloseRow only when
 * hasChildren is true. The chevron only reflects isCellOpen as the cell data supplies it and never
 * changes that state itself.
 */
@Composable
fun ExpandableCell(cell: CellContentInfo, verticalIndex: Int, horizontalIndex: Int, modifier: Modifier = Modifier) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(start = (cell.level * 8).dp)
            .clickable(
                onClick = cell.openOrCloseRow,
                enabled = cell.hasChildren
            ),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {
        // weight(1f) gives the content all the width left after the arrow, which keeps the arrow
        // at the end.
        Box(modifier = Modifier.weight(1f)) {
            cell.content(verticalIndex, horizontalIndex)
        }

        if (cell.hasChildren) {
            ArrowSwitcher(arrowIcon = if (cell.isCellOpen) HaloIcons.X16.chevron1Up else HaloIcons.X16.chevron1Down)
        }
    }
}


/**
 * One header row and one content row, each with two 140 dp columns: the first column is pinned and
 * the second scrolls.
 */
@Composable
@Preview
private fun TableGridPreview() {
    HaloTheme {
        TableGrid(
            headers = listOf(listOf(CellContentInfo { _, _ -> Text("Первый") }, CellContentInfo { _, _ -> Text("Второй") })),
            content = listOf(listOf(CellContentInfo { _, _ -> Text("1") }, CellContentInfo { _, _ -> Text("2") })),
            columnWidth = listOf(140.dp, 140.dp),
            widgetType = CommonWidgetType.Table,
        )
    }
}
