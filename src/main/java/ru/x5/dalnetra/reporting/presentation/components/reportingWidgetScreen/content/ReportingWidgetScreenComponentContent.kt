/*
 * Compose UI for a screen that shows a vertical list of reporting widgets in a scaffold with a top
 * bar and pull-to-refresh. The screen collects the component's state flow and turns each user
 * action into an intent posted to the component: back, refresh, widget click, downward scroll,
 * reaching the end, or a widget first becoming visible. WidgetListContent wraps each widget entry
 * in a composable lambda and passes them to a private lazy column. That column drives the scroll
 * and visibility trackers from one shared list state and corrects indices for an optional leading
 * top-bar item.
 */
package ru.x5.dalnetra.reporting.presentation.components.reportingWidgetScreen.content

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.analytics.common.PullToRefreshContainer
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.Res
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.features_reporting_widget
import ru.x5.dalnetra.aura.common.ui.ds.components.iconButton.HaloIconButton
import ru.x5.dalnetra.aura.common.ui.ds.components.topBar.HaloTopBar
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.reporting.presentation.components.common.WidgetEntry
import ru.x5.dalnetra.reporting.presentation.components.common.tracker.ListItemAppearingTracker
import ru.x5.dalnetra.reporting.presentation.components.common.tracker.ListScrollTracker
import ru.x5.dalnetra.reporting.presentation.components.reportingWidgetScreen.component.ReportingWidgetScreenComponent

@Suppress("FunctionName")
@Composable
fun ReportingWidgetScreenComponentContent(
    component: ReportingWidgetScreenComponent,
    modifier: Modifier = Modifier,
) {
    val uiState by component.state.collectAsState()
    val pullToRefreshState = rememberPullToRefreshState()
    // Every side not given also defaults to zero, so the scaffold passes no system-bar insets into
    // the content padding.
    val windowInsets = WindowInsets(left = 0.dp)

    Scaffold(
        modifier = modifier,
        topBar = {
            ReportingWidgetScreenTopBar(
                onBackClick = remember(component) {
                    { component.postIntent(ReportingWidgetScreenComponent.Intent.BackClick) }
                }
            )
        },
        containerColor = HaloTheme.colors.surface,
        contentWindowInsets = windowInsets
    ) { paddingValues ->
        PullToRefreshContainer(
            onRefresh = remember(component) {
                { component.postIntent(ReportingWidgetScreenComponent.Intent.PullToRefresh) }
            },
            isRefreshing = uiState.pullRefreshing,
            state = pullToRefreshState,
            padding = paddingValues,
            content = {
                component.WidgetListContent()
            },
        )
    }
}

@Suppress("FunctionName")
@Composable
fun ReportingWidgetScreenComponent.WidgetListContent(
    modifier: Modifier = Modifier,
    topBar: @Composable (() -> Unit)? = null,
    contentPadding: PaddingValues = PaddingValues(0.dp)
) {
    val uiState by state.collectAsState()

    // Each entry is destructured into its widget type and widget component. The mapping runs again
    // on every recomposition, so a new list of lambdas is produced each time.
    val widgets: List<@Composable () -> Unit> = uiState.widgetEntries.map { (widgetType, widgetComponent) ->
        {
            // This remember runs inside each widget's own lambda and is keyed on the widget type,
            // so every widget keeps its own stable click callback.
            widgetType.renderContent(
                widgetComponent,
                remember(this, widgetType) {
                    {
                        // The click intent carries the widget type's type value rather than the
                        // widget's position.
                        postIntent(
                            ReportingWidgetScreenComponent.Intent.WidgetClick(widgetType.type)
                        )
                    }
                },
                Modifier.fillMaxWidth()
            )
        }
    }

    VerticalWidgetContainer(
        modifier = modifier,
        topBar = topBar,
        widgets = widgets,
        onDownScroll = remember(this) { { postIntent(ReportingWidgetScreenComponent.Intent.DownScroll) } },
        onReachedEnd = remember(this) { { postIntent(ReportingWidgetScreenComponent.Intent.ReachedEndList) } },
        onWidgetAppear = remember(this) {
            { index -> postIntent(ReportingWidgetScreenComponent.Intent.WidgetAppeared(index)) }
        },
        contentPadding = contentPadding,
    )
}

@Suppress("FunctionName")
@Composable
fun ReportingWidgetScreenTopBar(
    onBackClick: (() -> Unit)?,
) {
    // The back button sits in the actions slot and is shown only when a callback is given; with
    // null the bar shows just the title.
    HaloTopBar(
        title = stringResource(Res.string.features_reporting_widget),
        actions = {
            onBackClick?.let { onBack ->
                HaloIconButton(
                    onClick = onBack,
                    modifier = Modifier.testTag("ReportingWidgetScreenBackButton")
                ) {
                    Icon(
                        imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                        contentDescription = null
                    )
                }
            }
        },
    )
}

@Suppress("FunctionName")
@Composable
private fun VerticalWidgetContainer(
    modifier: Modifier = Modifier,
    topBar: @Composable (() -> Unit)? = null,
    widgets: List<@Composable () -> Unit>,
    onDownScroll: () -> Unit,
    onReachedEnd: () -> Unit,
    onWidgetAppear: (Int) -> Unit,
    contentPadding: PaddingValues = PaddingValues(0.dp)
) {
    val listState = rememberLazyListState()
    // One extra list item is present when a top bar is given, and every list index after it is
    // shifted by one.
    val topItemsCount = if (topBar != null) 1 else 0

    ListScrollTracker(
        listState = listState,
        onScroll = onDownScroll,
        onReachedEnd = onReachedEnd
    )
    // The count covers the top bar and the widgets but not the trailing spacer.
    ListItemAppearingTracker(
        listState = listState,
        itemsCount = widgets.size + topItemsCount,
        onItemVisibleOnce = remember(topItemsCount, onWidgetAppear) {
            { index ->
                index.let {
                    // List indices are shifted by the optional top bar item
                    val widgetIndex = it - topItemsCount
                    // Only the top-bar item maps to -1, so it is never reported. Example: with a
                    // top bar, list index 3 reports widget 2 and index 0 is skipped. Without one,
                    // index 0 reports widget 0.
                    if (widgetIndex != -1) onWidgetAppear(widgetIndex)
                }
            }
        }
    )

    LazyColumn(
        modifier = modifier.testTag("VerticalWidgetContainer"),
        state = listState,
        verticalArrangement = Arrangement.spacedBy(8.dp),
        content = remember(topBar, widgets, contentPadding) {
            {
                // When present, the top bar is the first lazy item, at list index 0.
                topBar?.let { item { it() } }

                items(
                    items = widgets,
                    key = { widgets.indexOf(it) },
                ) {
                    it()
                }
                // Only the bottom part of contentPadding is applied, as a trailing spacer; the top
                // and side padding are ignored.
                item { Spacer(Modifier.height(contentPadding.calculateBottomPadding())) }
            }
        }
    )
}
