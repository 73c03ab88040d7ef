/*
 * Renders the detail screen of the RTO forecast widget. The component extension collects the
 * component's state, turns every user action into an intent posted back to the component, and
 * passes state and callbacks to a stateless composable. That composable shows a full-screen error
 * when the widget state is Error. Otherwise it shows a pull-to-refresh list: a summary header,
 * then a period button and the sortable table. Reaching the end of the list posts a load-more
 * intent, so paging is driven by the list state held here. The previews feed fixed states through
 * the same stateless composable with no-op callbacks.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.rtoForecast.detail.content

import ru.x5.dalnetra.reporting.presentation.components.tsx.rtoForecast.detail.component.RtoForecastTableUIState
import ru.x5.dalnetra.reporting.presentation.components.tsx.rtoForecast.detail.model.RtoForecastTSXDetailWidgetUIData
import ru.x5.dalnetra.reporting.presentation.components.bottomSheet.Content as BottomSheetHostContent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.Scaffold
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp

import org.jetbrains.compose.resources.stringResource
import org.jetbrains.compose.ui.tooling.preview.Preview

import ru.x5.dalnetra.analytics.common.PullToRefreshContainer
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.Res
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.load_error_description
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.rto_forecast_detail_title
import ru.x5.dalnetra.aura.common.base.presentation.BaseComponentContent
import ru.x5.dalnetra.aura.common.ui.ds.components.state.HaloErrorState
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.reporting.presentation.components.common.LazyScrollableContainer
import ru.x5.dalnetra.reporting.presentation.components.common.WidgetType
import ru.x5.dalnetra.reporting.presentation.components.common.selectionList.SelectionListButton
import ru.x5.dalnetra.reporting.presentation.components.common.tracker.OnListEndReached
import ru.x5.dalnetra.reporting.presentation.components.common.ui.BackDetailBlock
import ru.x5.dalnetra.reporting.presentation.components.common.ui.CommonInfoBlock
import ru.x5.dalnetra.reporting.presentation.components.ts5.rtoForecast.detail.content.commonInfoLoading
import ru.x5.dalnetra.reporting.presentation.components.tsx.rtoForecast.detail.component.DefaultRtoForecastDetailComponent
import ru.x5.dalnetra.reporting.presentation.components.tsx.rtoForecast.detail.component.RtoForecastDetailEffect
import ru.x5.dalnetra.reporting.presentation.components.tsx.rtoForecast.detail.component.RtoForecastDetailIntent
import ru.x5.dalnetra.reporting.presentation.components.tsx.rtoForecast.detail.component.RtoForecastDetailState
import ru.x5.dalnetra.reporting.presentation.components.tsx.rtoForecast.detail.component.RtoForecastWidgetUIState
import ru.x5.dalnetra.reporting.presentation.components.tsx.rtoForecast.detail.content.mapper.toCommonInfoState
import ru.x5.dalnetra.reporting.presentation.components.tsx.rtoForecast.detail.content.table.rtoForecastDetailTableSection
import ru.x5.dalnetra.reporting.presentation.components.tsx.rtoForecast.detail.model.RtoForecastTSXOrderFieldUI

/**
 * Binds the component to the stateless screen. Each callback wraps exactly one intent, so the
 * screen never calls the component directly. Back navigation runs onBackClick from two paths: the
 * top-bar button and the NavigateToBackScreen effect.
 */
