/*
 * Renders the price verification detail screen in Compose, in two layers. The component extension
 * reads the component's UI state, maps its effects to navigation and turns user actions into
 * intents posted back to the component. The stateless PriceVerificationDetailComponentContent
 * takes only that state and callbacks. It lays out a scaffold with a back header and
 * pull-to-refresh around one lazy list, whose body is either a single error item or the week
 * selector followed by the table. The list, horizontal scroll and pull-to-refresh states are
 * created here and shared by the scroll tracker, the container and the table, so the previews can
 * render the screen from fixed states without a component.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.priceVerification.detail.content

import ru.x5.dalnetra.reporting.presentation.components.bottomSheet.Content as BottomSheetHostContent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.Scaffold
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.tooling.preview.Preview

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.analytics.common.PullToRefreshContainer
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.Res
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.load_error_description
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.price_verification_detail_week_base
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.price_verification_detail_week_postfix
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.price_verification_widget_title
import ru.x5.dalnetra.aura.common.base.presentation.BaseComponentContent
import ru.x5.dalnetra.aura.common.ui.ds.components.state.HaloErrorState
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.reporting.presentation.components.bottomSheet.Content
import ru.x5.dalnetra.reporting.presentation.components.common.LazyScrollableContainer
import ru.x5.dalnetra.reporting.presentation.components.common.WidgetType
import ru.x5.dalnetra.reporting.presentation.components.common.tracker.ListScrollTracker
import ru.x5.dalnetra.reporting.presentation.components.common.tracker.OnListEndReached
import ru.x5.dalnetra.reporting.presentation.components.common.ui.BackDetailBlock
import ru.x5.dalnetra.reporting.presentation.components.tsx.priceVerification.detail.component.DefaultPriceVerificationDetailComponent
import ru.x5.dalnetra.reporting.presentation.components.tsx.priceVerification.detail.component.PriceVerificationDetailEffect
import ru.x5.dalnetra.reporting.presentation.components.tsx.priceVerification.detail.component.PriceVerificationDetailIntent
import ru.x5.dalnetra.reporting.presentation.components.tsx.priceVerification.detail.component.PriceVerificationDetailState
import ru.x5.dalnetra.reporting.presentation.components.tsx.priceVerification.detail.component.PriceVerificationWeeksState
import ru.x5.dalnetra.reporting.presentation.components.tsx.priceVerification.detail.component.isAllError
import ru.x5.dalnetra.reporting.presentation.components.tsx.priceVerification.detail.content.header.PriceVerificationDetailHeaderSectionBlock
import ru.x5.dalnetra.reporting.presentation.components.tsx.priceVerification.detail.content.table.priceVerificationDetailTableBlock
import ru.x5.dalnetra.reporting.presentation.components.tsx.priceVerification.detail.content.table.priceVerificationDetailTableSection
import ru.x5.dalnetra.reporting.presentation.components.tsx.priceVerification.detail.mapper.toWeekString
import ru.x5.dalnetra.reporting.presentation.components.tsx.priceVerification.detail.model.PriceVerificationDetailOrderFieldUI

/**
 * The back callback defaults to the component's own onBackClick, remembered per component
 * instance; a caller may pass its own callback instead.
 */
@Composable
internal fun DefaultPriceVerificationDetailComponent.Content(
    modifier: Modifier = Modifier,
    onBackClick: () -> Unit = remember(this) { this::onBackClick },
    widgetType: WidgetType
) = BaseComponentContent(this) {
    // The state is read once per pass and passed down whole, with pullRefreshing and
    // isOrientationUnlocked also taken from it as separate arguments.
    val state = uiState.value
    // The effect handler is remembered keyed on onBackClick, so it is rebuilt only when a
    // different back callback is supplied.
    UiEffect(
        remember(onBackClick) {
            { effect ->
                when (effect) {
                    // The back button never navigates by itself: it posts BackClicked, and
                    // navigation happens only when the component answers with this NavigateBack
                    // effect.
                    PriceVerificationDetailEffect.NavigateBack -> onBackClick()
                }
            }
        }
    )
    // Each callback is remembered keyed on the component, so the same lambda instances survive
    // recomposition. This matters because onRetryClick, onSelectionClick and onSortBy are also
    // keys of the table's remember below; fresh lambdas on every pass would rebuild the table
    // content each time.
    PriceVerificationDetailComponentContent(
        uiState = state,
        modifier = modifier,
        onBackClick = remember(this@Content) {
            { this@Content.postIntent(PriceVerificationDetailIntent.BackClicked) }
        },
        onRetryClick = remember(this@Content) {
            { this@Content.postIntent(PriceVerificationDetailIntent.RetryClicked) }
        },
        onSelectionClick = remember(this@Content) {
            { week -> this@Content.postIntent(PriceVerificationDetailIntent.OnOpenSelectionList(week)) }
        },
        onDownScroll = remember(this@Content) {
            { this@Content.postIntent(PriceVerificationDetailIntent.DownScroll) }
        },
        onReachedEnd = remember(this@Content) {
            { this@Content.postIntent(PriceVerificationDetailIntent.ReachedEndList) }
        },
        onPullToRefresh = remember(this@Content) {
            { this@Content.postIntent(PriceVerificationDetailIntent.PullToRefresh) }
        },
        widgetType = widgetType,
        isRefreshing = state.pullRefreshing,
        isOrientationUnlocked = state.isOrientationUnlocked,
        onSortBy = remember(this@Content) {
            { this@Content.postIntent(PriceVerificationDetailIntent.ToggleSort(it)) }
        },
    )
    // Shows the bottom sheets held by the component's sheetHost next to the screen content.
    BottomSheetHostContent(sheetHost)
}

