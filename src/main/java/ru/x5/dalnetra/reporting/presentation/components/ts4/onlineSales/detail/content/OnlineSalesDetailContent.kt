/*
 * Builds the online sales detail screen from the state of DefaultOnlineSalesDetailComponent and
 * turns user actions into OnlineSalesDetailIntent values posted back to that component. The public
 * Content extension collects the component's state flow, posts Init once, reacts to effects and
 * then hands the current state and intent callbacks to a private stateless layout. The layout
 * places a top bar over a pull-to-refresh container that holds a header block and a table block.
 * Back navigation makes a round trip: the top bar posts BackClicked, and only a
 * NavigateToBackScreen effect from the component calls the caller's onBackClick.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts4.onlineSales.detail.content

import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier

import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.analytics.common.PullToRefreshContainer
import ru.x5.dalnetra.analytics.common.uppercaseFirst
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.Res
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.ic_arrow_left
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.online_sales_detail_title
import ru.x5.dalnetra.aura.common.base.presentation.BaseComponentContent
import ru.x5.dalnetra.aura.common.ui.ds.components.iconButton.HaloIconButton
import ru.x5.dalnetra.aura.common.ui.ds.components.topBar.HaloTopBar
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.reporting.presentation.components.bottomSheet.Content as BottomSheetHostContent
import ru.x5.dalnetra.reporting.presentation.components.common.LazyScrollableContainer
import ru.x5.dalnetra.reporting.presentation.components.common.WidgetType
import ru.x5.dalnetra.reporting.presentation.components.common.ui.calendar.common.YearMonth
import ru.x5.dalnetra.reporting.presentation.components.ts4.onlineSales.detail.component.DefaultOnlineSalesDetailComponent
import ru.x5.dalnetra.reporting.presentation.components.ts4.onlineSales.detail.component.OnlineSalesDetailEffect
import ru.x5.dalnetra.reporting.presentation.components.ts4.onlineSales.detail.component.OnlineSalesDetailIntent
import ru.x5.dalnetra.reporting.presentation.components.ts4.onlineSales.detail.component.OnlineSalesDetailState
import ru.x5.dalnetra.reporting.presentation.components.ts4.onlineSales.detail.content.header.OnlineSalesHeaderSectionBlock
import ru.x5.dalnetra.reporting.presentation.components.ts4.onlineSales.detail.content.table.onlineSalesDetailTableBlock
import ru.x5.dalnetra.reporting.presentation.components.ts4.onlineSales.detail.content.table.onlineSalesDetailTableSection

/**
 * Entry point for the screen; onBackClick defaults to the component's own onBackClick, so a caller
 * that passes nothing gets the component's back handling once the effect arrives.
 */
@Composable
fun DefaultOnlineSalesDetailComponent.Content(
    modifier: Modifier = Modifier,
    widgetType: WidgetType,
    onBackClick: () -> Unit = this::onBackClick,
) {
    BaseComponentContent(this) {
        // Reading state through the delegate subscribes this block to the component's state flow,
        // so each new state recomposes the content below.
        val state by this@Content.state.collectAsState()

        // The Unit key starts this effect once when the block enters composition, so Init is not
        // posted again on recomposition.
        LaunchedEffect(Unit) {
            postIntent(OnlineSalesDetailIntent.Init)
        }

        // The when has a single branch because NavigateToBackScreen is the only effect handled
        // here.
        UiEffect { effect ->
            when (effect) {
                OnlineSalesDetailEffect.NavigateToBackScreen -> onBackClick()
            }
        }

        // Each lambda only posts an intent, so every state change comes from the component and
        // returns through the collected state.
        OnlineSalesDetailContent(
            state = state,
            widgetType = widgetType,
            modifier = modifier,
            onPullRefresh = { postIntent(OnlineSalesDetailIntent.PullToRefresh) },
            onRetryClick = { postIntent(OnlineSalesDetailIntent.RetryClicked) },
            onMonthClick = { postIntent(OnlineSalesDetailIntent.OpenMonthSheet) },
            onBackClick = { postIntent(OnlineSalesDetailIntent.BackClicked) },
            isOrientationUnlocked = state.isOrientationUnlocked,
        )

        // Renders the component's sheetHost through the bottom sheet Content composable, after the
        // main content in the same block.
        ru.x5.dalnetra.reporting.presentation.components.bottomSheet.Content(sheetHost)
    }
}

/**
 * Stateless layout: it reads only the passed state and reports every action through the callbacks,
 * so it can be driven by any OnlineSalesDetailState.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun OnlineSalesDetailContent(
    state: OnlineSalesDetailState,
    widgetType: WidgetType,
    modifier: Modifier = Modifier,
    onPullRefresh: () -> Unit,
    onRetryClick: () -> Unit,
    onMonthClick: () -> Unit,
    onBackClick: () -> Unit,
    isOrientationUnlocked: Boolean,
) {
    // Remembered here so that list position, horizontal scroll offset and refresh gesture state
    // survive recomposition when a new state arrives.
    val lazyListState = rememberLazyListState()
    val horizontalScrollState = rememberScrollState()
    val pullRefreshState = rememberPullToRefreshState()

    // Scaffold provides contentPadding so the refresh container and its content are laid out below
    // the top bar.
    Scaffold(
        modifier = modifier,
        containerColor = HaloTheme.colors.surface,
        topBar = {
            HaloTopBar(
                title = stringResource(resource = Res.string.online_sales_detail_title),
                navigationIcon = {
                    HaloIconButton(
                        content = {
                            Icon(
                                painter = painterResource(Res.drawable.ic_arrow_left),
                                contentDescription = null
                            )
                        },
                        onClick = onBackClick
                    )
                }
            )
        },
    ) { contentPadding ->
        PullToRefreshContainer(
            isRefreshing = state.pullRefreshing,
            state = pullRefreshState,
            onRefresh = onPullRefresh,
            padding = contentPadding,
        ) {
            // Header and table come as separate slots; the header reads headerState, while the
            // table reads tableState and filterState, and orientation handling is left to the
            // container through isOrientationUnlocked.
            LazyScrollableContainer(
                lazyListState = lazyListState,
                isScreenOrientationUnlocked = isOrientationUnlocked,
                header = {
                    OnlineSalesHeaderSectionBlock(state = state.headerState)
                },
                table = {
                    // Without a selected period the current month is shown
                    val currentMonth = state.filterState.selectedPeriod?.auraStyle
                        ?: YearMonth.now().getMonthDisplayName().uppercaseFirst()
                    onlineSalesDetailTableBlock(
                        state = state.tableState,
                        currentMonth = currentMonth,
                        onRetry = onRetryClick,
                        onMonthClick = onMonthClick,
                        tableAndLineChartSection = { onlineSalesDetailData ->
                            onlineSalesDetailTableSection(
                                data = onlineSalesDetailData,
                                widgetType = widgetType,
                                horizontalScrollState = horizontalScrollState
                            )
                        }
                    )
                }
            )
        }
    }
}
