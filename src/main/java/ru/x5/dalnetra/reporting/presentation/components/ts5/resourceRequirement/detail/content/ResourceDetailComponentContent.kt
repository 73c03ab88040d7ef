/*
 * Draws the resource requirement detail screen. ResourceDetailsComponent.Content binds the
 * component to the stateless ResourceDetailsComponentContent: it turns the component's state into
 * parameters and each callback into an intent, and navigation comes back only as an effect. The
 * stateless body owns the list, horizontal-scroll and pull-to-refresh states. Whenever details
 * exist it shows a header with the update label, four metrics and six fixed notes, above a table
 * chosen by AllDetailState. The table is a two-column grid, and each cell's test locator is built
 * from the widget type and the cell's indices.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.resourceRequirement.detail.content

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.ScrollState
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.Res
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.resource_requirement_covering_title
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.resource_requirement_fact_target_header
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.resource_requirement_human_hours_fact_and_target
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.resource_requirement_important_indicator1
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.resource_requirement_important_indicator2
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.resource_requirement_important_indicator3
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.resource_requirement_important_indicator4
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.resource_requirement_important_indicator5
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.resource_requirement_important_indicator6
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.resource_requirement_man_hours_fact_and_target_metric
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.resource_requirement_man_hours_next_month_metric
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.resource_requirement_parameter_header
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.resource_requirement_resource_covering_metric
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.resource_requirement_scheduled_inventory_hours_metric
import ru.x5.dalnetra.aura.common.base.presentation.BaseComponentContent
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.reporting.presentation.components.common.LazyScrollableContainer
import ru.x5.dalnetra.reporting.presentation.components.common.PullToRefreshContainer
import ru.x5.dalnetra.reporting.presentation.components.common.WidgetType
import ru.x5.dalnetra.reporting.presentation.components.common.autoTesting.locators.LocatorItem
import ru.x5.dalnetra.reporting.presentation.components.common.detailStates.lazyEmptyDataStub
import ru.x5.dalnetra.reporting.presentation.components.common.detailStates.lazyErrorStub
import ru.x5.dalnetra.reporting.presentation.components.common.detailStates.lazyLoadingTable
import ru.x5.dalnetra.reporting.presentation.components.common.ui.BackDetailBlock
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.lazyDataTable.LazyDataTableCell
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.lazyDataTable.LazyTableHeaderCell
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.lazyDataTable.lazyTableGrid
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.cellContent
import ru.x5.dalnetra.reporting.presentation.components.common.ui.metric.MetricCard
import ru.x5.dalnetra.reporting.presentation.components.common.ui.metric.MetricItem
import ru.x5.dalnetra.reporting.presentation.components.common.ui.updateLabel.UpdateInfo
import ru.x5.dalnetra.reporting.presentation.components.ts5.resourceRequirement.detail.component.AllDetailState
import ru.x5.dalnetra.reporting.presentation.components.ts5.resourceRequirement.detail.component.ResourceDetailsComponent
import ru.x5.dalnetra.reporting.presentation.components.ts5.resourceRequirement.model.ColumnsName
import ru.x5.dalnetra.reporting.presentation.components.ts5.resourceRequirement.model.UiColumnsSortOrder
import ru.x5.dalnetra.reporting.presentation.components.ts5.resourceRequirement.model.UiResourceDetails

/**
 * Column widths given to the grid in header order, parameter then value, 220 + 120 = 340 dp in
 * all; the grid also gets a horizontal scroll state.
 */
private val PARAMETER_COLUMN_WIDTH = 220.dp
private val VALUE_COLUMN_WIDTH = 120.dp

/**
 * The resource requirement detail screen. Every action posts an intent; leaving the screen runs
 * [onBackClick] only when the component answers BackClicked with NavigateToBackScreen.
 */
