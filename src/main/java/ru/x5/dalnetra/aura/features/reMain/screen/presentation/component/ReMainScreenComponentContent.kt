/*
 * Renders the main screen as a horizontal pager of tabs with a floating bottom bar,
 * pull-to-refresh, a top fade over the status-bar area and an optional bottom sheet. The public
 * Content extension reads state, effects and child components from ReMainScreenComponent and
 * passes them to a stateless content function as composable slots. That function builds the tab
 * list from visibility flags in State and drives the pager from a scroll-to-home flow. It reports
 * page changes back to the component as intents. NavBar and navBoxButtonIndicatorWidth size and
 * move the tab indicator from the same PagerState that the pager uses.
 */
package ru.x5.dalnetra.aura.features.reMain.screen.presentation.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeContent
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.IconButton
import androidx.compose.material3.PlainTooltip
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TooltipAnchorPosition
import androidx.compose.material3.TooltipBox
import androidx.compose.material3.TooltipDefaults
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.material3.pulltorefresh.PullToRefreshDefaults
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.material3.rememberTooltipState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.draw.dropShadow
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.shadow.Shadow
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalWindowInfo
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import aura.features.remain.screen.presentation.generated.resources.Res
import aura.features.remain.screen.presentation.generated.resources.ai_chat
import aura.features.remain.screen.presentation.generated.resources.ic_ai_chat

import com.arkivanov.decompose.extensions.compose.subscribeAsState

import kotlin.time.Duration.Companion.milliseconds

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch

import org.jetbrains.compose.resources.StringResource
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponentContent
import ru.x5.dalnetra.aura.common.base.presentation.snackbar.LocalSnackbarBottomPadding
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.features.infobanner.presentation.component.Content as InformationalBannersComponentContent
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.aura.features.main.orange.linkQrCode.presentation.introduceBottomSheet.components.Content as OrangeIntroduceInformationBottomSheetComponentContent
import ru.x5.dalnetra.aura.features.main.processes.presentation.components.Content as ProcessesBlockComponentContent
import ru.x5.dalnetra.aura.features.reMain.header.presentation.component.Content as HeaderBlockComponentContent
import ru.x5.dalnetra.aura.features.reMain.notifications.presentation.component.Content as NotificationsBannerComponentContent
import ru.x5.dalnetra.aura.features.reMain.storeSelection.presentation.components.button.Content as StoreSelectionBlockComponentContent
import ru.x5.dalnetra.aura.features.reMain.storeSelection.presentation.components.sheet.Content as StoreSelectorBottomSheetComponentContent
import ru.x5.dalnetra.aura.sap.root.components.Content as SapRootComponentContentReMain
import ru.x5.dalnetra.features.reMain.quickActions.presentation.component.Content as QuickActionsBlockComponentContent
import ru.x5.dalnetra.reporting.presentation.components.reportingBlock.content.Content as ReportingBlockComponentContent
import ru.x5.dalnetra.reporting.presentation.components.reportingWidgetScreen.content.Content as ReportingWidgetScreenComponentContentReMain
import ru.x5.dalnetra.taskManager.features.mainBlock.presentation.component.Content as TasksBlockContent
import ru.x5.dalnetra.taskManager.root.Content as TaskManagerRootComponentContentReMain
import ru.x5.dalnetra.aura.features.main.orange.linkQrCode.presentation.linkQrCode.components.Content as LinkQrCodeBlockComponentContent

/** Максимальная ширина навбара в dp; null — без ограничения. */
private val NAV_BAR_MAX_WIDTH_DP: Int? = null

/**
 * Bridges the component to the stateless layout by wrapping every child component's Content in a
 * slot lambda, so the layout never touches components directly. It also renders whichever bottom
 * sheet child the slot currently holds, after the main content.
 */