/**
 * Stateless screen body: everything it shows comes from uiState and the two flags, and every user
 * action leaves only through the callbacks, so it can be driven by fixed states.
 */
@Composable
internal fun PriceVerificationDetailComponentContent(
    uiState: PriceVerificationDetailState,
    modifier: Modifier = Modifier,
    onBackClick: () -> Unit,
    onRetryClick: () -> Unit,
    onSelectionClick: (Int) -> Unit,
    onDownScroll: () -> Unit,
    onReachedEnd: () -> Unit,
    onPullToRefresh: () -> Unit,
    widgetType: WidgetType,
    isRefreshing: Boolean = false,
    isOrientationUnlocked: Boolean,
    onSortBy: (sortField: PriceVerificationDetailOrderFieldUI) -> Unit = {},
) {
    // Shared by ListScrollTracker, LazyScrollableContainer and OnListEndReached, so all three
    // observe the same list.
    val listState: LazyListState = rememberLazyListState()
    // Hoisted here rather than into the table so the table's horizontal offset is kept when the
    // table content is rebuilt; it is also a key of the table's remember.
    val horizontalScrollState = rememberScrollState()
    val pullRefreshState = rememberPullToRefreshState()
    // Both strings are resolved here because toWeekString needs them as plain text. The index
    // given to it is the selected week's position in uiState.weeks, or -1 if it is not in the
    // list. The resulting text is empty when selectedWeek is null or the weeks are not loaded.
    val weekBaseText = stringResource(Res.string.price_verification_detail_week_base)
    val weekPostfix = stringResource(Res.string.price_verification_detail_week_postfix)
    // The selected week is only shown once the weeks have been loaded
    val selectedWeek = uiState.selectedWeek.takeIf { uiState.weeksState is PriceVerificationWeeksState.Content }
        ?.let { week ->
            week.toWeekString(
                index = uiState.weeks.indexOf(uiState.selectedWeek),
                baseWord = weekBaseText,
                postfix = weekPostfix
            )
        }.orEmpty()
    // Turns list scrolling into the DownScroll intent and reaching the list end into
    // ReachedEndList through the callbacks.
    ListScrollTracker(
        listState = listState,
        onScroll = onDownScroll,
        onReachedEnd = onReachedEnd
    )
    // The scaffold's inner padding is passed to the pull-to-refresh container so the list starts
    // below the back header.
    Scaffold(
        modifier = modifier,
        topBar = {
            BackDetailBlock(
                title = stringResource(Res.string.price_verification_widget_title),
                widgetType = widgetType,
                onBack = onBackClick
            )
        },
        containerColor = HaloTheme.colors.surface
    ) { paddingValues ->
        PullToRefreshContainer(
            onRefresh = onPullToRefresh,
            isRefreshing = isRefreshing,
            state = pullRefreshState,
            padding = paddingValues
        ) {
            // The table lambda is remembered and rebuilt only when uiState, the selected-week
            // text, the scroll state or one of the listed callbacks changes; widgetType and
            // isOrientationUnlocked are not keys.
            LazyScrollableContainer(
                lazyListState = listState,
                header = {
                    PriceVerificationDetailHeaderSectionBlock(
                        state = uiState.headerState,
                        onRetryButtonClick = onRetryClick
                    )
                },
                table = remember(uiState, onRetryClick, selectedWeek, onSelectionClick, horizontalScrollState, onSortBy) {
                    {
                        // The order of the branches decides the layout: a full error wins over all
                        // partial states.
                        when {
                            // When isAllError holds, the week block and the table are replaced by
                            // one list item; its retry button posts RetryClicked like the
                            // section-level retries.
                            uiState.isAllError() -> {
                                item {
                                    Box(contentAlignment = Alignment.Center) {
                                        HaloErrorState(
                                            modifier = Modifier
                                                .fillMaxSize()
                                                .clip(HaloTheme.shapes.xxLarge)
                                                .background(HaloTheme.colors.surface),
                                            text = stringResource(Res.string.load_error_description),
                                            onButtonClick = onRetryClick
                                        )
                                    }
                                    // Placed inside the same item, so the gap below the error card
                                    // scrolls with it.
                                    Spacer(modifier = Modifier.height(HaloTheme.spacings.m10))
                                }
                            }

                            else -> {
                                // Otherwise the week block is always shown and shows its own
                                // loading, error or content form from weeksState. Its button
                                // forwards the selected week only when one exists, so a tap with
                                // no selected week does nothing.
                                priceVerificationDetailWeekBlock(
                                    state = uiState.weeksState,
                                    onRetryButtonClick = onRetryClick,
                                    selectedText = selectedWeek,
                                    onSelectionButton = {
                                        uiState.selectedWeek?.let { week ->
                                            onSelectionClick(
                                                week
                                            )
                                        }
                                    }
                                )
                                // The table appears only after the weeks have loaded; until then
                                // the list holds just the header and the week block.
                                if (uiState.weeksState is PriceVerificationWeeksState.Content) {
                                    // The table block picks its form from tableState, and only its
                                    // content case renders the section, sorted by the current sort
                                    // from filterState. Header taps go out through onSortBy as
                                    // ToggleSort intents.
                                    priceVerificationDetailTableBlock(
                                        state = uiState.tableState,
                                        onRetryButtonClick = onRetryClick
                                    ) { content ->
                                        priceVerificationDetailTableSection(
                                            data = content.data,
                                            currentSort = uiState.filterState.sort,
                                            horizontalScrollState = horizontalScrollState,
                                            onSortBy = onSortBy,
                                        )
                                    }
                                }
                            }
                        }
                    }
                },
                isScreenOrientationUnlocked = isOrientationUnlocked
            )
        }
    }
    // Load-more here is a remembered empty lambda; the end-of-list intent is posted through
    // ListScrollTracker above.
    OnListEndReached(
        lazyListState = listState,
        onLoadMore = remember { {} }
    )
}

