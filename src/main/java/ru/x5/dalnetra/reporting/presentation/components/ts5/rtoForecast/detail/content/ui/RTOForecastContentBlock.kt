package ru.x5.dalnetra.reporting.presentation.components.ts5.rtoForecast.detail.content.ui

import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import kotlinx.collections.immutable.persistentListOf

import ru.x5.dalnetra.analytics.common.PullToRefreshContainer
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.reporting.presentation.components.common.LazyScrollableContainer
import ru.x5.dalnetra.reporting.presentation.components.common.WidgetType
import ru.x5.dalnetra.reporting.presentation.components.common.ui.CommonInfoBlock
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.state.TableUIState
import ru.x5.dalnetra.reporting.presentation.components.common.ui.details.UICommonInfoState
import ru.x5.dalnetra.reporting.presentation.components.ts5.rtoForecast.detail.content.state.RtoForecastColumnsUI

/**
 * Detail body: pull-to-refresh wraps a lazy list whose top item is the common info block and whose
 * remaining items are the forecast table. By default onRetryClick is onPullToRefresh, so retrying
 * from the empty-data stub reloads the same way a pull does. widgetType reaches only
 * CommonInfoBlock; the table block falls back to its own default.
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

    // These states are remembered here, above the refresh wrapper and the lazy list, so they
    // survive recomposition of this block. That keeps the list position and the table's horizontal
    // offset.
    val pullRefreshState = rememberPullToRefreshState()
    val lazyListState = rememberLazyListState()
    val horizontalScrollState = rememberScrollState()

    PullToRefreshContainer(
        onRefresh = { onPullToRefresh() },
        isRefreshing = isRefreshing,
        state = pullRefreshState
    ) {
        // modifier is applied to the scrollable container, not to the pull-to-refresh wrapper.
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
            RTOForecastContentBlock(
                widgetState = UICommonInfoState.Normal(
                    CommonInfoState(
                        infoResult = UiInfoResult(
                            ui(
                                dateFilter = ui("13.08.2025"),
                                mainInfo = ui(
                                    value = ui("27 %"),
                                    subtitle = ui("до завершения"),
                                    indicator = ui(
                                        ui("8.2 %"), UiIndicator.Grow
                                    )
                                ),
                                additionalInfo = persistentListOf(
                                    UIAdditionalInfoBlock(
                                        ui("Сверено на СРВ", Text),
                                        ui("30 %"),
                                        ui("увеличение ОПЕР", Text)
                                    )
                                )
                            )
                        )
                    )
                ),
                tableState = TODOContracts.Ts5MainIndicators.TableUIState?.generateFakeValue() as TableUIState<RtoForecastColumnsUI>,
                onPullToRefresh = { }
            )
        }
    }
}
