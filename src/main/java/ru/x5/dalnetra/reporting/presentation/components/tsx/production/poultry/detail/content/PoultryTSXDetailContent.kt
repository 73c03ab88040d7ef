/*
 * Renders the poultry production detail screen in Compose and wires it to a
 * DefaultPoultryDetailComponent. The Content extension collects the component's state, posts Init
 * once, and turns each UI callback into a PoultryDetailIntent posted back to the component; it
 * also hosts the component's bottom sheet. PoultryTSXDetailContent depends only on the state and
 * callbacks it is given. It lays out a Scaffold with a back bar, then a pull-to-refresh area
 * around a lazy list holding the header, the day filter button and the table. Reaching the end of
 * that list requests the next page.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.production.poultry.detail.content

import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.Scaffold
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.analytics.common.PullToRefreshContainer
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.Res
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.poultry_tsx_detail_selection_today
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.poultry_tsx_widget_name
import ru.x5.dalnetra.aura.common.base.presentation.BaseComponentContent
import ru.x5.dalnetra.aura.common.ui.ds.components.HaloThemeFlowColumnPreview
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.reporting.presentation.components.bottomSheet.Content as BottomSheetHostContent
import ru.x5.dalnetra.reporting.presentation.components.common.LazyScrollableContainer
import ru.x5.dalnetra.reporting.presentation.components.common.WidgetType
import ru.x5.dalnetra.reporting.presentation.components.common.selectionList.SelectionListButton
import ru.x5.dalnetra.reporting.presentation.components.common.tracker.OnListEndReached
import ru.x5.dalnetra.reporting.presentation.components.common.ui.BackDetailBlock
import ru.x5.dalnetra.reporting.presentation.components.tsx.production.poultry.detail.component.DefaultPoultryDetailComponent
import ru.x5.dalnetra.reporting.presentation.components.tsx.production.poultry.detail.component.PoultryDetailIntent
import ru.x5.dalnetra.reporting.presentation.components.tsx.production.poultry.detail.component.PoultryDetailState
import ru.x5.dalnetra.reporting.presentation.components.tsx.production.poultry.detail.content.header.PoultryTSXHeaderSectionBlock
import ru.x5.dalnetra.reporting.presentation.components.tsx.production.poultry.detail.content.table.poultryTSXDetailTableBlock
import ru.x5.dalnetra.reporting.presentation.components.tsx.production.poultry.detail.content.table.poultryTSXDetailTableSection
import ru.x5.dalnetra.reporting.presentation.components.tsx.production.poultry.detail.model.PoultryOrderFieldUI

/**
 * Binds the component to the stateless screen. The default onBackClick is the component's own
 * handler, so callers only pass it to override back handling.
 */
@Composable
internal fun DefaultPoultryDetailComponent.Content(
    modifier: Modifier = Modifier,
    onBackClick: () -> Unit = this@Content::onBackClick,
    widgetType: WidgetType,
) {
    BaseComponentContent(
        component = this@Content
    ) {
        // This local state shadows the component's state property, so every later read of state in
        // this block means the collected value. Each new emission causes a recomposition.
        val state by state.collectAsState()

        // The Unit key means Init is posted only when this block enters composition, not on every
        // recomposition. It is posted again only if the block leaves composition and comes back.
        LaunchedEffect(Unit) {
            postIntent(PoultryDetailIntent.Init)
        }

        // The orientation flag comes from the same state snapshot but is passed as its own
        // argument. Each lambda only posts an intent, so loading, paging, sorting and the day
        // sheet are handled by the component.
        PoultryTSXDetailContent(
            state = state,
            modifier = modifier,
            widgetType = widgetType,
            isOrientationUnlocked = state.isOrientationUnlocked,
            onLoadMore = { postIntent(PoultryDetailIntent.LoadMore) },
            onPullRefresh = { postIntent(PoultryDetailIntent.PullToRefresh) },
            onRetryClick = { postIntent(PoultryDetailIntent.Refresh) },
            onDayClick = { postIntent(PoultryDetailIntent.OpenDaySheet) },
            onSortClick = { field -> postIntent(PoultryDetailIntent.ToggleSort(field)) },
            onBackClick = onBackClick
        )

        // Контент нижней шторки компонента
        BottomSheetHostContent(sheetHost)
    }
}

