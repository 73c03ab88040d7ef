/*
 * Shows the detail screen of the EBITDAR forecast component: a top bar with a back action, a
 * pull-to-refresh wrapper, and a lazily scrolled list made of a header block and a table block.
 * The component's current state decides what each block shows. Every user action is sent back to
 * the component as an intent rather than handled here. The only effect handled,
 * NavigateToBackScreen, calls the back callback.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.ebitdarForecast.detail.content

import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.Scaffold
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.analytics.common.PullToRefreshContainer
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.Res
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.ebitdar_forecast_widget_name
import ru.x5.dalnetra.aura.common.base.presentation.BaseComponentContent
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.reporting.presentation.components.common.LazyScrollableContainer
import ru.x5.dalnetra.reporting.presentation.components.common.WidgetType
import ru.x5.dalnetra.reporting.presentation.components.common.ui.BackDetailBlock
import ru.x5.dalnetra.reporting.presentation.components.ts5.ebitdarForecast.detail.component.DefaultEbitdarForecastDetailTS5Component
import ru.x5.dalnetra.reporting.presentation.components.ts5.ebitdarForecast.detail.component.EbitdarForecastDetailEffect
import ru.x5.dalnetra.reporting.presentation.components.ts5.ebitdarForecast.detail.component.EbitdarForecastDetailIntent
import ru.x5.dalnetra.reporting.presentation.components.ts5.ebitdarForecast.detail.component.EbitdarForecastDetailState
import ru.x5.dalnetra.reporting.presentation.components.ts5.ebitdarForecast.detail.content.header.EbitdarForecastHeaderSectionBlock
import ru.x5.dalnetra.reporting.presentation.components.ts5.ebitdarForecast.detail.content.table.ebitdarForecastDetailTableBlock
import ru.x5.dalnetra.reporting.presentation.components.ts5.ebitdarForecast.detail.content.table.ebitdarForecastDetailTableSection

/**
 * Written as an extension on the component, so uiState, postIntent and the default onBackClick all
 * come from it; a caller can pass a different back callback, and the given modifier is applied to
 * the list rather than to the Scaffold.
 */
@Composable
internal fun DefaultEbitdarForecastDetailTS5Component.Content(
    modifier: Modifier = Modifier,
    onBackClick: () -> Unit = ::onBackClick,
    widgetType: WidgetType,
) {
    BaseComponentContent(this) {
        // State is read once per composition, and its parts (pullRefreshing, headerState,
        // tableState) are passed down to the matching blocks.
        val state: EbitdarForecastDetailState = uiState.value
        // These three states are remembered so that scroll and refresh positions survive
        // recomposition.
        val pullRefreshState = rememberPullToRefreshState()
        val lazyListState = rememberLazyListState()
        // One scroll state is passed to the table section for all of its items, so they share a
        // single horizontal scroll position.
        val horizontalScrollState = rememberScrollState()

        // Going back takes two steps: the top bar posts BackClicked, and onBackClick runs only
        // when the component answers with NavigateToBackScreen.
        UiEffect { effect ->
            when(effect) {
                EbitdarForecastDetailEffect.NavigateToBackScreen -> onBackClick()
            }
        }

        // Scaffold padding is forwarded to the refresh container so the content sits below the top
        // bar. The header's retry and the table's refresh both post RetryClicked, while the pull
        // gesture posts PullToRefresh.
        Scaffold(
            topBar = {
                BackDetailBlock(
                    title = stringResource(Res.string.ebitdar_forecast_widget_name),
                    widgetType = widgetType,
                    onBack = { postIntent(EbitdarForecastDetailIntent.BackClicked) },
                )
            },
            containerColor = HaloTheme.colors.surface,
        ) { padding ->
            PullToRefreshContainer(
                onRefresh = { postIntent(EbitdarForecastDetailIntent.PullToRefresh) },
                isRefreshing = state.pullRefreshing,
                state = pullRefreshState,
                padding = padding,
                content = {
                    LazyScrollableContainer(
                        lazyListState = lazyListState,
                        modifier = modifier,
                        header = {
                            EbitdarForecastHeaderSectionBlock(
                                state = state.headerState,
                                onRetry = { postIntent(EbitdarForecastDetailIntent.RetryClicked) },
                            )
                        },
                        table = {
                            ebitdarForecastDetailTableBlock(
                                state = state.tableState,
                                onRefresh = { postIntent(EbitdarForecastDetailIntent.RetryClicked) },
                            ) { contentState ->
                                ebitdarForecastDetailTableSection(
                                    items = contentState.items,
                                    openOrCloseRow = { id ->
                                        postIntent(EbitdarForecastDetailIntent.OpenOrCloseRow(id))
                                    },
                                    horizontalScrollState = horizontalScrollState,
                                )
                            }
                        },
                    )
                },
            )
        }
    }
}
