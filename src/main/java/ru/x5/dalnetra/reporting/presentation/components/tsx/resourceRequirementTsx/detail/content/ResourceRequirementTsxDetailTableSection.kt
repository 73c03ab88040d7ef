package ru.x5.dalnetra.reporting.presentation.components.tsx.resourceRequirementTsx.detail.content

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import ru.x5.dalnetra.analytics.common.ui.dataTable.AdaptiveTableGrid
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.reporting.presentation.components.common.WidgetType
import ru.x5.dalnetra.reporting.presentation.components.common.tracker.OnListEndReached
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.TableGrid
import ru.x5.dalnetra.reporting.presentation.components.tsx.resourceRequirementTsx.detail.content.table.createHeaders
import ru.x5.dalnetra.reporting.presentation.components.tsx.resourceRequirementTsx.detail.content.table.createRows
import ru.x5.dalnetra.reporting.presentation.components.tsx.resourceRequirementTsx.detail.model.ResourceRequirementTsxDetailItemUi

/**
 * Stateless: the caller owns expandedRows and must update it from onToggleRow for rows to expand
 * or collapse.
 */
@Composable
fun ResourceRequirementTsxDetailTableSection(
    items: List<ResourceRequirementTsxDetailItemUi>,
    isPaging: Boolean,
    expandedRows: Set<String>,
    onToggleRow: (String) -> Unit,
    modifier: Modifier = Modifier,
    lazyListState: LazyListState = rememberLazyListState(),
    horizontalScrollState: ScrollState = rememberScrollState(),
    widgetType: WidgetType = WidgetType.RESOURCE_REQUIREMENT_TSX,
    onLoadMore: () -> Unit = {},
) {
    // Given the same lazyListState as TableGrid, so end-of-list detection follows the table's own
    // scrolling.
    OnListEndReached(
        lazyListState = lazyListState,
        onLoadMore = onLoadMore,
    )

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // widgetType may be null here; createHeaders must still return at least one header row,
        // since first() below throws on an empty list.
        val headers = widgetType.createHeaders()
        val rows = items.createRows(
            expandedRows = expandedRows,
            onToggleRow = onToggleRow,
            widgetType = widgetType,
        )

        // Column widths are taken from the first header row
        val columnWidth = headers.first().map { it.width }

        // TableGrid takes the widths handed back by AdaptiveTableGrid, not the raw header widths.
        AdaptiveTableGrid(columnWidth) { columnsWidth ->
            TableGrid(
                headers = headers,
                content = rows,
                columnWidth = columnsWidth,
                widgetType = widgetType,
                modifier = Modifier
                    .padding(
                        top = HaloTheme.spacings.m10,
                        bottom = HaloTheme.spacings.m6,
                    ),
                lazyListState = lazyListState,
                horizontalScrollState = horizontalScrollState,
                isPaging = isPaging,
            )
        }
    }
}
