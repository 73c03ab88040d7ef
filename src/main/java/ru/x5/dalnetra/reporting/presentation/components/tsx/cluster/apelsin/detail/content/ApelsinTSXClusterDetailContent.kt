/*
 * Renders a detail screen with a sortable, paged table. The component extension Content reads the
 * component's state, handles its one-shot effects, and hands the stateless
 * ApelsinTSXClusterDetailContent a set of lambdas. Each lambda posts one Intent back to the
 * component. The stateless function builds a Scaffold with a back bar around a pull-to-refresh
 * container that holds a header and a table. An end-of-list tracker shares the table's list state
 * so that reaching the bottom requests the next page.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.cluster.apelsin.detail.content

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.analytics.common.PullToRefreshContainer
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.Res
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.apelsin_card_widget_name
import ru.x5.dalnetra.aura.common.base.presentation.BaseComponentContent
import ru.x5.dalnetra.aura.common.ui.ds.components.HaloThemeFlowColumnPreview
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.reporting.presentation.components.common.LazyScrollableContainer
import ru.x5.dalnetra.reporting.presentation.components.common.WidgetType
import ru.x5.dalnetra.reporting.presentation.components.common.tracker.OnListEndReached
import ru.x5.dalnetra.reporting.presentation.components.common.ui.BackDetailBlock
import ru.x5.dalnetra.reporting.presentation.components.tsx.cluster.apelsin.detail.component.ApelsinTSXClusterDetailComponent
import ru.x5.dalnetra.reporting.presentation.components.tsx.cluster.apelsin.detail.component.ApelsinTSXClusterDetailComponent.Effect
import ru.x5.dalnetra.reporting.presentation.components.tsx.cluster.apelsin.detail.component.ApelsinTSXClusterDetailComponent.Intent
import ru.x5.dalnetra.reporting.presentation.components.tsx.cluster.apelsin.detail.component.ApelsinTSXClusterDetailState
import ru.x5.dalnetra.reporting.presentation.components.tsx.cluster.apelsin.detail.content.header.ApelsinTSXClusterHeaderBlock
import ru.x5.dalnetra.reporting.presentation.components.tsx.cluster.apelsin.detail.content.table.apelsinTSXClusterTableBlock
import ru.x5.dalnetra.reporting.presentation.components.tsx.cluster.apelsin.detail.content.table.apelsinTSXClusterTableSection
import ru.x5.dalnetra.reporting.presentation.components.tsx.cluster.apelsin.detail.model.ApelsinTSXClusterOrderFieldUI

/**
 * onBackClick defaults to the component's own onBackClicked. onNavigateToStoreDetail defaults to a
 * no-op, so store taps only navigate when the caller supplies it.
 */
@Composable
internal fun ApelsinTSXClusterDetailComponent.Content(
    modifier: Modifier = Modifier,
    onBackClick: () -> Unit = ::onBackClicked,
    onNavigateToStoreDetail: (sapCode: String) -> Unit = {},
    widgetType: WidgetType,
) = BaseComponentContent(this) {
    // Only state.uiModel is passed down. The rest of the component state stays here.
    val state = uiState.value
    // Navigation runs only from these effects. The back button and store taps post intents, and
    // the screen moves only when NavigateBack or NavigateToStoreDetail arrives.
    UiEffect { effect ->
        when (effect) {
            // This is the single place where the injected onBackClick is invoked.
            Effect.NavigateBack -> onBackClick()
            is Effect.NavigateToStoreDetail -> onNavigateToStoreDetail(effect.sap)
        }
    }

    // this@Content names the component explicitly, so each postIntent reaches it rather than a
    // receiver of the BaseComponentContent block. Each UI event maps to exactly one Intent, for
    // example a sort tap on field F posts OnSortBy(F).
    ApelsinTSXClusterDetailContent(
        state = state.uiModel,
        modifier = modifier,
        onLoadMore = { this@Content.postIntent(Intent.LoadMore) },
        onPullRefresh = { this@Content.postIntent(Intent.PullToRefresh) },
        onRetryClick = { this@Content.postIntent(Intent.OnRetry) },
        onSortClick = { field -> this@Content.postIntent(Intent.OnSortBy(field)) },
        onBackClick = { this@Content.postIntent(Intent.OnBack) },
        onNextDetail = { sap -> this@Content.postIntent(Intent.OnNextDetail(sap)) },
        widgetType = widgetType,
    )
}

