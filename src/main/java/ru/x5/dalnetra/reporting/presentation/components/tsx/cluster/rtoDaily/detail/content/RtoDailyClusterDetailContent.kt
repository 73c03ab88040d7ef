/*
 * Renders the daily RTO detail screen for a cluster, with a header block and a sortable, paged
 * store table. The Content extension reads the component's ui state and turns one-shot effects
 * into navigation callbacks. It also maps each user action to an intent posted back to the
 * component. The stateless RtoDailyClusterDetailContent takes that state plus plain callbacks and
 * lays out a scaffold with a back title bar, a pull-to-refresh container and a scrollable column.
 * The list and horizontal scroll states are remembered in that composable and handed down to the
 * table section.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.cluster.rtoDaily.detail.content

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.Scaffold
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.analytics.common.PullToRefreshContainer
import ru.x5.dalnetra.analytics.common.ScrollableContainer
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.Res
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.rto_daily_cluster_detail_title
import ru.x5.dalnetra.aura.common.base.presentation.BaseComponentContent
import ru.x5.dalnetra.aura.common.ui.ds.components.HaloThemeFlowColumnPreview
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.reporting.presentation.components.common.PullToRefreshData
import ru.x5.dalnetra.reporting.presentation.components.common.WidgetType
import ru.x5.dalnetra.reporting.presentation.components.common.ui.BackDetailBlock
import ru.x5.dalnetra.reporting.presentation.components.tsx.cluster.rtoDaily.detail.component.RtoDailyClusterDetailComponent
import ru.x5.dalnetra.reporting.presentation.components.tsx.cluster.rtoDaily.detail.component.RtoDailyClusterDetailState
import ru.x5.dalnetra.reporting.presentation.components.tsx.cluster.rtoDaily.detail.content.header.RtoDailyClusterHeaderBlock
import ru.x5.dalnetra.reporting.presentation.components.tsx.cluster.rtoDaily.detail.content.table.RtoDailyClusterDetailTableBlock
import ru.x5.dalnetra.reporting.presentation.components.tsx.cluster.rtoDaily.detail.content.table.RtoDailyClusterDetailTableSection
import ru.x5.dalnetra.reporting.presentation.components.tsx.cluster.rtoDaily.detail.model.RtoDailyClusterSortField

/**
 * Binds the component to the stateless screen. By default onBackClick is the component's
 * onBackClicked, remembered per component instance, and onNavigateToStoreDetail does nothing.
 */
@Composable
fun RtoDailyClusterDetailComponent.Content(
    modifier: Modifier = Modifier,
    onBackClick: () -> Unit = remember(this) { ::onBackClicked },
    onNavigateToStoreDetail: (String) -> Unit = remember { {} },
) {
    // Inside this block uiState, UiEffect and postIntent are reachable, so the screen only reads
    // state and sends intents.
    BaseComponentContent(this) {
        val state = uiState.value

        // The top bar's back button posts an intent rather than calling onBackClick, so within
        // this file onBackClick runs only from the NavigateBack effect. A store tap likewise
        // reaches onNavigateToStoreDetail only through NavigateToStoreDetail, carrying its sap
        // string.
        UiEffect { effect ->
            when (effect) {
                is RtoDailyClusterDetailComponent.Effect.NavigateToStoreDetail ->
                    onNavigateToStoreDetail(effect.sap)
                RtoDailyClusterDetailComponent.Effect.NavigateBack ->
                    onBackClick()
            }
        }

        // The refresh indicator state is bundled with the refresh intent and the isRefreshing flag
        // taken from the same ui model snapshot.
        val pullRefreshState = rememberPullToRefreshState()

        // The four sort callbacks differ only in the RtoDailyClusterSortField they put into
        // OnSortBy.
        RtoDailyClusterDetailContent(
            states = state.uiModel,
            pullToRefreshData = PullToRefreshData(
                pullRefreshState,
                { postIntent(RtoDailyClusterDetailComponent.Intent.PullToRefresh) },
                state.uiModel.isRefreshing,
            ),
            modifier = modifier,
            onBack = { postIntent(RtoDailyClusterDetailComponent.Intent.OnBack) },
            onRetry = { postIntent(RtoDailyClusterDetailComponent.Intent.OnRetry) },
            onNextDetail = { sap ->
                postIntent(RtoDailyClusterDetailComponent.Intent.OnNextDetail(sap))
            },
            onLoadMore = { postIntent(RtoDailyClusterDetailComponent.Intent.LoadMore) },
            onSortStoreName = { postIntent(RtoDailyClusterDetailComponent.Intent.OnSortBy(RtoDailyClusterSortField.STORE_NAME)) },
            onSortFactPlanPct = { postIntent(RtoDailyClusterDetailComponent.Intent.OnSortBy(RtoDailyClusterSortField.RTO_FACT_PLAN_PCT)) },
            onSortRtoToday = { postIntent(RtoDailyClusterDetailComponent.Intent.OnSortBy(RtoDailyClusterSortField.RTO_TODAY)) },
            onSortRtoPlan = { postIntent(RtoDailyClusterDetailComponent.Intent.OnSortBy(RtoDailyClusterSortField.RTO_PLAN)) },
        )
    }
}