@Composable
fun DefaultRtoForecastDetailComponent.Content(
    onBackClick: () -> Unit,
    modifier: Modifier = Modifier,
    widgetType: WidgetType,
) {
    BaseComponentContent(this) {
        // The label selects the extension receiver, so the component's own state flow is
        // collected. Each new emission recomposes the screen below with the latest
        // RtoForecastDetailState.
        val state by this@Content.state.collectAsState()

        // The effect stream carries only NavigateToBackScreen here. It ends in the same
        // onBackClick the top bar uses, so both exits behave the same. A new effect type needs its
        // own branch in this when.
        UiEffect { effect ->
            when (effect) {
                RtoForecastDetailEffect.NavigateToBackScreen -> onBackClick()
            }
        }

        RtoForecastDetailsComponentContent(
            uiState = state,
            modifier = modifier,
            onBackButtonClick = onBackClick,
            onRetryButtonClick = { postIntent(RtoForecastDetailIntent.Refresh) },
            onSort = { field: RtoForecastTSXOrderFieldUI ->
                postIntent(
                    RtoForecastDetailIntent.OnSortApplied(field),
                )
            },
            onLoadMore = { postIntent(RtoForecastDetailIntent.OnReachedTableEnd) },
            onSelectionButton = { selectionItem ->
                postIntent(
                    RtoForecastDetailIntent.OnOpenSelectionList(selectionItem),
                )
            },
            onPullToRefresh = { postIntent(RtoForecastDetailIntent.PullToRefresh) },
            isOrientationUnlocked = state.isOrientationUnlocked,
            widgetType = widgetType,
        )

        // The component's sheet host is drawn inside the same base content as the screen, so
        // sheets have a place to appear.
        BottomSheetHostContent(sheetHost) // Bottom sheet
    }
}

/**
 * Everything shown comes from uiState and every action leaves through a callback. That is why the
 * previews can drive this function directly with hand-built states.
 */
@Composable
internal fun RtoForecastDetailsComponentContent(
    uiState: RtoForecastDetailState,
    modifier: Modifier = Modifier,
    onBackButtonClick: () -> Unit,
    onRetryButtonClick: () -> Unit,
    onSort: (RtoForecastTSXOrderFieldUI) -> Unit,
    onLoadMore: () -> Unit,
    onSelectionButton: (String) -> Unit,
    onPullToRefresh: () -> Unit,
    isOrientationUnlocked: Boolean,
    widgetType: WidgetType,
) {
    // This one list state is shared by the scrollable container and OnListEndReached below. The
    // end-of-list check therefore watches exactly the list the user scrolls.
    val lazyListState = rememberLazyListState()
    // Remembered here and handed to the table section, so its horizontal offset survives
    // recomposition of the table.
    val horizontalScrollState = rememberScrollState()
    val pullRefreshState = rememberPullToRefreshState()

    Scaffold(
        modifier = modifier,
        containerColor = HaloTheme.colors.surface,
        topBar = {
            BackDetailBlock(
                title = stringResource(Res.string.rto_forecast_detail_title),
                widgetType = widgetType,
                onBack = onBackButtonClick,
            )
        },
    ) { paddingValues ->

        Box(
            modifier = Modifier.fillMaxSize().padding(paddingValues),
            contentAlignment = Alignment.TopCenter,
        ) {
            // The local val gives the when branch and the cast in the header one stable value to
            // smart-cast against.
            val widgetState = uiState.widgetState // локально используем

            // Error replaces the whole list, including pull-to-refresh, so only the retry button,
            // which posts Refresh, leaves this state. Every other widget state falls to the list
            // branch.
            when (widgetState) {
                is RtoForecastWidgetUIState.Error -> HaloErrorState(
                    stringResource(Res.string.load_error_description),
                    onRetryButtonClick,
                    Modifier.fillMaxSize()
                        .clip(HaloTheme.shapes.xxLarge)
                        .background(HaloTheme.colors.surface)
                        .padding(HaloTheme.spacings.m12))

                else -> PullToRefreshContainer(
                    onRefresh = { onPullToRefresh() },
                    isRefreshing = uiState.pullRefreshing,
                    state = pullRefreshState,
                ) {
                    // The header holds the summary block. The table lambda adds lazy items: first
                    // the period button, then the rows emitted by rtoForecastDetailTableSection.
                    // The orientation flag from the state is passed through to the container.
                    LazyScrollableContainer(
                        lazyListState = lazyListState,
                        header = {
                            Column(
                                modifier = Modifier.fillMaxWidth(),
                                verticalArrangement = Arrangement.Top,
                                horizontalAlignment = Alignment.Start,
                            ) {
                                // Only a Content state has data to map. Any other non-error state
                                // shows the commonInfoLoading placeholder instead, so the header
                                // always has something to draw.
                                CommonInfoBlock(
                                    widgetState = (widgetState as? RtoForecastWidgetUIState.Content)?.data
                                        ?.toCommonInfoState() ?: commonInfoLoading(),
                                    widgetType = widgetType
                                )
                            }
                        },
                        table = {
                            item {
                                // Indented 16dp from the start with no top or end padding, keeping
                                // the button in line with the table below it.
                                Box(
                                    modifier = Modifier.padding(
                                        start = 16.dp,
                                        top = 0.dp,
                                        end = 0.dp,
                                        bottom = HaloTheme.spacings.m10,
                                    ).fillMaxSize(),
                                    contentAlignment = Alignment.TopStart,
                                ) {
                                    // The selected period is both the button label and the value
                                    // sent with OnOpenSelectionList. The component therefore
                                    // learns which period is current when it opens the list.
                                    SelectionListButton(
                                        modifier = Modifier.height(44.dp),
                                        text = uiState.selectedPeriod,
                                        onClick = { onSelectionButton(uiState.selectedPeriod) },
                                    )
                                }
                            }


                            rtoForecastDetailTableSection(
                                state = uiState.tableState,
                                selectedPeriod = uiState.selectedPeriod,
                                sortField = uiState.sortState.sort,
                                onSort = onSort,
                                onRetry = onRetryButtonClick,
                                horizontalScrollState = horizontalScrollState,
                            )
                        },
                        isScreenOrientationUnlocked = isOrientationUnlocked,
                    )
                }
            }
        }
    }

    // Sits outside the Scaffold but observes the same lazyListState. When the end of the list is
    // reached it calls onLoadMore, which in the bound screen posts OnReachedTableEnd.
    OnListEndReached(
        lazyListState = lazyListState,
        onLoadMore = { onLoadMore() }
    )
}

