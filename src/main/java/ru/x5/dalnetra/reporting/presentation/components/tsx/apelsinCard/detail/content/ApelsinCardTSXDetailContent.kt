/*
 * Renders a detail screen for a card widget as a thin stateful layer over a stateless composable.
 * The extension on the detail component collects the component's state, posts an Init intent on
 * first composition, and turns each user action into an intent for the component. It also reacts
 * to the component's back-navigation effect by calling the caller's callback. The private
 * composable only draws what it is given: a scaffold with a back bar, then pull-to-refresh around
 * a lazy container that holds a header and a table. A preview drives the stateless part with a
 * default state and no-op callbacks.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.apelsinCard.detail.content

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
import org.jetbrains.compose.ui.tooling.preview.Preview

import ru.x5.dalnetra.analytics.common.PullToRefreshContainer
import ru.x5.dalnetra.analytics.common.uppercaseFirst
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.Res
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.apelsin_card_widget_name
import ru.x5.dalnetra.aura.common.base.presentation.BaseComponentContent
import ru.x5.dalnetra.aura.common.ui.ds.components.HaloThemeFlowColumnPreview
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.reporting.presentation.components.bottomSheet.Content
import ru.x5.dalnetra.reporting.presentation.components.common.LazyScrollableContainer
import ru.x5.dalnetra.reporting.presentation.components.common.WidgetType
import ru.x5.dalnetra.reporting.presentation.components.common.ui.BackDetailBlock
import ru.x5.dalnetra.reporting.presentation.components.common.ui.calendar.common.YearMonth
import ru.x5.dalnetra.reporting.presentation.components.tsx.apelsinCard.detail.component.ApelsinCardTSXDetailEffect
import ru.x5.dalnetra.reporting.presentation.components.tsx.apelsinCard.detail.component.ApelsinCardTSXDetailIntent
import ru.x5.dalnetra.reporting.presentation.components.tsx.apelsinCard.detail.component.ApelsinCardTSXDetailState
import ru.x5.dalnetra.reporting.presentation.components.tsx.apelsinCard.detail.component.DefaultApelsinCardTSXDetailComponent
import ru.x5.dalnetra.reporting.presentation.components.tsx.apelsinCard.detail.content.header.ApelsinCardTSXHeaderSectionBlock
import ru.x5.dalnetra.reporting.presentation.components.tsx.apelsinCard.detail.content.table.apelsinCardTSXDetailTableBlock
import ru.x5.dalnetra.reporting.presentation.components.tsx.apelsinCard.detail.content.table.apelsinCardTSXDetailTableSection

/**
 * The back button does not call onBackClick directly; it posts BackClicked, and onBackClick runs
 * only when the component answers with NavigateToBackScreen. The component therefore decides
 * whether leaving happens. The default routes to the component's own onBackClick.
 */
@Composable
internal fun DefaultApelsinCardTSXDetailComponent.Content(
    modifier: Modifier = Modifier,
    onBackClick: () -> Unit = this::onBackClick,
    widgetType: WidgetType,
) {
    BaseComponentContent(this@Content) {
        // Each emission of the component's state flow recomposes everything below, so the
        // stateless content always draws the latest snapshot.
        val state by this@Content.state.collectAsState()

        // The Unit key makes this run once per entry into the composition, not on each
        // recomposition. If the screen leaves the composition and comes back, Init is posted
        // again.
        LaunchedEffect(Unit) {
            this@Content.postIntent(ApelsinCardTSXDetailIntent.Init)
        }

        // Only NavigateToBackScreen is handled here, so any new effect the component emits needs
        // its own branch in this when.
        UiEffect { effect ->
            when (effect) {
                ApelsinCardTSXDetailEffect.NavigateToBackScreen -> onBackClick()
            }
        }

        // Orientation is passed both inside state and as a separate flag taken from that same
        // state, so the two always agree.
        ApelsinCardTSXDetailContent(
            state = state,
            modifier = modifier,
            onButtonClick = {
                this@Content.postIntent(ApelsinCardTSXDetailIntent.ShowMonths)
            },
            onPullRefresh = {
                this@Content.postIntent(ApelsinCardTSXDetailIntent.PullToRefresh)
            },
            onRetryClick = {
                this@Content.postIntent(ApelsinCardTSXDetailIntent.Refresh)
            },
            onBackClick = {
                this@Content.postIntent(ApelsinCardTSXDetailIntent.BackClicked)
            },
            isOrientationUnlocked = state.isOrientationUnlocked,
            widgetType = widgetType
        )

        // Composed in the same scope as the screen so the component's sheet host can show sheets
        // over this content.
        Content(this@Content.sheetHost)
    }
}

@Composable
private fun ApelsinCardTSXDetailContent(
    state: ApelsinCardTSXDetailState,
    modifier: Modifier = Modifier,
    onButtonClick: () -> Unit,
    onPullRefresh: () -> Unit,
    onRetryClick: () -> Unit,
    onBackClick: () -> Unit,
    isOrientationUnlocked: Boolean,
    widgetType: WidgetType,
) {
    // These states are remembered, so list position, horizontal table offset and pull indicator
    // progress survive recompositions caused by new state.
    val lazyListState = rememberLazyListState()
    // One horizontal scroll state is handed to the table section, so its horizontal offset is kept
    // when the table content is rebuilt.
    val horisontalScrollState = rememberScrollState()
    val pullRefreshState = rememberPullToRefreshState()

    Scaffold(
        modifier = modifier,
        topBar = {
            BackDetailBlock(
                title = stringResource(Res.string.apelsin_card_widget_name),
                widgetType = widgetType,
                onBack = onBackClick
            )
        },
        containerColor = HaloTheme.colors.surface,
        content = { contentPadding ->
            PullToRefreshContainer(
                onRefresh = onPullRefresh,
                isRefreshing = state.pullRefreshing,
                state = pullRefreshState,
                padding = contentPadding,
            ) {
                LazyScrollableContainer(
                    lazyListState = lazyListState,
                    header = {
                        ApelsinCardTSXHeaderSectionBlock(
                            hideYtd = state.hideYtd,
                            state = state.headerState,
                        )
                    },
                    table = {
                        apelsinCardTSXDetailTableBlock(
                            tableDataState = state.tableState,
                            selectedMonth = state.filterState.selectedPeriod?.auraStyle
                                ?: YearMonth.now().getMonthDisplayName().uppercaseFirst(),
                            onRetryClick = onRetryClick,
                            onButtonClick = onButtonClick,
                            onSuccess = {
                                apelsinCardTSXDetailTableSection(
                                    data = it,
                                    horizontalScrollState = horisontalScrollState
                                )
                            }
                        )
                    },
                    modifier = Modifier,
                    isScreenOrientationUnlocked = isOrientationUnlocked
                )
            }
        }
    )
}

/**
 * Uses a default state with no actions wired, so it shows the screen's initial look without a
 * component.
 */
@Preview
@Composable
private fun ApelsinCardTSXDetailContentPreview() {
    HaloThemeFlowColumnPreview {
        ApelsinCardTSXDetailContent(
            state = ApelsinCardTSXDetailState(),
            onButtonClick = {},
            onPullRefresh = {},
            onRetryClick = {},
            onBackClick = {},
            isOrientationUnlocked = false,
            widgetType = WidgetType.APELSIN_TSX

        )
    }
}
