/*
 * Renders the component's detail screen with Compose. It collects the component's state and lays
 * it out as a top bar, a pull-to-refresh container, a header and a table, sending user actions
 * back as SrtoDetailIntent values through postIntent. Effects flow the other way:
 * NavigateToBackScreen calls the back callback. Scroll and refresh states are remembered here, so
 * they survive the recompositions that each state update causes.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts4.srto.detail.content

import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.Scaffold
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.analytics.common.PullToRefreshContainer
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.Res
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.srto_widget_title
import ru.x5.dalnetra.aura.common.base.presentation.BaseComponentContent
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.reporting.presentation.components.bottomSheet.Content
import ru.x5.dalnetra.reporting.presentation.components.common.LazyScrollableContainer
import ru.x5.dalnetra.reporting.presentation.components.common.WidgetType
import ru.x5.dalnetra.reporting.presentation.components.common.ui.BackDetailBlock
import ru.x5.dalnetra.reporting.presentation.components.ts4.srto.detail.component.DefaultSrtoDetailComponent
import ru.x5.dalnetra.reporting.presentation.components.ts4.srto.detail.component.SrtoDetailEffect
import ru.x5.dalnetra.reporting.presentation.components.ts4.srto.detail.component.SrtoDetailIntent

/**
 * onBackClick defaults to the component's own onBackClick, so a caller only passes it to override
 * back handling for both the top bar and the navigation effect.
 */
@Composable
fun DefaultSrtoDetailComponent.Content(
    modifier: Modifier = Modifier,
    onBackClick: () -> Unit = ::onBackClick,
    widgetType: WidgetType
) {
    BaseComponentContent(component = this) {
        // The delegated state shadows the component's state flow, so every later state read uses
        // the latest collected snapshot and triggers recomposition when it changes.
        val state by state.collectAsState()
        UiEffect { effect ->
            when (effect) {
                // The when covers NavigateToBackScreen as the only branch shown, so any other
                // effect type would need its own branch here.
                SrtoDetailEffect.NavigateToBackScreen -> {
                    onBackClick()
                }
            }
        }
        // These states are created outside the lazy content, so list position, horizontal offset
        // and refresh indicator state are kept when the table or header recomposes.
        val lazyListState = rememberLazyListState()
        val horizontalScrollState = rememberScrollState()
        val pullRefreshState = rememberPullToRefreshState()

        // Pull-to-refresh posts PullToRefresh, while header retry and the table's refresh post
        // Refresh, so the component can handle the two kinds of reload separately.
        Scaffold(
            topBar = {
                BackDetailBlock(
                    title = stringResource(Res.string.srto_widget_title),
                    widgetType = widgetType,
                    onBack = onBackClick,
                )
            },
            containerColor = HaloTheme.colors.surface
        ) { paddingValues ->
            PullToRefreshContainer(
                onRefresh = { postIntent(SrtoDetailIntent.PullToRefresh) },
                isRefreshing = state.pullRefreshing,
                state = pullRefreshState,
                padding = paddingValues
            ) {
                // Only model.data reaches the table section, and one horizontalScrollState is
                // shared by that section.
                LazyScrollableContainer(
                    lazyListState = lazyListState,
                    header = {
                        HeaderSectionBlock(
                            headerState = state.headerState,
                            widgetType = widgetType,
                            onRetry = {
                                postIntent(SrtoDetailIntent.Refresh)
                            }
                        )
                    },
                    table = {
                        srtoDetailTableBlock(
                            tableState = state.tableState,
                            onRefresh = { postIntent(SrtoDetailIntent.Refresh) },
                            dateFrom = state.filterState.dateFrom,
                            dateTo = state.filterState.dateTo,
                            onOpenPeriod = { postIntent(SrtoDetailIntent.OpenCalendarSheetPeriod) },
                            content = { model ->
                                srtoDetailTableSection(
                                    items = model.data,
                                    horizontalScrollState = horizontalScrollState
                                )
                            }
                        )
                    },
                    modifier = modifier,
                    isScreenOrientationUnlocked = state.isOrientationUnlocked,
                )

                // Content(sheetHost) is placed after the scrollable container, so the sheet host
                // is composed for the calendar period sheet that OpenCalendarSheetPeriod requests.
                Content(sheetHost)
            }
        }
    }
}
