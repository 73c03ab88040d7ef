/*
 * Renders the detail screen of the card widget. The Content extension on the component collects
 * its state, posts Init, turns effects into navigation and hosts the bottom sheet. It then hands
 * state and intent-posting callbacks to the stateless ApelsinCardTS5DetailContent, which draws a
 * scaffold with a back bar, pull-to-refresh and a lazy header-plus-table container. User actions
 * only post intents; the screen changes when the component emits new state, which collectAsState
 * turns into recomposition.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.apelsinCard.detail.content

import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.lazy.rememberLazyListState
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
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.apelsin_card_widget_name
import ru.x5.dalnetra.aura.common.base.presentation.BaseComponentContent
import ru.x5.dalnetra.aura.common.ui.ds.components.HaloThemeFlowColumnPreview
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.reporting.presentation.components.bottomSheet.Content as BottomSheetHostContent
import ru.x5.dalnetra.reporting.presentation.components.common.LazyScrollableContainer
import ru.x5.dalnetra.reporting.presentation.components.common.WidgetType
import ru.x5.dalnetra.reporting.presentation.components.common.ui.BackDetailBlock
import ru.x5.dalnetra.reporting.presentation.components.common.ui.calendar.common.YearMonth
import ru.x5.dalnetra.reporting.presentation.components.ts5.apelsinCard.detail.component.ApelsinCardTS5DetailEffect
import ru.x5.dalnetra.reporting.presentation.components.ts5.apelsinCard.detail.component.ApelsinCardTS5DetailIntent
import ru.x5.dalnetra.reporting.presentation.components.ts5.apelsinCard.detail.component.ApelsinCardTS5DetailState
import ru.x5.dalnetra.reporting.presentation.components.ts5.apelsinCard.detail.component.DefaultApelsinCardTS5DetailComponent
import ru.x5.dalnetra.reporting.presentation.components.ts5.apelsinCard.detail.content.header.ApelsinCardTS5HeaderSectionBlock
import ru.x5.dalnetra.reporting.presentation.components.ts5.apelsinCard.detail.content.table.apelsinCardTS5DetailTableBlock
import ru.x5.dalnetra.reporting.presentation.components.ts5.apelsinCard.detail.content.table.apelsinCardTS5DetailTableSection

/**
 * The default onBackClick is the component's own method, so callers that pass nothing get the
 * component's back handling, while a supplied lambda replaces it.
 */
@Composable
public fun DefaultApelsinCardTS5DetailComponent.Content(
    modifier: Modifier = Modifier,
    onBackClick: () -> Unit = this::onBackClick,
    widgetType: WidgetType
) {
    BaseComponentContent(component = this) {
        // Delegated state: each new emission of the component's state flow recomposes this block
        // with the latest value.
        val state by state.collectAsState()

        // Keyed on Unit, Init is posted once when this block enters composition, not again on
        // recomposition.
        LaunchedEffect(Unit) {
            postIntent(ApelsinCardTS5DetailIntent.Init)
        }

        // Back navigation is two-step: the top bar posts BackClicked, and onBackClick runs only
        // when the component answers with NavigateToBackScreen.
        UiEffect { effect ->
            when (effect) {
                ApelsinCardTS5DetailEffect.NavigateToBackScreen -> {
                    onBackClick()
                }
            }
        }

        val isOrientationUnlocked = state.isOrientationUnlocked
        // Maps UI events to intents: the period filter button posts ShowMonths, a pull posts
        // PullToRefresh and the retry action posts Refresh.
        ApelsinCardTS5DetailContent(
            state = state,
            modifier = modifier,
            onButtonClick = {
                postIntent(ApelsinCardTS5DetailIntent.ShowMonths)
            },
            onPullRefresh = { postIntent(ApelsinCardTS5DetailIntent.PullToRefresh) },
            onRetryClick = { postIntent(ApelsinCardTS5DetailIntent.Refresh) },
            onBackClick = { postIntent(ApelsinCardTS5DetailIntent.BackClicked) },
            isOrientationUnlocked = isOrientationUnlocked,
            widgetType = widgetType
        )

        // Нижний лист
        BottomSheetHostContent(sheetHost)
    }
}

@Composable
public fun ApelsinCardTS5DetailContent(
    state: ApelsinCardTS5DetailState,
    modifier: Modifier = Modifier,
    onButtonClick: () -> Unit,
    onPullRefresh: () -> Unit,
    onRetryClick: () -> Unit,
    onBackClick: () -> Unit,
    isOrientationUnlocked: Boolean,
    widgetType: WidgetType
) {
    // Remembered so scroll positions and pull progress survive recomposition. The single
    // horizontal scroll state is passed to every table section built below, so those sections
    // share one horizontal offset.
    val lazyListState = rememberLazyListState()
    val horizontalScrollState = rememberScrollState()
    val pullRefreshState = rememberPullToRefreshState()
    // The scaffold's padding is forwarded to the pull-to-refresh container so content starts below
    // the top bar.
    Scaffold(
        modifier = modifier,
        containerColor = HaloTheme.colors.surface,
        topBar = {
            BackDetailBlock(
                stringResource(Res.string.apelsin_card_widget_name),
                widgetType,
                onBackClick
            )
        },
    ) { paddingValues ->
        PullToRefreshContainer(
            onPullRefresh,
            state.pullRefreshing,
            pullRefreshState,
            padding = paddingValues
        ) {
            // The period label is built in the table slot. The elvis binds looser than the call
            // chain, so uppercaseFirst applies only to the fallback. With no selected period, the
            // current month's display name is used with its first letter capitalised, e.g. "март"
            // becomes "Март". A selected period's auraStyle is shown unchanged.
            LazyScrollableContainer(
                lazyListState = lazyListState,
                header = {
                    ApelsinCardTS5HeaderSectionBlock(
                        state = (state.headerState),
                        hideYtd = state.hideYtd,
                    )
                },
                table = {
                    val tableState = state.tableState
                    val period = state.filterState.selectedPeriod
                    val periodDate = period?.auraStyle ?: YearMonth.now()
                        .getMonthDisplayName()
                        .uppercaseFirst()
                    apelsinCardTS5DetailTableBlock(
                        state = tableState,
                        periodText = periodDate,
                        onRefresh = onRetryClick,
                        onPeriodFilterClick = onButtonClick
                    ) {
                        // Called for each item the table block supplies as it, always with the
                        // shared horizontal scroll state.
                        apelsinCardTS5DetailTableSection(it, horizontalScrollState)
                    }
                },
                isScreenOrientationUnlocked = isOrientationUnlocked,
            )
        }
    }
}

@Composable
private fun ApelsinCardTS5DetailContentPreview() {
    HaloThemeFlowColumnPreview {
    }
}
