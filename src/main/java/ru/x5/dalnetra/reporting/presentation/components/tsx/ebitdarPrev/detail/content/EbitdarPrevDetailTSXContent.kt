/*
 * Renders a detail screen for an EBITDAR TSX widget in Compose. The extension Content on
 * DefaultEbitdarPrevDetailTSXComponent collects the component's state, posts Init once, turns each
 * UI callback into an intent posted back to the component, and hosts the component's bottom
 * sheets. EbitdarPrevDetailTSXContent holds no business state: it takes a state snapshot and
 * callbacks and lays out a top bar, a pull-to-refresh wrapper and a lazy container with a header
 * and a table. The preview draws that layout with a default state.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.ebitdarPrev.detail.content

import org.jetbrains.compose.ui.tooling.preview.Preview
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

import ru.x5.dalnetra.analytics.common.PullToRefreshContainer
import ru.x5.dalnetra.analytics.common.uppercaseFirst
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.Res
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.ebitdar_previous_tsx_widget_name
import ru.x5.dalnetra.aura.common.base.presentation.BaseComponentContent
import ru.x5.dalnetra.aura.common.ui.ds.components.HaloThemeFlowColumnPreview
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.reporting.presentation.components.bottomSheet.Content as BottomSheetHostContent
import ru.x5.dalnetra.reporting.presentation.components.common.LazyScrollableContainer
import ru.x5.dalnetra.reporting.presentation.components.common.WidgetType
import ru.x5.dalnetra.reporting.presentation.components.common.ui.BackDetailBlock
import ru.x5.dalnetra.reporting.presentation.components.common.ui.calendar.common.YearMonth
import ru.x5.dalnetra.reporting.presentation.components.tsx.ebitdarPrev.detail.component.DefaultEbitdarPrevDetailTSXComponent
import ru.x5.dalnetra.reporting.presentation.components.tsx.ebitdarPrev.detail.component.EbitdarPrevDetailTSXIntent
import ru.x5.dalnetra.reporting.presentation.components.tsx.ebitdarPrev.detail.component.EbitdarPrevDetailTSXState
import ru.x5.dalnetra.reporting.presentation.components.tsx.ebitdarPrev.detail.content.header.EbitdarPrevTSXHeaderSectionBlock
import ru.x5.dalnetra.reporting.presentation.components.tsx.ebitdarPrev.detail.content.table.ebitdarPrevTSXDetailTableBlock
import ru.x5.dalnetra.reporting.presentation.components.tsx.ebitdarPrev.detail.content.table.ebitdarPrevTSXDetailTableSection

/**
 * Screen entry point for the component; onBackClick defaults to the component's own handler, but
 * callers can pass another.
 */
@Composable
fun DefaultEbitdarPrevDetailTSXComponent.Content(
    modifier: Modifier = Modifier,
    onBackClick: () -> Unit = this::onBackClick,
    widgetType: WidgetType,
) {
    BaseComponentContent(this) {
        // Each emission of the component's state flow recomposes the block below with the new
        // snapshot.
        val state by this@Content.state.collectAsState()

        // Keyed on Unit, so Init is posted once when this enters composition, not on every
        // recomposition; leaving and re-entering composition posts it again.
        LaunchedEffect(Unit) {
            postIntent(EbitdarPrevDetailTSXIntent.Init)
        }

        // The callbacks only post intents and never change UI state directly; any result comes
        // back through the collected state.
        EbitdarPrevDetailTSXContent(
            state = state,
            modifier = modifier,
            onButtonClick = {
                postIntent(EbitdarPrevDetailTSXIntent.OpenMonthSheet)
            },
            onPullRefresh = {
                postIntent(EbitdarPrevDetailTSXIntent.PullToRefresh)
            },
            onRefresh = {
                postIntent(EbitdarPrevDetailTSXIntent.RetryClicked)
            },
            onOpenOrCloseRow = { code ->
                postIntent(EbitdarPrevDetailTSXIntent.OpenOrCloseTableRow(code))
            },
            isOrientationUnlocked = state.isOrientationUnlocked,
            onBackClick = { onBackClick() },
            widgetType = widgetType,
        )

        // Shows whatever the component's sheetHost currently holds, next to the screen content.
        BottomSheetHostContent(
            component = sheetHost,
        )
    }
}


@Composable
fun EbitdarPrevDetailTSXContent(
    state: EbitdarPrevDetailTSXState,
    modifier: Modifier = Modifier,
    onButtonClick: () -> Unit,
    onPullRefresh: () -> Unit,
    onRefresh: () -> Unit,
    onOpenOrCloseRow: (String) -> Unit,
    onBackClick: () -> Unit,
    isOrientationUnlocked: Boolean,
    widgetType: WidgetType,
) {
    // These three states are remembered so scroll and refresh positions survive recomposition;
    // they are created here and not inside the lazy slots.
    val pullRefreshState = rememberPullToRefreshState()
    val lazyListState = rememberLazyListState()
    val horizontalScrollState = rememberScrollState()

    // The Scaffold padding is handed to PullToRefreshContainer so the content is offset below the
    // top bar.
    Scaffold(
        modifier = modifier,
        topBar = {
            BackDetailBlock(
                title = stringResource(Res.string.ebitdar_previous_tsx_widget_name),
                widgetType = widgetType,
                onBack = onBackClick,
            )
        },
        containerColor = HaloTheme.colors.surface,
    ) { padding ->
        PullToRefreshContainer(
            isRefreshing = state.pullRefreshing,
            onRefresh = onPullRefresh,
            state = pullRefreshState,
            padding = padding,
        ) {
            // For the table title, `?.auraStyle ?:` binds looser than the call chain, so
            // uppercaseFirst applies only to the fallback from
            // YearMonth.now().getMonthDisplayName(-1), used when no period is selected, and a
            // selected period's auraStyle is shown as is.
            LazyScrollableContainer(
                lazyListState = lazyListState,
                header = {
                    EbitdarPrevTSXHeaderSectionBlock(
                        state = state.headerState,
                    )
                },
                table = {
                    ebitdarPrevTSXDetailTableBlock(
                        state = state.tableState,
                        title = state.filterState.selectedPeriod?.auraStyle ?: YearMonth.now().getMonthDisplayName(-1)
                            .uppercaseFirst(),
                        onRetryClick = onRefresh,
                        onButtonClick = onButtonClick,
                    ) {
                        // The trailing lambda gets an object whose data fills the section, and a
                        // row toggle forwards its id string unchanged to onOpenOrCloseRow. The
                        // single horizontalScrollState is passed in on every call, so its offset
                        // is kept when the table recomposes.
                        ebitdarPrevTSXDetailTableSection(
                            data = it.data,
                            openOrCloseRow = { id -> onOpenOrCloseRow(id) },
                            horizontalScrollState = horizontalScrollState,
                        )
                    }
                },
                isScreenOrientationUnlocked = isOrientationUnlocked
            )
        }
    }
}

/**
 * Uses a default EbitdarPrevDetailTSXState and no-op callbacks, so only the initial layout is
 * drawn, with orientation unlocked.
 */
@Composable
@Preview
private fun EbitdarPrevDetailTSXContentPreview() = HaloThemeFlowColumnPreview {
    EbitdarPrevDetailTSXContent(
        state = EbitdarPrevDetailTSXState(),
        onButtonClick = {},
        onPullRefresh = {},
        onRefresh = {},
        onOpenOrCloseRow = {},
        onBackClick = {},
        isOrientationUnlocked = true,
        modifier = Modifier,
        widgetType = WidgetType.EBITDAR_PREVIOUS_MONTH_TSX
    )
}