@Composable
fun ReMainScreenComponent.Content(modifier: Modifier = Modifier) =
    BaseScreenComponentContent {
        // Delegated read, so any change in uiState recomposes this scope and rebuilds the tab list
        // below.
        val state by uiState
        // subscribeAsState turns the Decompose slot into Compose state, so opening or dismissing a
        // sheet recomposes the when block at the end.
        val childSlot by bottomSheetSlot.subscribeAsState()
        // Remembered so the same flow survives recomposition; otherwise the LaunchedEffect keyed
        // on it in the layout would restart and lose its collector. With no replay, a request
        // emitted while nobody collects is dropped. The one-slot buffer holds a request that
        // arrives while the collector is still animating.
        val scrollToHomeTabRequests = remember {
            MutableSharedFlow<Unit>(extraBufferCapacity = 1)
        }
        // Only ScrollToHomeTab is handled here; every other effect type passes through this
        // handler unused.
        UiEffect { effect ->
            if (effect is ReMainScreenComponent.Effect.ScrollToHomeTab) {
                scrollToHomeTabRequests.emit(Unit)
            }
        }

        // The three tab slots also receive the Scaffold padding, so tab content can inset itself
        // above the floating bottom bar.
        ReMainScreenComponentContent(
            state = state,
            onIntent = ::postIntent,
            snackbar = snackbar,
            scrollToHomeTabRequests = scrollToHomeTabRequests,
            headerBlock = { modifier ->
                headerBlockComponent.HeaderBlockComponentContent(modifier = modifier)
            },
            infoBlock = { modifier -> infoBlockComponent.InformationalBannersComponentContent(modifier) },
            pushPermissionBannerBlock = { modifier ->
                notificationsBannerComponent.NotificationsBannerComponentContent(
                    modifier = modifier
                )
            },
            storeSelectorBlock = { modifier ->
                storeSelectionBlockComponent.StoreSelectionBlockComponentContent(
                    modifier = modifier,
                )
            },
            linkQrCodeToStoreBlock = { modifier ->
                linkQrCodeToStoreBlockComponent.LinkQrCodeBlockComponentContent(modifier)
            },
            analyticsBlock = { modifier ->
                analyticsBlockComponent.ReportingBlockComponentContent(modifier)
            },
            quickActionsBlock = { modifier ->
                quickActionsBlockComponent.QuickActionsBlockComponentContent(modifier)
            },
            tasksBlock = { modifier ->
                tasksBlockComponent.TasksBlockContent(modifier)
            },
            processesBlock = { modifier ->
                processesBlockComponent.ProcessesBlockComponentContent(modifier)
            },
            analyticsTab = { modifier, safePadding ->
                analyticsTabComponent.ReportingWidgetScreenComponentContentReMain(
                    modifier,
                    safePadding
                )
            },
            localInventoryScheduleTab = { modifier, safePadding ->
                localInventoryScheduleTabComponent.TaskManagerRootComponentContentReMain(
                    modifier,
                    safePadding
                )
            },
            supportRequestsTab = { modifier, safePadding ->
                supportRequestsTabComponent.SapRootComponentContentReMain(
                    modifier,
                    safePadding,
                )
            },
            modifier = modifier,
        )

        // A null child means no sheet is open and nothing extra is drawn; each non-null case draws
        // its own sheet content on top of the screen.
        when (val instance = childSlot.child?.instance) {
            null -> Unit
            is ReMainScreenComponent.BottomSheetChild.StoreSelector ->
                instance.component.StoreSelectorBottomSheetComponentContent()

            is ReMainScreenComponent.BottomSheetChild.OrangeIntroduceInformation ->
                instance.component.OrangeIntroduceInformationBottomSheetComponentContent()
        }
    }

/**
 * Stateless layout: everything it shows comes from state and the slots, and everything it does
 * goes out through onIntent.
 */
