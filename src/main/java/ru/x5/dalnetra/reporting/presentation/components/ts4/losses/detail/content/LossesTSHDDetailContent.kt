/*
 * Shows the losses detail screen for a DefaultLossesTSHDDetailComponent. The Content extension
 * collects the component's state and passes it, with an intent callback, to a stateless
 * composable. That composable builds a scaffold with a back bar, pull-to-refresh, a header and a
 * sortable, paged table, then draws the sheet host on top. State only flows down, and every user
 * action goes back to the component as a LossesTSHDDetailIntent.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts4.losses.detail.content

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.Scaffold
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.analytics.common.PullToRefreshContainer
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.Res
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.losses_tshd_widget_name
import ru.x5.dalnetra.aura.common.base.presentation.BaseComponentContent
import ru.x5.dalnetra.aura.common.ui.ds.components.HaloThemeFlowColumnPreview
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.reporting.presentation.components.bottomSheet.Content
import ru.x5.dalnetra.reporting.presentation.components.common.LazyScrollableContainer
import ru.x5.dalnetra.reporting.presentation.components.common.WidgetType
import ru.x5.dalnetra.reporting.presentation.components.common.tracker.OnListEndReached
import ru.x5.dalnetra.reporting.presentation.components.common.ui.BackDetailBlock
import ru.x5.dalnetra.reporting.presentation.components.ts4.losses.detail.component.DefaultLossesTSHDDetailComponent
import ru.x5.dalnetra.reporting.presentation.components.ts4.losses.detail.component.LossesTSHDDetailIntent
import ru.x5.dalnetra.reporting.presentation.components.ts4.losses.detail.component.LossesTSHDDetailState
import ru.x5.dalnetra.reporting.presentation.components.ts4.losses.detail.content.header.HeaderTSHDSectionBlock
import ru.x5.dalnetra.reporting.presentation.components.tsx.losses.detail.model.LossesOrderFieldUi

/**
 * onBack defaults to the component's own onBackClick. The remember keyed on this@Content keeps one
 * postIntent reference across recompositions, and a new one is made only when the component
 * instance changes.
 */
@Composable
fun DefaultLossesTSHDDetailComponent.Content(
    modifier: Modifier = Modifier,
    onBack: () -> Unit = { onBackClick() },
    widgetType: WidgetType,
) {
    BaseComponentContent(component = this) {
        // collectAsState recomposes this block on every new state emission, so the child always
        // draws the latest snapshot.
        val state by state.collectAsState()
        DefaultLossesTSHDDetailComponentContent(
            state = state,
            postIntent = remember(this@Content) { ::postIntent },
            onBack = onBack,
            widgetType = widgetType,
            modifier = modifier,
            sheetHostContent = { Content(component = sheetHost) },
        )
    }
}

/**
 * Depends only on its parameters, with no reference to the component, so the whole screen is
 * driven by the given state and intent callback.
 */
@Composable
internal fun DefaultLossesTSHDDetailComponentContent(
    state: LossesTSHDDetailState,
    postIntent: (LossesTSHDDetailIntent) -> Unit,
    onBack: () -> Unit,
    widgetType: WidgetType,
    modifier: Modifier = Modifier,
    sheetHostContent: @Composable () -> Unit,
) {
    // These scroll states are remembered here, above the refreshing and paging content, so the
    // vertical position and the table's horizontal offset survive recomposition and new pages.
    val lazyListState: LazyListState = rememberLazyListState()
    val horizontalScrollState = rememberScrollState()
    // Despite its name, this is the pull-to-refresh state handed to PullToRefreshContainer.
    val topBarState = rememberPullToRefreshState()

    // Keyed on Unit, so Init is posted once each time this composable enters composition, and
    // again if it leaves and comes back.
    LaunchedEffect(Unit) {
        postIntent(LossesTSHDDetailIntent.Init)
    }
    // Pulling posts PullToRefresh, and the spinner follows state.pullRefreshing. The header retry
    // and the table refresh post Refresh instead. Each sortable column posts ToggleSort with its
    // own LossesOrderFieldUi, and filterState.sort tells the table which sort is active. The
    // calendar action only posts OpenCalendarSheetPeriod, and sheetHostContent, drawn after the
    // list, shows whatever sheet the component then opens.
    Scaffold(
        modifier = modifier,
        topBar = {
            BackDetailBlock(stringResource(Res.string.losses_tshd_widget_name), widgetType, onBack,
                )
        },
        containerColor = HaloTheme.colors.surface,
        content = { value ->
            PullToRefreshContainer(
                onRefresh = { postIntent(LossesTSHDDetailIntent.PullToRefresh) },
                isRefreshing = state.pullRefreshing,
                state = topBarState,
                padding = value,
                content = {
                    LazyScrollableContainer(
                        lazyListState = lazyListState,
                        header = {
                            HeaderTSHDSectionBlock(
                                headerState = state.headerState,
                                onRetry = { postIntent(LossesTSHDDetailIntent.Refresh) },
                            )
                        },
                        table = {
                            lossesTSHDDetailTableBlock(
                                tableState = state.tableState,
                                dateFrom = state.filterState.dateFrom,
                                dateTo = state.filterState.dateTo,
                                onRefresh = { postIntent(LossesTSHDDetailIntent.Refresh) },
                                onOpenPeriod = {
                                    postIntent(LossesTSHDDetailIntent.OpenCalendarSheetPeriod) },
                                content = { contentState ->
                                    lossesTSHDDetailTableSection(
                                        items = contentState.data.items,
                                        currentSort = state.filterState.sort,
                                        isPaging = contentState.data.isPaging,
                                        onSortByLosses = { postIntent(
                                            LossesTSHDDetailIntent.ToggleSort(LossesOrderFieldUi.LOSSES)) },
                                        onSortByWriteOffFact = { postIntent(
                                            LossesTSHDDetailIntent.ToggleSort(LossesOrderFieldUi.WRITE_OFF_FACT)) },
                                        onSortByWriteOff = { postIntent(
                                            LossesTSHDDetailIntent.ToggleSort(LossesOrderFieldUi.WRITE_OFF)) },
                                        onSortByInventories = { postIntent(
                                            LossesTSHDDetailIntent.ToggleSort(LossesOrderFieldUi.INVENTORIES)) },
                                        horizontalScrollState = horizontalScrollState,
                                    )
                                })
                        },
                        modifier = Modifier,
                        isScreenOrientationUnlocked = state.isOrientationUnlocked,
                    )
                    sheetHostContent()
                },
            )
        },
    )
    // Watches the same lazyListState as the list and posts LoadMore when the end is reached.
    // Whether more rows exist and whether a load is running is up to the component, and
    // contentState.data.isPaging tells the table about it.
    OnListEndReached(lazyListState = lazyListState) {
        postIntent(LossesTSHDDetailIntent.LoadMore)
    }
}

/**
 * The preview body is empty, so it draws only the themed column with no screen content.
 */
@Composable
private fun DefaultLossesTSHDDetailComponentContentPreview() {
    HaloThemeFlowColumnPreview {
    }
}
