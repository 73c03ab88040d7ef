/*
 * Draws the detail screen for the component: a top bar with a back action over a pull-to-refresh
 * area that holds a lazy list with a header section and a table section. State comes from the
 * component's state flow, so the screen recomposes on each new value. User actions go back to the
 * component as intents, and the component's navigation effects call the back callback.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.twoPi.detail.content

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
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.two_pi_ts5_widget_name
import ru.x5.dalnetra.aura.common.base.presentation.BaseComponentContent
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.reporting.presentation.components.common.LazyScrollableContainer
import ru.x5.dalnetra.reporting.presentation.components.common.WidgetType
import ru.x5.dalnetra.reporting.presentation.components.common.ui.BackDetailBlock
import ru.x5.dalnetra.reporting.presentation.components.ts5.twoPi.detail.component.DefaultTwoPiDetailComponent
import ru.x5.dalnetra.reporting.presentation.components.ts5.twoPi.detail.component.TwoPiDetailEffect
import ru.x5.dalnetra.reporting.presentation.components.ts5.twoPi.detail.component.TwoPiDetailIntent

/**
 * onBackClick defaults to the component's own handler, and widgetType is passed only to the top
 * bar.
 */
@Composable
fun DefaultTwoPiDetailComponent.Content(
    modifier: Modifier = Modifier,
    onBackClick: () -> Unit = ::onBackClick,
    widgetType: WidgetType,
) {
    BaseComponentContent(this) {
        val state by this@Content.state.collectAsState()

        // The one handled effect calls onBackClick, so a caller-supplied callback governs back
        // navigation driven by effects as well as the top bar button.
        UiEffect { effect ->
            when (effect) {
                TwoPiDetailEffect.NavigateToBackScreen -> onBackClick()
            }
        }

        // These states are remembered so list position, horizontal offset and refresh indicator
        // survive recomposition.
        val lazyListState = rememberLazyListState()
        val scrollState = rememberScrollState()
        val refreshState = rememberPullToRefreshState()

        Scaffold(
            topBar = {
                BackDetailBlock(
                    title = stringResource(Res.string.two_pi_ts5_widget_name),
                    widgetType = widgetType,
                    onBack = onBackClick,
                )
            },
            containerColor = HaloTheme.colors.surface,
        ) { paddingValues ->
            PullToRefreshContainer(
                onRefresh = { postIntent(TwoPiDetailIntent.PullToRefresh) },
                isRefreshing = state.pullRefreshing,
                state = refreshState,
                padding = paddingValues,
            ) {
                // The header's retry and the table's refresh both post Refresh, while the pull
                // gesture posts PullToRefresh, and only pullRefreshing drives the indicator.
                LazyScrollableContainer(
                    lazyListState = lazyListState,
                    header = {
                        HeaderSectionBlock(state.headerState, onRetry = {
                            postIntent(TwoPiDetailIntent.Refresh)
                        })
                    },
                    table = {
                        twoPiDetailTableBlock(
                            tableState = state.tableState,
                            onRefresh = { postIntent(TwoPiDetailIntent.Refresh) },
                        ) {
                            // The explicit receiver is needed to call the table section on the
                            // container's scope; it.data is the value twoPiDetailTableBlock hands
                            // to this lambda.
                            this@LazyScrollableContainer.twoPiDetailTableSection(
                                items = it.data,
                                horizontalScrollState = scrollState,
                            )
                        }
                    },
                    modifier = modifier,
                )
            }
        }
    }
}