@Composable
private fun ReMainScreenComponentContent(
    state: ReMainScreenComponent.State,
    onIntent: (ReMainScreenComponent.Intent) -> Unit,
    snackbar: @Composable () -> Unit,
    scrollToHomeTabRequests: Flow<Unit>,
    headerBlock: @Composable (Modifier) -> Unit,
    infoBlock: @Composable (Modifier) -> Unit,
    pushPermissionBannerBlock: @Composable (Modifier) -> Unit,
    storeSelectorBlock: @Composable (Modifier) -> Unit,
    linkQrCodeToStoreBlock: @Composable (Modifier) -> Unit,
    analyticsBlock: @Composable (Modifier) -> Unit,
    quickActionsBlock: @Composable (Modifier) -> Unit,
    tasksBlock: @Composable (Modifier) -> Unit,
    processesBlock: @Composable (Modifier) -> Unit,
    analyticsTab: @Composable (Modifier, PaddingValues) -> Unit,
    localInventoryScheduleTab: @Composable (Modifier, PaddingValues) -> Unit,
    supportRequestsTab: @Composable (Modifier, PaddingValues) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Home is always added first, so page 0 is always Home; the other tabs follow in a fixed order
    // and skip hidden ones. Example: with analytics and support requests visible but the inventory
    // schedule hidden, tabs is [Home, Analytics, SupportRequests] and page 2 is SupportRequests.
    val tabs = buildList {
        add(Tab.Home)
        if (state.isAnalyticsVisible)
            add(Tab.Analytics)
        if (state.isLocalInventoryScheduleTabVisible)
            add(Tab.LocalInventorySchedule)
        if (state.isSupportRequestsTabVisible)
            add(Tab.SupportRequests)
    }

    // The page count is read from the current tabs list, so hiding or showing a tab changes the
    // number of pages.
    val pagerState = rememberPagerState(pageCount = tabs::size)

    // Сообщаем об уходе с главной вкладки и о возврате на неё.
    LaunchedEffect(pagerState) {
        // Maps the page to a boolean and drops repeats, so an intent is sent only when the user
        // crosses between Home and any other tab. The first collected value is also sent, so the
        // component learns the starting state on entry.
        snapshotFlow { pagerState.currentPage != 0 }
            .distinctUntilChanged()
            .collect { isNotOnHome ->
                if (isNotOnHome) {
                    onIntent(ReMainScreenComponent.Intent.UpdateBackToHomeHandling(enabled = true))
                } else {
                    onIntent(ReMainScreenComponent.Intent.UpdateBackToHomeHandling(enabled = false))
                }
            }
    }

    // Collection is sequential, so queued requests animate one after another rather than
    // interrupting each other.
    LaunchedEffect(scrollToHomeTabRequests) { scrollToHomeTabRequests.collect { pagerState.animateScrollToPage(Tab.Home.ordinal) } }

    // Открытая вкладка фиксируется, когда пейджер остановился ровно на странице.
    LaunchedEffect(pagerState, tabs) {
        // Fractional pager position, e.g. page 1 dragged 40% toward page 2 gives 1.4.
        snapshotFlow {
            pagerState.currentPage + pagerState.currentPageOffsetFraction
        }
            .debounce(300.milliseconds)
            .filter { position ->
                position - position.toInt() == 0.0f
            }
            .distinctUntilChanged()
            .collect { position ->
                val tab = tabs[position.toInt()]

                onIntent(
                    when (tab) {
                        Tab.Home -> ReMainScreenComponent.Intent.HomeTabOpened
                        Tab.Analytics -> ReMainScreenComponent.Intent.AnalyticsTabOpened
                        Tab.LocalInventorySchedule -> ReMainScreenComponent.Intent.LocalInventoryScheduleTabOpened
                        Tab.SupportRequests -> ReMainScreenComponent.Intent.SupportRequestsTabOpened
                    },
                )
            }
    }

    // contentWindowInsets is zero, so safePadding holds only the bottom bar's height. The system
    // insets are added by hand in NavBar and in the top fade below.
    Scaffold(
        modifier = modifier,
        bottomBar = {
            Box(
                Modifier
                    .fillMaxWidth()
            ) {
                // Centered in a full-width box; with no max width set, the bar spans the whole
                // width.
                NavBar(
                    tabs = tabs,
                    pagerState = pagerState,
                    onAiChatClick = { onIntent(ReMainScreenComponent.Intent.AiChatClicked) },
                    modifier = Modifier.align(Alignment.Center),
                )
            }
        },
        snackbarHost = snackbar,
        containerColor = Color.White,
        contentWindowInsets = WindowInsets(0.dp)
    ) { safePadding ->
        CompositionLocalProvider(
            LocalSnackbarBottomPadding provides safePadding.calculateBottomPadding(),
        ) {
            // The state is shared with the custom indicator, so the indicator follows the pull
            // distance of this box.
            val pullToRefreshState = rememberPullToRefreshState()
            // The spinner is driven only by state.isRefreshing. Pulling sends RefreshPulled, and
            // it is up to the component to set the flag and later clear it.
            PullToRefreshBox(
                isRefreshing = state.isRefreshing,
                onRefresh = { onIntent(ReMainScreenComponent.Intent.RefreshPulled) },
                modifier = Modifier,
                state = pullToRefreshState,
                indicator = {
                    PullToRefreshDefaults.Indicator(
                        state = pullToRefreshState,
                        isRefreshing = state.isRefreshing,
                        modifier = Modifier.align(Alignment.TopCenter),
                        containerColor = HaloTheme.colors.surface,
                        color = HaloTheme.colors.primary,
                    )
                }
            ) {
                // Each page index maps back through tabs, the same list that sets the page count
                // and the nav buttons, so page N and button N always match.
                HorizontalPager(state = pagerState) { page ->
                    when (tabs[page]) {
                        // Home gets every block slot plus the Scaffold padding and lays them out
                        // itself.
                        Tab.Home -> HomeTab(
                            modifier = Modifier.fillMaxSize(),
                            paddingValues = safePadding,
                            state = state,
                            headerBlock = headerBlock,
                            infoBlock = infoBlock,
                            pushPermissionBannerBlock = pushPermissionBannerBlock,
                            storeSelectorBlock = storeSelectorBlock,
                            linkQrCodeToStoreBlock = linkQrCodeToStoreBlock,
                            analyticsBlock = analyticsBlock,
                            tasksBlock = tasksBlock,
                            quickActionsBlock = quickActionsBlock,
                            processesBlock = processesBlock
                        )

                        Tab.Analytics -> analyticsTab(Modifier.fillMaxSize(), safePadding)
                        Tab.LocalInventorySchedule -> localInventoryScheduleTab(Modifier.fillMaxSize(), safePadding)
                        Tab.SupportRequests -> supportRequestsTab(Modifier.fillMaxSize(), safePadding)
                    }
                }
            }

            // Composed after the pager, so it is drawn over the top edge of the content. Its
            // height equals the top safe-content inset. The three evenly spaced gradient stops
            // keep the top half translucent white and fade the lower half to transparent.
            Box(
                Modifier
                    .fillMaxWidth()
                    .height(WindowInsets.safeContent.asPaddingValues().calculateTopPadding())
                    .background(
                        Brush.verticalGradient(
                            listOf(
                                Color(0x99FFFFFF),
                                Color(0x99FFFFFF),
                                Color.Transparent,
                            )
                        )
                    )
            )
        }
    }
}