/**
 * Preview of the filled screen: summary data and a table marked as having reached its end.
 */
@Preview
@Composable
private fun DefaultRtoForecastDetailComponentContentPreview() {
    HaloTheme {
        DefaultRtoForecastDetailComponentContentPreviewContent()
    }
}

/**
 * Preview of the failure screen, where the widget Error takes over the whole body.
 */
@Preview
@Composable
private fun DefaultRtoForecastDetailComponentErrorPreview() {
    HaloTheme {
        DefaultRtoForecastDetailComponentErrorPreviewContent()
    }
}


/**
 * Preview built from a default-constructed state, showing whatever its defaults produce.
 */
@Preview
@Composable
private fun DetailLoadingPreview() {
    HaloTheme {
        DetailLoadingPreviewContent()
    }
}

/**
 * endReached = true marks the table as having no further page to load.
 */
@Composable
private fun DefaultRtoForecastDetailComponentContentPreviewContent() = RtoForecastDetailsPreviewContent(
    RtoForecastDetailState(
        widgetState = RtoForecastWidgetUIState.Content(
            RtoForecastTSXDetailWidgetUIData(
                monthDt = "Июль",
                percentPredict = "98 %",
                predictSum = "25 667 700 ₽",
                goalSum = "26 000 000 ₽",
                factSum = "12 300 000 ₽",
                factPct = "47 %",
                progress = "47",
                updatedAt = "14 сентября, 15:44",
            )
        ),
        tableState = RtoForecastTableUIState.Content(endReached = true),
    )
)

/**
 * Both states are Error. Because the widget Error branch is chosen first, the table's error
 * rendering is not reached in this preview.
 */
@Composable
private fun DefaultRtoForecastDetailComponentErrorPreviewContent() = RtoForecastDetailsPreviewContent(
    RtoForecastDetailState(
        widgetState = RtoForecastWidgetUIState.Error,
        tableState = RtoForecastTableUIState.Error,
    )
)

/**
 * No widget data is given, so the header takes the commonInfoLoading path unless the default
 * widget state is Error.
 */
@Composable
private fun DetailLoadingPreviewContent() = RtoForecastDetailsPreviewContent(RtoForecastDetailState())

/** The content with the given state and no-op callbacks. */
@Composable
private fun RtoForecastDetailsPreviewContent(state: RtoForecastDetailState) {
    // The orientation is kept locked and the widget type is fixed, so every preview renders under
    // the same conditions.
    RtoForecastDetailsComponentContent(
        uiState = state,
        onBackButtonClick = {},
        onRetryButtonClick = {},
        onSort = {},
        onLoadMore = {},
        onSelectionButton = {},
        onPullToRefresh = {},
        isOrientationUnlocked = false,
        widgetType = WidgetType.RTO_FORECAST_TSX,
    )
}
