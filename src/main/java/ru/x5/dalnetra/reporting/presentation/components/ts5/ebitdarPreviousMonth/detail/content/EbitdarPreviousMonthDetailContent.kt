package ru.x5.dalnetra.reporting.presentation.components.ts5.ebitdarPreviousMonth.detail.content

import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Scaffold
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.analytics.common.PullToRefreshContainer
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.Res
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.ebitdar_previous_widget_name
import ru.x5.dalnetra.aura.common.base.presentation.BaseComponentContent
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.reporting.presentation.components.common.LazyScrollableContainer
import ru.x5.dalnetra.reporting.presentation.components.common.WidgetType
import ru.x5.dalnetra.reporting.presentation.components.common.ui.BackDetailBlock
import ru.x5.dalnetra.reporting.presentation.components.ts5.ebitdarPreviousMonth.detail.component.DefaultEbitdarPreviousMonthDetailTS5Component
import ru.x5.dalnetra.reporting.presentation.components.ts5.ebitdarPreviousMonth.detail.component.EbitdarPreviousMonthDetailEffect
import ru.x5.dalnetra.reporting.presentation.components.ts5.ebitdarPreviousMonth.detail.component.EbitdarPreviousMonthDetailIntent
import ru.x5.dalnetra.reporting.presentation.components.ts5.ebitdarPreviousMonth.detail.content.header.EbitdarPreviousMonthHeaderSectionBlock
import ru.x5.dalnetra.reporting.presentation.components.ts5.ebitdarPreviousMonth.detail.content.table.ebitdarPreviousMonthDetailTableBlock
import ru.x5.dalnetra.reporting.presentation.components.ts5.ebitdarPreviousMonth.detail.content.table.ebitdarPreviousMonthDetailTableSection

/**
 * The default is remembered per component instance, so the same callback is kept across
 * recompositions. The top bar never calls it directly: it only posts BackClicked.
 */
@Composable
fun DefaultEbitdarPreviousMonthDetailTS5Component.Content(
    modifier: Modifier = Modifier,
    onBackClick: () -> Unit = remember(this) { this::onBackClick },
    widgetType: WidgetType,
) = BaseComponentContent(this) {
    // Read once per composition, so every block below sees the same snapshot of the state.
    val state = uiState.value
    val pullRefreshState = rememberPullToRefreshState()
    val lazyListState = rememberLazyListState()
    // A single scroll state is created here and handed to the whole table section. It is
    // remembered at this level so the horizontal offset survives recomposition and
    // pull-to-refresh.
    val horizontalScrollState = rememberScrollState()
    UiEffect<EbitdarPreviousMonthDetailEffect> { effect ->
        when (effect) {
            // This effect is the only place onBackClick runs, so the component decides whether and
            // when back navigation happens.
            EbitdarPreviousMonthDetailEffect.NavigateToBackScreen -> onBackClick()
        }
    }
    Scaffold(
        topBar = {
            BackDetailBlock(
                title = stringResource(Res.string.ebitdar_previous_widget_name),
                widgetType = widgetType,
                onBack = {
                    postIntent(EbitdarPreviousMonthDetailIntent.BackClicked)
                }
            )
        },
        containerColor = HaloTheme.colors.surface,
        content = { paddingValues ->
            PullToRefreshContainer(
                isRefreshing = state.pullRefreshing,
                onRefresh = { postIntent(EbitdarPreviousMonthDetailIntent.PullToRefresh) },
                state = pullRefreshState,
                padding = paddingValues
            ) {
                // The table section is called on this@LazyScrollableContainer further down. This
                // adds it to the container's content scope rather than to the receiver of the
                // inner contentState lambda.
                LazyScrollableContainer(
                    lazyListState = lazyListState,
                    modifier = modifier,
                    header = {
                        EbitdarPreviousMonthHeaderSectionBlock(
                            state = state.headerState,
                            onRetry = { postIntent(EbitdarPreviousMonthDetailIntent.RetryClicked) },
                        )
                    },
                    table = {
                        ebitdarPreviousMonthDetailTableBlock(
                            state.tableState,
                            { postIntent(EbitdarPreviousMonthDetailIntent.RetryClicked) },
                        ) { contentState ->
                            this@LazyScrollableContainer.ebitdarPreviousMonthDetailTableSection(
                                contentState.items,
                                {
                                    // Expanding or collapsing a row goes through the component, so
                                    // which rows are open lives in uiState and not in the UI.
                                    postIntent(
                                        EbitdarPreviousMonthDetailIntent.OpenOrCloseRow(
                                            it
                                        )
                                    )
                                },
                                horizontalScrollState,
                            )
                        }
                    },
                )
            }
        }
    )
}