@Composable
internal fun PoultryTSXDetailContent(
    state: PoultryDetailState,
    widgetType: WidgetType,
    modifier: Modifier = Modifier,
    onLoadMore: () -> Unit,
    onPullRefresh: () -> Unit,
    onRetryClick: () -> Unit,
    onDayClick: () -> Unit,
    onSortClick: (PoultryOrderFieldUI) -> Unit,
    onBackClick: () -> Unit,
    isOrientationUnlocked: Boolean,
) {
    // The same list state is shared by LazyScrollableContainer and OnListEndReached, so the
    // end-of-list check watches the list that is actually shown.
    val lazyListState = rememberLazyListState()
    // Created here so the horizontal offset survives recomposition. The same instance is handed to
    // poultryTSXDetailTableSection on every call.
    val horizontalScrollState = rememberScrollState()
    // The refresh indicator follows state.pullRefreshing. The gesture itself only calls
    // onPullRefresh.
    val pullRefreshState = rememberPullToRefreshState()

    Scaffold(
        modifier = modifier,
        containerColor = HaloTheme.colors.surface,
        topBar = {
            BackDetailBlock(
                title = stringResource(Res.string.poultry_tsx_widget_name),
                onBack = onBackClick,
                widgetType = widgetType
            )
        }
    ) { paddingValues ->
        PullToRefreshContainer(
            padding = paddingValues,
            isRefreshing = state.pullRefreshing,
            onRefresh = onPullRefresh,
            state = pullRefreshState
        ) {
            // The table slot builds lazy-list items. The day filter is a single item placed ahead
            // of whatever items the table block adds.
            LazyScrollableContainer(
                lazyListState = lazyListState,
                isScreenOrientationUnlocked = isOrientationUnlocked,
                header = {
                    PoultryTSXHeaderSectionBlock(
                        state = state.headerState,
                        widgetType = widgetType
                    )
                },
                table = {
                    // Блок фильтра по дню
                    item {
                        // The FlowRow currently holds one button. Its spacing only matters if more
                        // filter buttons are added to the row.
                        FlowRow(
                            modifier = Modifier
                                .padding(
                                    start = HaloTheme.spacings.m8,
                                    end = HaloTheme.spacings.m8,
                                )
                                .fillMaxWidth(),
                            horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m2),
                            verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m2),
                        ) {
                            // When no period is selected (selectedPeriod is null), the button
                            // shows the "today" string resource instead of the period's auraStyle.
                            // The test tag lets UI tests find the button.
                            SelectionListButton(
                                onClick = onDayClick,
                                text = state.filterState.selectedPeriod?.auraStyle
                                    ?: stringResource(Res.string.poultry_tsx_detail_selection_today),
                                modifier = Modifier.height(44.dp),
                                testTag = "DayFilterSelectionButton"
                            )
                        }
                        // The spacer sits inside the same item as the filter row, so the gap
                        // scrolls together with the filter and stays above the first table item.
                        Spacer(modifier = Modifier.height(HaloTheme.spacings.m10))
                    }

                    // Блок таблицы
                    poultryTSXDetailTableBlock(
                        state = state.tableState,
                        onRetryButtonClick = onRetryClick
                    ) { model, isPaging ->
                        poultryTSXDetailTableSection(
                            data = model,
                            currentSort = state.filterState.sort,
                            isPaging = isPaging,
                            onSort = { field -> onSortClick(field) },
                            horizontalScrollState = horizontalScrollState,
                            widgetType = widgetType,
                        )
                    }
                }
            )
        }

        // Подгрузка следующей страницы при скролле вниз
        OnListEndReached(lazyListState = lazyListState, onLoadMore = onLoadMore)
    }
}

/**
 * Renders the screen with a default-constructed PoultryDetailState, the first WidgetType entry and
 * no-op callbacks, so it needs no component.
 */
@Composable
@Preview
private fun PoultryTSXDetailContentPreview() = HaloThemeFlowColumnPreview(
    content = {
        PoultryTSXDetailContent(
            state = PoultryDetailState(),
            widgetType = WidgetType.entries.first(),
            onLoadMore = {},
            onPullRefresh = {},
            onRetryClick = {},
            onDayClick = {},
            onSortClick = {},
            onBackClick = {},
            isOrientationUnlocked = false,
        )
    }
)
