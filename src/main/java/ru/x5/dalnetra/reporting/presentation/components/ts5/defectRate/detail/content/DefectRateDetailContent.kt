/*
 * Renders the defect-rate detail screen for a DefaultDefectRateDetailComponent. The component
 * extension reads the current DefectRateDetailState, turns user actions into posted
 * DefectRateDetailIntent values, and hands both to the stateless DefectRateDetailContent. That
 * composable lays out a scaffold with a back bar, pull-to-refresh, a header section and a sortable
 * table, all driven only by the passed state and callbacks. A preview and a helper for building
 * table rows from numeric values round it out.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.defectRate.detail.content

import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.Scaffold
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import org.jetbrains.compose.resources.stringResource
import org.jetbrains.compose.ui.tooling.preview.Preview
import ru.x5.dalnetra.analytics.common.PullToRefreshContainer
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.Res
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.defect_rate_detail_defect_rate
import ru.x5.dalnetra.aura.common.base.presentation.BaseComponentContent
import ru.x5.dalnetra.aura.common.ui.ds.components.HaloThemeFlowColumnPreview
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.reporting.presentation.components.bottomSheet.Content as BottomSheetHostContent
import ru.x5.dalnetra.reporting.presentation.components.common.LazyScrollableContainer
import ru.x5.dalnetra.reporting.presentation.components.common.WidgetType
import ru.x5.dalnetra.reporting.presentation.components.common.ui.BackDetailBlock
import ru.x5.dalnetra.reporting.presentation.components.ts5.defectRate.detail.component.DefaultDefectRateDetailComponent
import ru.x5.dalnetra.reporting.presentation.components.ts5.defectRate.detail.component.DefectRateDetailIntent
import ru.x5.dalnetra.reporting.presentation.components.ts5.defectRate.detail.component.DefectRateDetailState
import ru.x5.dalnetra.reporting.presentation.components.ts5.defectRate.detail.component.DefectRateFilterState
import ru.x5.dalnetra.reporting.presentation.components.ts5.defectRate.detail.component.DefectRateHeaderState
import ru.x5.dalnetra.reporting.presentation.components.ts5.defectRate.detail.component.DefectRateTableState
import ru.x5.dalnetra.reporting.presentation.components.ts5.defectRate.detail.content.header.HeaderSectionBlock
import ru.x5.dalnetra.reporting.presentation.components.ts5.defectRate.detail.content.table.defectRateDetailTableBlock
import ru.x5.dalnetra.reporting.presentation.components.ts5.defectRate.detail.content.table.defectRateDetailTableSection
import ru.x5.dalnetra.reporting.presentation.components.ts5.defectRate.detail.model.DefectRateHeaderUi
import ru.x5.dalnetra.reporting.presentation.components.ts5.defectRate.detail.model.DefectRateListTableModelUi
import ru.x5.dalnetra.reporting.presentation.components.ts5.defectRate.detail.model.TableFilterPeriod
import ru.x5.dalnetra.reporting.presentation.components.ts5.defectRate.detail.model.DefectRateItemTableModelUi
import ru.x5.dalnetra.reporting.presentation.components.ts5.defectRate.detail.model.DefectRateOrderFieldUi

/**
 * Entry point used by the component: onBackClick defaults to the component's own onBackClick, so
 * callers only override it when back handling must differ; widgetType is passed through to the top
 * bar unchanged.
 */
@Composable
fun DefaultDefectRateDetailComponent.Content(
    modifier: Modifier = Modifier,
    onBackClick: () -> Unit = ::onBackClick,
    widgetType: WidgetType,
) = BaseComponentContent(this) {
    // The cast assumes this component only ever publishes DefectRateDetailState; any other state
    // type makes the cast throw a ClassCastException during composition.
    val state = uiState.value as DefectRateDetailState

    // Each callback maps to exactly one intent, so the stateless content never touches the
    // component directly; onSort forwards the tapped field inside ToggleSort.
    DefectRateDetailContent(
        state = state,
        modifier = modifier,
        onBackClick = onBackClick,
        onRefresh = { postIntent(DefectRateDetailIntent.Refresh) },
        onPullRefresh = { postIntent(DefectRateDetailIntent.PullToRefresh) },
        onOpenFilter = { postIntent(DefectRateDetailIntent.ShowDefectRateSelection) },
        onSort = { postIntent(DefectRateDetailIntent.ToggleSort(it)) },
        widgetType = widgetType,
    )

    // The bottom sheet host is composed after the screen content in the same scope, so sheets
    // opened through sheetHost draw over the detail screen.
    BottomSheetHostContent(sheetHost)
}

/**
 * Stateless screen body: everything shown comes from state and every action leaves through a
 * callback, which is what lets the preview below render it with fixed data and no-op lambdas.
 */