@Composable
fun ResourceDetailsComponent.Content(
    modifier: Modifier = Modifier,
    onBackClick: () -> Unit,
    widgetType: WidgetType = WidgetType.RESOURCE_REQUIREMENT_AND_MAN_TS5,
) = BaseComponentContent(this) {
    // Navigation is driven only from this effect handler; the back tap further down just posts
    // BackClicked and waits for the component's reply.
    UiEffect { effect ->
        when (effect) {
            ResourceDetailsComponent.Effect.NavigateToBackScreen -> onBackClick()
        }
    }
    // pullRefreshing is read apart from allState, so the refresh indicator can show over content
    // that is already on screen.
    val state = uiState.value
    // None of these callbacks changes state here; sorting, retry and refresh are all handled by
    // the component.
    ResourceDetailsComponentContent(
        state = state.allState,
        isRefreshing = state.pullRefreshing,
        modifier = modifier,
        onBackClick = { postIntent(ResourceDetailsComponent.Intent.BackClicked) },
        onRetryClick = { postIntent(ResourceDetailsComponent.Intent.RetryClicked) },
        onSortClick = { column ->
            postIntent(
                when (column) {
                    // The content does not track the current sort order; it only reports which
                    // header was tapped, and the component decides the new order.
                    ColumnsName.PARAMETERS -> ResourceDetailsComponent.Intent.SortParametersClicked
                    // The value column header sends its own intent, so the two columns can be
                    // sorted separately.
                    ColumnsName.VALUES -> ResourceDetailsComponent.Intent.SortValuesClicked
                }
            )
        },
        onPullToRefresh = { postIntent(ResourceDetailsComponent.Intent.PullToRefresh) },
        widgetType = widgetType,
    )
}

/**
 * Stateless body: the update label and the covering and man-hour metrics above the table of store
 * parameters. Success and Empty both show the details they carry; Empty shows the empty stub in
 * place of the table.
 */
@Composable
fun ResourceDetailsComponentContent(
    state: AllDetailState,
    isRefreshing: Boolean,
    modifier: Modifier = Modifier,
    onBackClick: () -> Unit,
    onRetryClick: () -> Unit,
    onSortClick: (ColumnsName) -> Unit,
    onPullToRefresh: () -> Unit,
    widgetType: WidgetType,
) {
    // Remembered in composition rather than in the component, so the scroll position survives
    // recomposition but is lost when the screen leaves composition.
    val lazyListState = rememberLazyListState()
    // The same instance reaches the grid on every rebuild, so the sideways offset is kept when
    // rows are re-sorted or refreshed.
    val horizontalScrollState = rememberScrollState()
    // Handed to PullToRefreshContainer; whether it is refreshing comes from isRefreshing, not from
    // this state.
    val pullRefreshState = rememberPullToRefreshState()
    // Null for Loading and Error; the header below is drawn only through details?.let, so those
    // states show no header at all.
    val details = when (state) {
        is AllDetailState.Success -> state.details
        is AllDetailState.Empty -> state.details
        else -> null
    }
    // The Scaffold's padding is passed on to the refresh container, so the list starts below the
    // back bar.
    Scaffold(
        modifier = modifier,
        topBar = {
            BackDetailBlock(
                title = stringResource(Res.string.resource_requirement_covering_title),
                widgetType = widgetType,
                onBack = onBackClick,
            )
        },
        containerColor = HaloTheme.colors.surface,
    ) { paddingValues ->
        PullToRefreshContainer(
            onRefresh = onPullToRefresh,
            isRefreshing = isRefreshing,
            state = pullRefreshState,
            padding = paddingValues,
        ) {
            // The table slot switches on state again rather than on details: Empty carries details
            // for the header but must show the stub instead of rows.
            LazyScrollableContainer(
                lazyListState = lazyListState,
                header = { details?.let { ResourceDetailsHeader(it, widgetType) } },
                table = {
                    when (state) {
                        // Loading shows a placeholder table. Error and Empty both retry through
                        // onRetryClick, which posts RetryClicked.
                        AllDetailState.Loading -> lazyLoadingTable()
                        AllDetailState.Error -> lazyErrorStub(onRetryButtonClick = onRetryClick)
                        is AllDetailState.Empty -> lazyEmptyDataStub(onRetryButtonClick = onRetryClick)
                        is AllDetailState.Success -> resourceParametersTable(
                            details = state.details,
                            sortOrder = state.columnsSortOrder,
                            onSortClick = onSortClick,
                            horizontalScrollState = horizontalScrollState,
                            widgetType = widgetType,
                        )
                    }
                },
            )
        }
    }
}

/**
 * Draws the header from details only. Every text except the six notes comes from the UI model.
 */
