/*
 * Draws the performance detail screen of a DefaultPerformanceDetailComponent: a scaffold with a
 * titled top bar and back button, a pull-to-refresh wrapper, and a lazy scrollable container
 * holding a header block and a sortable, period-filtered table. Every user action becomes a
 * PerformanceDetailIntent posted back to the component, and everything drawn is read from the
 * component's current uiState value. The component's bottom sheet host is emitted inside the same
 * refresh container, after the list.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts4.performance.detail.content

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.analytics.common.PullToRefreshContainer
import ru.x5.dalnetra.analytics.common.uppercaseFirst
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.Res
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.performance_widget_name
import ru.x5.dalnetra.aura.common.base.presentation.BaseComponentContent
import ru.x5.dalnetra.aura.common.ui.ds.components.iconButton.HaloIconButton
import ru.x5.dalnetra.aura.common.ui.ds.components.topBar.HaloTopBar
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.reporting.presentation.components.bottomSheet.Content as BottomSheetHostContent
import ru.x5.dalnetra.reporting.presentation.components.common.LazyScrollableContainer
import ru.x5.dalnetra.reporting.presentation.components.common.WidgetType
import ru.x5.dalnetra.reporting.presentation.components.common.ui.calendar.common.YearMonth
import ru.x5.dalnetra.reporting.presentation.components.ts4.performance.detail.component.DefaultPerformanceDetailComponent
import ru.x5.dalnetra.reporting.presentation.components.ts4.performance.detail.component.PerformanceDetailIntent
import ru.x5.dalnetra.reporting.presentation.components.ts4.performance.detail.component.PerformanceDetailState
import ru.x5.dalnetra.reporting.presentation.components.ts4.performance.detail.content.header.HeaderSectionBlock
import ru.x5.dalnetra.reporting.presentation.components.ts4.performance.detail.content.table.performancePerformanceDetailTableBlock
import ru.x5.dalnetra.reporting.presentation.components.ts4.performance.detail.content.table.performanceDetailTableSection

/**
 * onBackClick defaults to the component's own handler, so callers can replace the back behaviour
 * without touching the component; widgetType is only forwarded to the table section, and modifier
 * is applied to the lazy container rather than to the Scaffold.
 */
@Composable
fun DefaultPerformanceDetailComponent.Content(
    modifier: Modifier = Modifier,
    widgetType: WidgetType,
    onBackClick: () -> Unit = this::onBackClick,
) {
    BaseComponentContent(this) {
        // The state is read once per run of this block, so the header, table, filter label and
        // refresh indicator all render from the same snapshot.
        val state: PerformanceDetailState = uiState.value
        // These three states are remembered here, above the header and table lambdas, so scroll
        // offsets and the pull gesture state are kept when those lambdas recompose with new data.
        val lazyListState = rememberLazyListState()
        val horizontalScrollState = rememberScrollState()
        val pullRefreshState = rememberPullToRefreshState()

        // The Scaffold's innerPadding is passed to the refresh container as padding, which keeps
        // the list clear of the top bar.
        Scaffold(
            topBar = {
                HaloTopBar(
                    title = stringResource(Res.string.performance_widget_name),
                    navigationIcon = {
                        HaloIconButton(
                            onClick = onBackClick,
                        ) {
                            Icon(
                                imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                                contentDescription = null,
                            )
                        }
                    },
                )
            },
            containerColor = HaloTheme.colors.surface,
        ) { innerPadding: PaddingValues ->
            PullToRefreshContainer(
                onRefresh = {
                    this@Content.postIntent(PerformanceDetailIntent.PullToRefresh)
                },
                isRefreshing = state.pullRefreshing,
                state = pullRefreshState,
                padding = innerPadding,
            ) {
                // Two refresh paths exist: the pull gesture posts PullToRefresh and its spinner
                // follows state.pullRefreshing, while the header retry and the table's refresh
                // callback both post Refresh. The period label comes from
                // filterState.selectedPeriod; for example, with nothing selected it becomes the
                // current month's display name with its first letter upper-cased. Sorting reads
                // filterState.sort and currentPeriod, and each tap posts ToggleSort carrying the
                // tapped field, so the component decides the new sort order.
                LazyScrollableContainer(
                    modifier = modifier,
                    lazyListState = lazyListState,
                    isScreenOrientationUnlocked = state.isOrientationUnlocked,
                    header = {
                        HeaderSectionBlock(
                            headerState = state.headerState,
                            onRetry = {
                                this@Content.postIntent(PerformanceDetailIntent.Refresh)
                            },
                        )
                    },
                    table = {
                        val tableState = state.tableState
                        // Falls back to the current month name when no period is selected
                        val period = state.filterState.selectedPeriod?.auraStyle
                            ?: YearMonth.now().getMonthDisplayName().uppercaseFirst()
                        performancePerformanceDetailTableBlock(
                            tableState = tableState,
                            onRefresh = {
                                this@Content.postIntent(PerformanceDetailIntent.Refresh)
                            },
                            onOpenFilter = {
                                this@Content.postIntent(PerformanceDetailIntent.OpenMonthWeekSheet)
                            },
                            filterName = period,
                        ) { tableContent ->
                            performanceDetailTableSection(
                                items = tableContent.data,
                                currentSort = state.filterState.sort,
                                currentPeriod = state.filterState.currentPeriod,
                                onSort = { field ->
                                    this@Content.postIntent(
                                        PerformanceDetailIntent.ToggleSort(field),
                                    )
                                },
                                widgetType = widgetType,
                                horizontalScrollState = horizontalScrollState,
                            )
                        }
                    },
                )

                // The bottom sheet host renders the component's sheetHost and is emitted after the
                // list inside the refresh container, so it receives the same padding scope as the
                // list.
                ru.x5.dalnetra.reporting.presentation.components.bottomSheet.Content(sheetHost)
            }
        }
    }
}