/**
 * Takes the whole screen state and every action as parameters, with no component reference, so it
 * can be driven by any caller. widgetType defaults to the cluster daily RTO type and is passed to
 * the title bar, header and table section.
 */
@Composable
fun RtoDailyClusterDetailContent(
    states: RtoDailyClusterDetailState,
    pullToRefreshData: PullToRefreshData,
    modifier: Modifier = Modifier,
    onBack: () -> Unit,
    onRetry: () -> Unit,
    onNextDetail: (String) -> Unit,
    onLoadMore: () -> Unit,
    onSortStoreName: () -> Unit,
    onSortFactPlanPct: () -> Unit,
    onSortRtoToday: () -> Unit,
    onSortRtoPlan: () -> Unit,
    widgetType: WidgetType = WidgetType.CLUSTER_RTO_DAILY_TSX,
) {
    // The list and horizontal scroll states are remembered here, outside the table's content
    // lambda. Each time the table block calls that lambda, the same instances are passed in, so
    // row and column positions persist across recompositions.
    val lazyState = rememberLazyListState()
    val horizontalScroll = rememberScrollState()
    // A second pull-to-refresh state, created here and given to PullToRefreshContainer together
    // with the event and isRefreshing flag from pullToRefreshData.
    val eventHorizontalScrollState = rememberPullToRefreshState()

    val containerColor = HaloTheme.colors.surface
    val widgetTypeState = widgetType

    Scaffold(
        modifier = modifier,
        topBar = {
            BackDetailBlock(
                title = stringResource(Res.string.rto_daily_cluster_detail_title),
                widgetType = widgetTypeState,
                onBack = onBack,
            )
        },
        containerColor = containerColor,
    ) { paddingValue ->
        PullToRefreshContainer(
            pullToRefreshData.event,
            pullToRefreshData.isRefreshing,
            eventHorizontalScrollState,
            padding = paddingValue,
        ) {
            // ScrollableContainer hands in tableTypeState, which is used below only as the table's
            // upper height bound.
            ScrollableContainer { tableTypeState ->
                RtoDailyClusterHeaderBlock(
                    state = states.headerState,
                    widgetType = widgetTypeState,
                )
                Spacer(Modifier.height(HaloTheme.spacings.m8))
                // The block receives the current sort, the retry and store-name sort actions, and
                // a content lambda. That lambda is given the rows, a paging flag and a modifier to
                // apply. The section it builds gets the same sort as order, plus all four sort
                // actions and the load-more action.
                RtoDailyClusterDetailTableBlock(
                    state = states.tableState,
                    sort = states.sortingState.sort,
                    onRetryButtonClick = onRetry,
                    onSortStoreName = onSortStoreName,
                    onStoreClick = onNextDetail,
                    modifier = Modifier
                        .fillMaxWidth()
                        .heightIn(max = tableTypeState),
                ) { content, isPaging, mod ->
                    RtoDailyClusterDetailTableSection(
                        data = content,
                        order = states.sortingState.sort,
                        isPaging = isPaging,
                        onLoadMore = onLoadMore,
                        onSortStoreName = onSortStoreName,
                        onSortFactPlanPct = onSortFactPlanPct,
                        onSortRtoToday = onSortRtoToday,
                        onSortRtoPlan = onSortRtoPlan,
                        onStoreClick = onNextDetail,
                        modifier = mod,
                        lazyListState = lazyState,
                        widgetType = widgetTypeState,
                        horizontalScrollState = horizontalScroll,
                    )
                }
            }
        }
    }
}

/**
 * Shows only an empty themed column, with no screen content inside it.
 */
@Composable
private fun RtoDailyClusterDetailContentPreview() {
    HaloThemeFlowColumnPreview {
    }
}