/**
 * Preview with weeks and table loaded; modifier and onSortBy keep their defaults.
 */
@Preview
@Composable
private fun PriceVerificationDetailComponentContentPreview() {
    // The theme wrapper is required because the screen reads colors, shapes and spacings from
    // HaloTheme.
    HaloTheme {
        PriceVerificationDetailComponentContent(
            uiState = PriceVerificationDetailMother.STATE_CONTENT_MOTHER,
            onBackClick = {},
            onRetryClick = {},
            onSelectionClick = {},
            onDownScroll = {},
            onReachedEnd = {},
            onPullToRefresh = {},
            widgetType = WidgetType.PRICE_VERIFICATION_TSX,
            isRefreshing = false,
            isOrientationUnlocked = false,
        )
    }
}

/**
 * Preview of the initial state, before any section has loaded.
 */
@Preview
@Composable
private fun PriceVerificationDetailComponentContentLoadingPreview() {
    HaloTheme {
        PriceVerificationDetailComponentContent(
            uiState = PriceVerificationDetailMother.STATE_INITIAL_MOTHER,
            onBackClick = {},
            onRetryClick = {},
            onSelectionClick = {},
            onDownScroll = {},
            onReachedEnd = {},
            onPullToRefresh = {},
            widgetType = WidgetType.PRICE_VERIFICATION_TSX,
            isRefreshing = false,
            isOrientationUnlocked = false,
        )
    }
}

/**
 * Preview with an empty week list; the table branch depends on weeksState being Content.
 */
@Preview
@Composable
private fun PriceVerificationDetailComponentContentWeeksEmptyPreview() {
    HaloTheme {
        PriceVerificationDetailComponentContent(
            uiState = PriceVerificationDetailMother.STATE_WEEKS_EMPTY,
            onBackClick = {},
            onRetryClick = {},
            onSelectionClick = {},
            onDownScroll = {},
            onReachedEnd = {},
            onPullToRefresh = {},
            widgetType = WidgetType.PRICE_VERIFICATION_TSX,
            isRefreshing = false,
            isOrientationUnlocked = false,
        )
    }
}

/**
 * Preview with weeks loaded but an empty table.
 */
@Preview
@Composable
private fun PriceVerificationDetailComponentContentTableEmptyPreview() {
    HaloTheme {
        PriceVerificationDetailComponentContent(
            uiState = PriceVerificationDetailMother.STATE_TABLE_EMPTY_MOTHER,
            onBackClick = {},
            onRetryClick = {},
            onSelectionClick = {},
            onDownScroll = {},
            onReachedEnd = {},
            onPullToRefresh = {},
            widgetType = WidgetType.PRICE_VERIFICATION_TSX,
            isRefreshing = false,
            isOrientationUnlocked = false,
        )
    }
}

/**
 * Preview of the error state, which may take the single-item isAllError branch or the per-section
 * error forms, depending on the mother state.
 */
@Preview
@Composable
private fun PriceVerificationDetailComponentContentErrorPreview() {
    HaloTheme {
        PriceVerificationDetailComponentContent(
            uiState = PriceVerificationDetailMother.STATE_ERROR_MOTHER,
            onBackClick = {},
            onRetryClick = {},
            onSelectionClick = {},
            onDownScroll = {},
            onReachedEnd = {},
            onPullToRefresh = {},
            widgetType = WidgetType.PRICE_VERIFICATION_TSX,
            isRefreshing = false,
            isOrientationUnlocked = false,
        )
    }
}