/**
 * Bottom bar made of a pill of tab buttons with a sliding highlight, followed by a round AI chat
 * button. The pill appears only when there is more than one tab.
 */
@Composable
private fun NavBar(
    tabs: List<Tab>,
    pagerState: PagerState,
    onAiChatClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Tab clicks call the suspending scrollToPage, so they need a scope tied to this composition.
    val scope = rememberCoroutineScope()
    val buttonShape = RoundedCornerShape(size = 60.dp)
    // Used as the shape of both shadows and the pill background. On the 64 dp AI button an 80 dp
    // corner radius is clamped to half the size, giving a circle.
    val normalShadow = RoundedCornerShape(80.dp)

    // The bottom padding adds the safe-content bottom inset because the Scaffold is given zero
    // insets. These paddings and the 8 dp spacing are the same numbers subtracted in
    // navBoxButtonIndicatorWidth.
    Row(
        modifier = modifier
            .width(NAV_BAR_MAX_WIDTH_DP?.dp ?: Dp.Infinity)
            .padding(
                start = 16.dp,
                end = 16.dp,
                top = 8.dp,
                bottom = 8.dp + WindowInsets.safeContent.asPaddingValues().calculateBottomPadding(),
            ),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // With Home as the only tab, switching has no purpose, so the pill is replaced by a
        // spacer.
        if (tabs.size > 1) {
            // The pill takes all width left after the AI button; the padding is applied before the
            // weight, so the 4 dp inset falls inside the white pill.
            Box(
                Modifier
                    .dropShadow(normalShadow, Shadow(radius = 24.dp, color = Color(0x26000000)))
                    .background(Color.White, normalShadow)
                    .padding(4.dp)
                    .weight(1F)
            ) {
                // Each button gets this width, so the highlight can be sized and moved to cover
                // exactly one button.
                val buttonIndicatorWidth = navBoxButtonIndicatorWidth(tabs)
                val buttonIndicatorHeight = 56.dp

                // Fractional pager position, so the highlight slides continuously with a swipe
                // instead of jumping between pages.
                val pagerOffset by derivedStateOf {
                    pagerState.currentPage + pagerState.currentPageOffsetFraction
                }

                //region Button indicator
                Box(
                    Modifier
                        .padding(
                            start = (buttonIndicatorWidth + 2.dp) * pagerOffset
                        )
                        .size(width = buttonIndicatorWidth, height = buttonIndicatorHeight)
                        .clip(buttonShape)
                        .background(Color(0xFFF0F0F0))
                )
                //endregion

                //region Button row of bottom bar
                Row(
                    horizontalArrangement = Arrangement.spacedBy(2.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The button index equals the page index because both come from tabs. A click
                    // jumps straight to the page without animation, and the test tag comes from
                    // the enum name, e.g. ReMain_HomeTabButton.
                    tabs.forEachIndexed { index, tab ->
                        Tooltip(
                            description = tab.tooltipDescription,
                            modifier = Modifier
                                .weight(1F)
                                .width(IntrinsicSize.Max),
                        ) {
                            IconButton(
                                onClick = { scope.launch { pagerState.scrollToPage(index) } },
                                modifier = Modifier
                                    .height(buttonIndicatorHeight)
                                    .fillMaxWidth()
                                    .testTag("ReMain_${tab.name}TabButton"),
                                shape = buttonShape,
                            ) {
                                // No content description is given; the tooltip around the button
                                // carries the tab's label.
                                Icon(tab.icon, null, tint = HaloTheme.colors.onBackground)
                            }
                        }
                    }
                }
                //endregion
            }
        } else {
            // Takes the pill's place so the AI button still sits at the end of the bar.
            Spacer(Modifier.weight(1F))
        }

        //region Ai button
        Box(
            modifier = Modifier
                .size(64.dp)
                .dropShadow(normalShadow, Shadow(radius = 24.dp, color = Color(0xFFC9BDF6)))
                .background(Color.White, shape = CircleShape)
        ) {
            // Clips to the circle so the offset gradient blobs below cannot spill outside the
            // round button.
            Box(Modifier.clip(CircleShape).clipToBounds()) {
                // Two radial gradients, offset in opposite directions, overlap inside the clip to
                // tint the button background.
                Box(
                    modifier = Modifier
                        .offset(x = (-4).dp, y = 14.dp)
                        .size(56.dp)
                        .background(
                            brush = Brush.radialGradient(
                                0F to Color(0x3A77D6FF),
                                1F to Color.Transparent
                            )
                        )
                )
                Box(
                    modifier = Modifier
                        .offset(x = 12.dp, y = 0.dp)
                        .size(56.dp)
                        .background(
                            brush = Brush.radialGradient(
                                0F to Color(0x3A6C5BFF),
                                1F to Color.Transparent
                            )
                        )
                )

                // Reuses the same tooltip helper as the tab buttons, with the AI chat label.
                Tooltip(Res.string.ai_chat) {
                    IconButton(
                        onClick = onAiChatClick,
                        modifier = Modifier.padding(4.dp).fillMaxSize().testTag("AiChatFab"),
                        shape = CircleShape,
                    ) {
                        Image(painterResource(Res.drawable.ic_ai_chat), contentDescription = null)
                    }
                }
            }
        }
        //endregion
    }
}

/**
 * Window width in dp, capped by the optional max width, minus fixed parts, divided evenly among
 * the tabs. The 104 dp is the bar's 16 + 16 dp side padding, the 8 dp spacing and the 64 dp AI
 * button. The remaining term is 2 dp between each pair of buttons plus the pill's 4 dp padding on
 * each side. Example: 360 dp and 4 tabs gives (360 − 104 − 14) / 4 = 60.5 dp.
 */
@Composable
private fun navBoxButtonIndicatorWidth(tabs: List<Tab>) =
    (LocalDensity.current.run<Density, Dp> { LocalWindowInfo.current.containerSize.width.toDp() }
        .coerceAtMost(NAV_BAR_MAX_WIDTH_DP?.dp ?: Dp.Infinity) - /*рамка ноббара и ai*/104.dp - /*отступы*/((tabs.size - 1) * 2 + 8).dp) / tabs.size.toFloat()

/**
 * Wraps content in a Box that carries the caller's modifier, so weight and width from a Row apply
 * to the tooltip anchor as a whole.
 */
@Composable
private fun Tooltip(
    description: StringResource,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit
) {
    Box(modifier) {
        // Each call site gets its own state, so tooltips open and close independently.
        val state = rememberTooltipState()

        // The tooltip is shown below the anchor and resolves its text from the resource when
        // shown.
        TooltipBox(
            positionProvider = TooltipDefaults.rememberTooltipPositionProvider(
                TooltipAnchorPosition.Below,
            ),
            tooltip = { PlainTooltip { Text(stringResource(description)) } },
            state = state,
            content = content
        )
    }
}