/**
 * The function is stateless and driven entirely by state and callbacks. widgetType defaults to
 * CLUSTER_APELSIN_TSX, which lets the preview omit it.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ApelsinTSXClusterDetailContent(
    state: ApelsinTSXClusterDetailState,
    modifier: Modifier = Modifier,
    onLoadMore: () -> Unit,
    onPullRefresh: () -> Unit,
    onRetryClick: () -> Unit,
    onSortClick: (ApelsinTSXClusterOrderFieldUI) -> Unit,
    onBackClick: () -> Unit,
    onNextDetail: (sapCode: String) -> Unit,
    widgetType: WidgetType = WidgetType.CLUSTER_APELSIN_TSX,
) {
    // The same lazyListState goes to LazyScrollableContainer and OnListEndReached, so the tracker
    // sees the list's real scroll position.
    val lazyListState = rememberLazyListState()
    // One horizontal scroll state is handed to the table section for its horizontally scrolling
    // content.
    val horizontalScrollState = rememberScrollState()
    // The state is remembered so the pull indicator keeps its position across recompositions.
    val pullRefreshState = rememberPullToRefreshState()

    // The top bar shows a fixed title from string resources. Its back action is onBackClick, which
    // here posts an intent rather than navigating directly.
    Scaffold(
        modifier = modifier,
        topBar = {
            BackDetailBlock(
                title = stringResource(Res.string.apelsin_card_widget_name),
                onBack = onBackClick,
                widgetType = widgetType,
            )
        },
        containerColor = HaloTheme.colors.surface,
    ) {
        // padding = it forwards the Scaffold's inner padding so the content starts below the top
        // bar. The spinner follows state.pullRefreshing and not the table's own loading state.
        PullToRefreshContainer(
            onRefresh = onPullRefresh,
            isRefreshing = state.pullRefreshing,
            state = pullRefreshState,
            padding = it,
        ) {
            // The table block receives onRetryClick as its onRefresh, which is separate from
            // pull-to-refresh. It calls content with the loaded data and an isPaging flag.
            // state.hideYtd goes to both the header and the table section so they agree on showing
            // YTD values.
            LazyScrollableContainer(
                lazyListState = lazyListState,
                header = {
                    ApelsinTSXClusterHeaderBlock(
                        state = state.headerState,
                        widgetType = widgetType,
                        hideYtd = state.hideYtd,
                    )
                    Spacer(modifier = Modifier.height(10.dp))
                },
                table = {
                    apelsinTSXClusterTableBlock(
                        state = state.tableState,
                        onRefresh = onRetryClick,
                        content = { content, isPaging ->
                            apelsinTSXClusterTableSection(
                                data = content,
                                currentSort = state.filterState.sort,
                                isPaging = isPaging,
                                onSort = { field -> onSortClick(field) },
                                onStoreClick = onNextDetail,
                                horizontalScrollState = horizontalScrollState,
                                widgetType = widgetType,
                                hideYtd = state.hideYtd,
                            )
                        },
                    )
                },
                modifier = Modifier,
            )
        }

        // This sits outside the refresh container but reads the same lazyListState. It calls
        // onLoadMore, which posts Intent.LoadMore.
        ru.x5.dalnetra.reporting.presentation.components.common.tracker.OnListEndReached(
            lazyListState = lazyListState,
            onLoadMore = onLoadMore,
        )
    }
}

/**
 * The preview renders an empty default state with no-op callbacks.
 */
@Composable
private fun ApelsinTSXClusterDetailContentPreview() {
    HaloThemeFlowColumnPreview {
        ApelsinTSXClusterDetailContent(
            state = ApelsinTSXClusterDetailState(),
            onLoadMore = {},
            onPullRefresh = {},
            onRetryClick = {},
            onSortClick = {},
            onBackClick = {},
            onNextDetail = {},
        )
    }
}