@Composable
fun DefectRateDetailContent(
    state: DefectRateDetailState,
    modifier: Modifier = Modifier,

    onBackClick: () -> Unit,
    onRefresh: () -> Unit,
    onPullRefresh: () -> Unit,
    onOpenFilter: () -> Unit,
    onSort: (DefectRateOrderFieldUi) -> Unit,
    widgetType: WidgetType,
) {
    // The list state is remembered here, not inside the container, so the vertical scroll position
    // survives recompositions caused by new state.
    val lazyListState = rememberLazyListState()
    // A single horizontal scroll state is created once and handed to the table section, so the
    // table's horizontal offset is not reset each time the content lambda runs again.
    val horizontalScrollState = rememberScrollState()

    // The pull-to-refresh indicator state is remembered across recompositions, while whether a
    // refresh is in progress comes from state.pullRefreshing.
    val pullRefreshState = rememberPullToRefreshState()
    // The scaffold padding is forwarded to the refresh container so the scrolling content starts
    // below the top bar.
    Scaffold(
        topBar = {
            BackDetailBlock(
                title = stringResource(Res.string.defect_rate_detail_defect_rate),
                onBack = onBackClick,
                widgetType = widgetType
            )
        },
        containerColor = HaloTheme.colors.surface,
    ) { padding ->
        PullToRefreshContainer(
            onRefresh = onPullRefresh,
            isRefreshing = state.pullRefreshing,
            state = pullRefreshState,
            padding = padding
        ) {
            // Two refresh paths exist: the pull gesture posts PullToRefresh, while header and
            // table retry actions use onRefresh, which posts Refresh. The table's filter label is
            // the code of state.selectedGroup, and the section's current sort is read from
            // state.filterState.sort, so a ToggleSort only shows once the component publishes a
            // new state.
            LazyScrollableContainer(
                lazyListState = lazyListState,
                isScreenOrientationUnlocked = state.isOrientationUnlocked,
                header = { HeaderSectionBlock(state.headerState, onRefresh) },
                modifier = modifier,
                table = {
                    defectRateDetailTableBlock(
                        tableState = state.tableState,
                        onRefresh = onRefresh,
                        onOpenFilter = onOpenFilter,
                        filterName = state.selectedGroup.code,
                        content = { contentState ->
                            defectRateDetailTableSection(
                                items = contentState.data,
                                currentSort = state.filterState.sort,
                                onSort = onSort,
                                horizontalScrollState = horizontalScrollState,
                            )
                        }
                    )
                }
            )
        }
    }
}

/**
 * Preview data sets a content header, a content table with one row, default filter state and
 * CURRENT_WEEK as the selected group.
 */
@Preview
@Composable
private fun DefectRateDetailContentPreview() {
    HaloThemeFlowColumnPreview {
        // All callbacks are no-ops here, so sorting, filtering and refresh do nothing in the
        // preview.
        DefectRateDetailContent(
            onBackClick = {},
            onSort = {},
            onRefresh = { },
            onPullRefresh = { },
            onOpenFilter = { },
            state = DefectRateDetailState(
                headerState = DefectRateHeaderState.Content(
                    DefectRateHeaderUi(
                        actualDate = "2 мин и 25 сек назад",
                        defectRate = "99.9",
                        cycleTime = "99:59:59",
                        cycleTimeColor = true,
                        hotLinePrc = "99:59:59",
                        hotLinePrcFlag = false,
                        hotLinePrcColor = null,
                        waitingTime = "99:59:59",
                        collectionTime = "99:59:59",
                        orderRating = "Сборка FF"
                    )
                ),
                filterState = DefectRateFilterState(),
                tableState = DefectRateTableState.Content(
                    data = DefectRateListTableModelUi(
                        items = listOf(
                            DefectRateItemTableModelUi(
                                date = "09.04.2026",
                                defectRate = "1",
                                cycleTime = "00:00:01",
                                waitingTime = "00:00:49",
                                collectionTime = "00:00:30",
                                cycleTimeValue = 1.0,
                                waitingTimeValue = 49.0,
                                collectionTimeValue = 30.0
                            )
                        )
                    )
                ),
                selectedGroup = TableFilterPeriod.CURRENT_WEEK,
            ),
            widgetType = WidgetType.DEFECT_RATE_TS5,
        )
    }
}

/**
 * Builds a table row from raw numbers: defectRate is fixed to "0", and each display string is the
 * value truncated to an integer, so 49.7 becomes "49" and -0.5 becomes "0", not an hh:mm:ss
 * string. The untruncated doubles are kept in the matching *Value fields.
 */
fun defectRateTableItem(
    date: String,
    cycleTime: Double,
    waitingTime: Double,
    collectionTime: Double
) = DefectRateItemTableModelUi(
    date = date,
    defectRate = "0",
    cycleTime = cycleTime.toInt().toString(),
    waitingTime = waitingTime.toInt().toString(),
    collectionTime = collectionTime.toInt().toString(),
    cycleTimeValue = cycleTime,
    waitingTimeValue = waitingTime,
    collectionTimeValue = collectionTime,
)