@Composable
private fun ResourceDetailsHeader(details: UiResourceDetails, widgetType: WidgetType) = Column {
    // Horizontal padding m8 matches the metric card and the notes below, so all three line up on
    // the left edge.
    UpdateInfo(
        lastUpdateDate = details.updateDate,
        modifier = Modifier.padding(horizontal = HaloTheme.spacings.m8),
        widgetType = widgetType,
    )
    MetricCard(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = HaloTheme.spacings.m8, vertical = HaloTheme.spacings.m6),
    ) {
        // Only this metric passes isNormal; the other three use the default true and are always
        // drawn in onSurface.
        MetricValue(
            name = stringResource(Res.string.resource_requirement_resource_covering_metric),
            value = details.coveringPercent,
            // A covering percent outside its norm is shown in the error colour.
            isNormal = details.isPercentNormal,
            widgetType = widgetType,
        )
        // Fact and target are passed as the first and second format arguments of one string
        // resource, so their order must match that resource's placeholders.
        MetricValue(
            name = stringResource(Res.string.resource_requirement_man_hours_fact_and_target_metric),
            value = stringResource(
                Res.string.resource_requirement_human_hours_fact_and_target,
                details.manHours.fact,
                details.manHours.target,
            ),
            widgetType = widgetType,
        )
        // The next-month and inventory values are strings already formatted in the UI model and
        // are shown as given.
        MetricValue(
            name = stringResource(Res.string.resource_requirement_man_hours_next_month_metric),
            value = details.manHours.inNextMonth,
            widgetType = widgetType,
        )
        MetricValue(
            name = stringResource(Res.string.resource_requirement_scheduled_inventory_hours_metric),
            value = details.manHours.scheduledInventoryHours,
            widgetType = widgetType,
        )
    }
    // The notes on the indicators that drive the requirement, one line each.
    listOf(
        Res.string.resource_requirement_important_indicator1,
        Res.string.resource_requirement_important_indicator2,
        Res.string.resource_requirement_important_indicator3,
        Res.string.resource_requirement_important_indicator4,
        Res.string.resource_requirement_important_indicator5,
        Res.string.resource_requirement_important_indicator6,
    ).forEach { note ->
        Text(
            text = stringResource(note),
            modifier = Modifier.padding(horizontal = HaloTheme.spacings.m8, vertical = HaloTheme.spacings.m2),
            color = HaloTheme.colors.outlineVariant,
            style = HaloTheme.typography.bodySmall,
        )
    }
}

/**
 * Draws the value inside a MetricItem labelled with name. isNormal false switches the text to the
 * theme's error colour; the default true keeps onSurface.
 */
@Composable
private fun MetricValue(name: String, value: String, widgetType: WidgetType, isNormal: Boolean = true) {
    MetricItem(metricName = name, widgetType = widgetType) {
        Text(
            text = value,
            color = if (isNormal) HaloTheme.colors.onSurface else HaloTheme.colors.error,
            style = HaloTheme.typography.bodyMedium,
        )
    }
}

/**
 * Two sortable columns, parameter name and value, one row per store parameter in the order the
 * component sorted them.
 */
private fun LazyListScope.resourceParametersTable(
    details: UiResourceDetails,
    sortOrder: UiColumnsSortOrder,
    onSortClick: (ColumnsName) -> Unit,
    horizontalScrollState: ScrollState,
    widgetType: WidgetType,
) {
    // Each header shows its column's current order from the component's sort state. Header order
    // must match both columnsWidth and the cell order in each row.
    val headers = listOf(
        cellContent {
            // A tap on this header reports PARAMETERS and posts SortParametersClicked; it does not
            // reorder rows itself.
            LazyTableHeaderCell(
                title = stringResource(Res.string.resource_requirement_parameter_header),
                order = sortOrder.parameterOrder,
                onSortClick = { onSortClick(ColumnsName.PARAMETERS) },
                widgetType = widgetType,
            )
        },
        cellContent {
            // A tap on this header reports VALUES and posts SortValuesClicked.
            LazyTableHeaderCell(
                title = stringResource(Res.string.resource_requirement_fact_target_header),
                order = sortOrder.valueOrder,
                onSortClick = { onSortClick(ColumnsName.VALUES) },
                widgetType = widgetType,
            )
        },
    )
    // Each parameter becomes a two-cell row, name then value, kept in the order the list already
    // has. The grid supplies each cell's row and column indices, which go into its test locator;
    // maxLines = 2 cuts long texts at two lines.
    val rows = details.parameters.parameters.map { parameter ->
        listOf(parameter.name, parameter.value).map { text ->
            cellContent { verticalIndex, horizontalIndex ->
                LazyDataTableCell(
                    leftValue = text,
                    locator = LocatorItem(
                        widgetType = widgetType,
                        horizontalIndex = horizontalIndex,
                        verticalIndex = verticalIndex,
                    ),
                    maxLines = 2,
                )
            }
        }
    }
    // Headers, widths and cells all follow the same column order: parameter first, value second.
    lazyTableGrid(
        rows = rows,
        columnsWidth = listOf(PARAMETER_COLUMN_WIDTH, VALUE_COLUMN_WIDTH),
        headers = headers,
        horizontalScrollState = horizontalScrollState,
        widgetType = widgetType,
    )
}
