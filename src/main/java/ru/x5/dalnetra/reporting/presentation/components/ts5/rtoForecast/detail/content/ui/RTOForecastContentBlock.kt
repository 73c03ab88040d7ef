/*
 * Builds the detail screen for the RTO forecast: a pull-to-refresh wrapper around a lazy list
 * whose header is the summary metrics block and whose body is the forecast table. The composable
 * remembers the pull, vertical list and horizontal scroll states and passes them down. It forwards
 * the refresh, sort and retry callbacks unchanged to the container and the table block.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.rtoForecast.detail.content.ui

import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import kotlinx.collections.immutable.persistentListOf

import ru.x5.dalnetra.analytics.common.PullToRefreshContainer
import ru.x5.dalnetra.analytics.common.ui.UISignedValueState
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.reporting.presentation.components.common.LazyScrollableContainer
import ru.x5.dalnetra.reporting.presentation.components.common.WidgetType
import ru.x5.dalnetra.reporting.presentation.components.common.ui.CommonInfoBlock
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.state.TableUIState
import ru.x5.dalnetra.reporting.presentation.components.common.ui.details.UICommonInfoState
import ru.x5.dalnetra.reporting.presentation.components.common.ui.details.UIMetricItemState
import ru.x5.dalnetra.reporting.presentation.components.ts5.rtoForecast.detail.content.state.RtoForecastColumnsUI
import ru.x5.dalnetra.reporting.presentation.components.ts5.rtoForecast.detail.content.state.rtoForecastDetailTableHeaders

/**
 * onRetryClick defaults to onPullToRefresh, so a retry from the empty-table stub reloads the same
 * way a pull does unless the caller passes a different action. widgetType is used only for the
 * metrics header; the table block gets none and falls back to its own default.
 */
@Composable
fun RTOForecastContentBlock(
    widgetState: UICommonInfoState,
    tableState: TableUIState<RtoForecastColumnsUI>,
    onPullToRefresh: () -> Unit,
    isRefreshing: Boolean = false,
    modifier: Modifier = Modifier,
    onSortClick: ((RtoForecastColumnsUI) -> Unit)? = null,
    onRetryClick: () -> Unit = onPullToRefresh,
    widgetType: WidgetType = WidgetType.MAIN_RTO_TS5
) {

    // All three states are remembered, so the pull indicator, the vertical list position and the
    // horizontal table offset survive recomposition, for example when tableState changes after a
    // sort.
    val pullRefreshState = rememberPullToRefreshState()
    val lazyListState = rememberLazyListState()
    // One ScrollState is created here and given to the table block, so the horizontal offset
    // belongs to this screen rather than being recreated each time the table items are rebuilt.
    val horizontalScrollState = rememberScrollState()

    // isRefreshing comes from the caller, so the indicator stays visible until the caller sets it
    // back to false.
    PullToRefreshContainer(
        onRefresh = { onPullToRefresh() },
        isRefreshing = isRefreshing,
        state = pullRefreshState
    ) {
        // The caller's modifier is applied to the scrollable list rather than to the refresh
        // wrapper.
        LazyScrollableContainer(
            modifier = modifier,
            lazyListState = lazyListState,
            header = {
                CommonInfoBlock(
                    widgetState = widgetState,
                    widgetType = widgetType
                )
            },
            table = {
                rTOForecastTableBlock(
                    tableState = tableState,
                    horizontalScrollState = horizontalScrollState,
                    onHeaderRowClick = onSortClick,
                    onRetryClick = onRetryClick
                )
            }
        )
    }

    @Composable
    fun PreviewMainIndicatorsDetail() {
        HaloTheme {
            // Sample data: a Data summary with three metrics, one of them carrying a positive LFL
            // value. The table uses the Empty state with the real headers, so the table block
            // shows its empty-data stub instead of rows.
            RTOForecastContentBlock(
                widgetState = UICommonInfoState.Data(
                    updateDateTime = "13.08.2025",
                    metrics = persistentListOf(
                        UIMetricItemState(
                            title = "до завершения",
                            value = "27 %",
                            lfl = UISignedValueState.Positive("8.2 %")
                        ),
                        UIMetricItemState(title = "Сверено на СРВ", value = "30 %"),
                        UIMetricItemState(title = "увеличение ОПЕР", value = "30 %")
                    )
                ),
                tableState = TableUIState.Empty(headers = rtoForecastDetailTableHeaders()),
                onPullToRefresh = { }
            )
        }
    }
}
