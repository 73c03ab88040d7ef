/*
 * Renders the NPS TSHD detail screen by connecting the component's state flow to a stateless
 * layout. Content collects the state, posts Init once, and sends the back-navigation effect to
 * onBackClick. It also turns each UI callback into an intent posted to the component.
 * NpsTSHDDetailContent then lays out a top bar, a pull-to-refresh container and a scrollable list
 * holding the header, the chart and a sortable table, while the component's sheetHost is rendered
 * alongside.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts4.nps.detail.content

import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.Scaffold
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.analytics.common.PullToRefreshContainer
import ru.x5.dalnetra.analytics.common.uppercaseFirst
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.Res
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.nps_tshd_widget_name
import ru.x5.dalnetra.aura.common.base.presentation.BaseComponentContent
import ru.x5.dalnetra.aura.common.ui.ds.components.HaloThemeFlowColumnPreview
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.reporting.presentation.components.bottomSheet.Content as BottomSheetHostContent
import ru.x5.dalnetra.reporting.presentation.components.common.LazyScrollableContainer
import ru.x5.dalnetra.reporting.presentation.components.common.WidgetType
import ru.x5.dalnetra.reporting.presentation.components.common.ui.BackDetailBlock
import ru.x5.dalnetra.reporting.presentation.components.common.ui.calendar.common.YearMonth
import ru.x5.dalnetra.reporting.presentation.components.ts4.nps.detail.component.DefaultNpsTSHDDetailComponent
import ru.x5.dalnetra.reporting.presentation.components.ts4.nps.detail.component.NpsTSHDDetailEffect
import ru.x5.dalnetra.reporting.presentation.components.ts4.nps.detail.component.NpsTSHDDetailIntent
import ru.x5.dalnetra.reporting.presentation.components.ts4.nps.detail.component.NpsTSHDDetailState
import ru.x5.dalnetra.reporting.presentation.components.ts4.nps.detail.content.chart.NpsTSHDChartBlock
import ru.x5.dalnetra.reporting.presentation.components.ts4.nps.detail.content.header.NpsTSHDHeaderSectionBlock
import ru.x5.dalnetra.reporting.presentation.components.ts4.nps.detail.content.table.npsTSHDDetailTableBlock
import ru.x5.dalnetra.reporting.presentation.components.ts4.nps.detail.content.table.npsTSHDDetailTableSection
import ru.x5.dalnetra.reporting.presentation.components.ts4.nps.detail.model.NpsTSHDOrderFieldUI

/**
 * onBackClick defaults to the component's own handler, but the top-bar button never calls it
 * directly: it posts BackClicked, and onBackClick runs only when the component answers with
 * NavigateToBackScreen.
 */
@Composable
fun DefaultNpsTSHDDetailComponent.Content(
    modifier: Modifier = Modifier,
    widgetType: WidgetType,
    onBackClick: () -> Unit = this::onBackClick,
) {
    BaseComponentContent(this) {
        // Delegated through collectAsState, so every emission of the component's state flow
        // recomposes the screen with the new value.
        val state by this@Content.state.collectAsState()

        // Keyed on Unit, so Init is posted once each time this enters composition, not on every
        // recomposition. Leaving and re-entering composition posts it again.
        LaunchedEffect(Unit) { this@Content.postIntent(NpsTSHDDetailIntent.Init) }

        UiEffect { effect ->
            when (effect) {
                NpsTSHDDetailEffect.NavigateToBackScreen -> onBackClick()
            }
        }

        // Each callback only posts an intent, so all state changes, including refresh, retry, the
        // month sheet and sorting, are decided by the component rather than by the layout.
        NpsTSHDDetailContent(
            state = state,
            widgetType = widgetType,
            modifier = modifier,
            onPullRefresh = { this@Content.postIntent(NpsTSHDDetailIntent.PullToRefresh) },
            onRetryClick = { this@Content.postIntent(NpsTSHDDetailIntent.RetryClicked) },
            onMonthClick = { this@Content.postIntent(NpsTSHDDetailIntent.OpenMonthSheet) },
            onSortClick = { this@Content.postIntent(NpsTSHDDetailIntent.ToggleSort(it)) },
            onBackClick = { this@Content.postIntent(NpsTSHDDetailIntent.BackClicked) },
        )

        // Renders whatever the component's sheetHost currently holds, next to the screen content
        // inside the same BaseComponentContent scope.
        BottomSheetHostContent(this@Content.sheetHost)
    }
}

/**
 * Stateless: all displayed data comes from state and every user action leaves through a callback,
 * so it can be driven without a component.
 */
@Composable
private fun NpsTSHDDetailContent(
    state: NpsTSHDDetailState,
    widgetType: WidgetType,
    modifier: Modifier = Modifier,
    onPullRefresh: () -> Unit,
    onRetryClick: () -> Unit,
    onMonthClick: () -> Unit,
    onSortClick: (NpsTSHDOrderFieldUI) -> Unit,
    onBackClick: () -> Unit,
) {
    // Remembered here rather than inside the list blocks, so scroll positions and the refresh
    // indicator survive recompositions caused by new state.
    val lazyListState = rememberLazyListState()
    // Passed into the table section so the table's horizontal offset is kept when the rows or the
    // sort order change.
    val horizontalScrollState = rememberScrollState()
    val pullRefreshState = rememberPullToRefreshState()
    val colors = HaloTheme.colors

    Scaffold(
        modifier = modifier,
        topBar = { BackDetailBlock(stringResource(Res.string.nps_tshd_widget_name), widgetType, onBackClick) },
        containerColor = colors.surface,
        content = { padding ->
            PullToRefreshContainer(
                onRefresh = onPullRefresh,
                isRefreshing = state.pullRefreshing,
                state = pullRefreshState,
                padding = padding,
            ) {
                // The header slot stacks the summary section above the chart. The table slot adds
                // the period-titled table, whose rows are built only when the table block hands
                // its content to the section builder.
                LazyScrollableContainer(
                    lazyListState = lazyListState,
                    isScreenOrientationUnlocked = state.isOrientationUnlocked,
                    header = {
                        NpsTSHDHeaderSectionBlock(state.headerState)
                        NpsTSHDChartBlock(state.chartState)
                    },
                    table = {
                        val tableState = state.tableState
                        // Falls back to the current month when no period is selected
                        val periodTitle = state.filterState.selectedPeriod?.auraStyle
                            ?: YearMonth.now().getMonthDisplayName().uppercaseFirst()
                        npsTSHDDetailTableBlock(tableState, periodTitle, onRetryClick, onMonthClick) { content ->
                            npsTSHDDetailTableSection(
                                content,
                                widgetType,
                                horizontalScrollState,
                                state.filterState.sort,
                            ) { field -> onSortClick(field) }
                        }
                    },
                )
            }
        },
    )
}

@Composable
private fun NpsTSHDDetailContentPreview() {
    HaloThemeFlowColumnPreview {
    }
}
