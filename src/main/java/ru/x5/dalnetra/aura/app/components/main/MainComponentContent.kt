/*
 * Builds the home screen from a MainComponent. The component extension turns the component's child
 * components, bottom-sheet slot, effects and intents into slot lambdas and callbacks. The
 * stateless MainComponentContent then lays those out. Which body blocks, navigation bar buttons
 * and AI chat button appear depends only on the flags in state.config, a
 * UiMainComponentConfiguration. Body blocks sit in a vertically scrolling column inside a
 * pull-to-refresh box, under a top bar that collapses with scrolling, while the three NavBar
 * functions fill the bottom bar row from left to right.
 */
package ru.x5.dalnetra.aura.app.components.main

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.material3.pulltorefresh.PullToRefreshDefaults
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp
import aura.app.generated.resources.Res
import aura.app.generated.resources.features_not_available_when_taking_inventory
import aura.app.generated.resources.more_features_in_the_future
import com.arkivanov.decompose.extensions.compose.subscribeAsState
import kotlinx.coroutines.launch
import org.jetbrains.compose.resources.stringResource
import org.koin.compose.koinInject
import ru.x5.dalnetra.analytics.health.presentation.clusterHealthBlock.component.Content as ClusterHealthBlockComponentContent
import ru.x5.dalnetra.analytics.health.presentation.storeHealthBlock.content.Content as StoreHealthBlockComponentContent
import ru.x5.dalnetra.aura.app.components.main.model.UiMainComponentConfiguration
import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponentContent
import ru.x5.dalnetra.aura.common.features.infobanner.presentation.component.Content as InformationalBannersComponentContent
import ru.x5.dalnetra.aura.common.navigation.RootNavigation
import ru.x5.dalnetra.aura.common.navigation.sap.SapRoute
import ru.x5.dalnetra.aura.common.ui.ds.components.HaloThemeLightBackgroundFlowColumnPreview
import ru.x5.dalnetra.aura.common.ui.ds.components.bottomNavigationBar.HaloNavbar
import ru.x5.dalnetra.aura.common.ui.ds.components.bottomNavigationBar.HaloNavbarActionButton
import ru.x5.dalnetra.aura.common.ui.ds.components.bottomNavigationBar.HaloNavbarPathButton
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.calendarClock
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.documentList
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.home
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.scannerBarcode
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.aura.features.main.orange.linkQrCode.presentation.introduceBottomSheet.components.Content as OrangeIntroduceInformationBottomSheetComponentContent
import ru.x5.dalnetra.aura.features.main.processes.presentation.components.Content as ProcessesBlockComponentContent
import ru.x5.dalnetra.aura.features.main.topBar.block.presentation.component.Content as MainTopBarBlockComponentContent
import ru.x5.dalnetra.aura.features.orgUnitSelect.presentation.components.button.Content as OrgUnitSelectBlockComponentContent
import ru.x5.dalnetra.features.main.quickActions.presentation.components.Content as QuickActionsBlockComponentContent
import ru.x5.dalnetra.platform.common.features.print.queue.presentation.Content as PrintQueueComponentContent
import ru.x5.dalnetra.platform.core.permissions.Permissions
import ru.x5.dalnetra.platform.core.permissions.rememberPermissionsRequestState
import ru.x5.dalnetra.reporting.presentation.components.reportingBlock.content.Content as ReportingBlockComponentContent
import ru.x5.dalnetra.taskManager.features.mainBlock.presentation.component.Content as TasksBlockContent
import ru.x5.dalnetra.taskManager.features.temporarystore.presentation.components.block.Content as TemporaryStoreBlockComponentContent

/**
 * Экран «Home» (главный экран).
 *
 * Состав:
 * - Top bar: MainTopBarBlockComponentContent
 * - Body:
 *   - TemporaryStoreBlockComponentContent (временный магазин)
 *   - QuickActionsBlockComponentContent (быстрые действия)
 *   - ReportingBlockComponentContent (аналитика)
 *   - ProcessesBlockComponentContent (процессы)
 *   - TasksBlockContent (задачи)
 *   - ClusterHealthBlockComponentContent (здоровье кластера)
 *   - StoreHealthBlockComponentContent (здоровье магазина)
 */
@Composable
fun MainComponent.Content(
    modifier: Modifier = Modifier
) {
    // Everything below runs inside the base screen wrapper's content lambda, with this component
    // passed in as the screen component. The child components, handleEffect and postIntent used
    // below are reached through this MainComponent.
    BaseScreenComponentContent(
        component = this
    ) {
        // The root navigator comes from the Koin container, not from the component. Only the
        // support requests callback uses it, to call navigateToServicesAndPowers.
        val auraNavigator: RootNavigation = koinInject()

        // Observes the Decompose child slot as Compose state, so opening or closing a sheet in the
        // component recomposes bottomSheetContent below. The slot's child is null while no sheet
        // is open.
        val bottomSheetSlotState by bottomSheetSlot.subscribeAsState()

        // Remembered permission state for the single NOTIFICATIONS permission. Nothing in this
        // function launches the request; the state is only passed on to handleEffect together with
        // each effect.
        val permissionsRequestState = rememberPermissionsRequestState(
            permissions = listOf(
                Permissions.NOTIFICATIONS
            )
        )

        // Each effect goes to handleEffect with the permission state. The lambda is remembered on the permission state and the component so the
        // effect handler receives a stable instance across recompositions.
        val permissionsRequestEffect: suspend (MainComponent.Effect) -> Unit =
            remember(permissionsRequestState, this@Content) {
                { effect -> handleEffect(effect, permissionsRequestState) }
            }

        // Passes the remembered effect handler to UiEffect, so the handler instance stays the same
        // between recompositions.
        UiEffect(permissionsRequestEffect)

        // The home_root test tag is added to the caller's modifier before it reaches the Scaffold,
        // so UI tests can find the whole home screen by that tag.
        val homeModifier = modifier
            .testTag("home_root")

        // Each slot lambda draws one child component's own Content with the modifier or padding
        // that MainComponentContent picks for it. The stateless layout decides placement, while
        // each child component keeps its own state. The screen state is read from uiState.value
        // each time this recomposes.
        MainComponentContent(
            modifier = homeModifier,
            state = uiState.value,
            snackbar = snackbar,
            topBarContent = { enterAlwaysScrollBehavior ->
                mainTopBarBlockComponent.MainTopBarBlockComponentContent(
                    enterAlwaysScrollBehavior = enterAlwaysScrollBehavior
                )
            },
            bannersContent = { contentPadding ->
                bannersComponent.InformationalBannersComponentContent(
                    contentPadding = contentPadding
                )
            },
            temporaryStoreBlockContent = { contentModifier ->
                temporaryStoreBlockComponent.TemporaryStoreBlockComponentContent(modifier = contentModifier)
            },
            orgUnitSelectionContent = { contentModifier ->
                orgUnitSelectBlockComponent.OrgUnitSelectBlockComponentContent(
                    modifier = contentModifier,
                )
            },
            quickActionsContent = { contentModifier, paddingValues ->
                quickActionsBlockComponent.QuickActionsBlockComponentContent(
                    modifier = contentModifier,
                    paddingValues = paddingValues,
                )
            },
            analyticsContent = { contentModifier ->
                analyticsBlockComponent.ReportingBlockComponentContent(modifier = contentModifier)
            },
            clusterHealthContent = { contentModifier ->
                clusterHealthBlockComponent.ClusterHealthBlockComponentContent(
                    modifier = contentModifier
                )
            },
            storeHealthContent = { contentModifier ->
                storeHealthBlockComponent.StoreHealthBlockComponentContent(
                    modifier = contentModifier
                )
            },
            tasksContent = { contentModifier ->
                tasksBlockComponent.TasksBlockContent(modifier = contentModifier)
            },
            processesContent = { contentModifier ->
                processesBlockComponent.ProcessesBlockComponentContent(modifier = contentModifier)
            },
            printQueueContent = { contentModifier ->
                printQueueComponent.PrintQueueComponentContent(modifier = contentModifier)
            },
            bottomSheetContent = {
                when (val bottomSheetInstance = bottomSheetSlotState.child?.instance) {
                    is MainComponent.BottomSheetChild.OrangeIntroduceInformation -> {
                        // The Orange introduce sheet is the only bottom sheet child drawn here. It
                        // is composed whenever the slot holds that child.
                        bottomSheetInstance.component.OrangeIntroduceInformationBottomSheetComponentContent()
                    }

                    // An empty slot draws nothing, so no sheet is in the composition.
                    null -> Unit
                }
            },
            onRefresh = remember(this@Content) {
                { postIntent(MainComponent.Intent.Refresh) }
            },
            onAiChatClick = remember(this@Content) {
                { postIntent(MainComponent.Intent.OpenAiChat) }
            },
            onHomeClick = remember(this@Content) {
                { postIntent(MainComponent.Intent.UnaHomeClicked) }
            },
            onBarcodeScannerClick = remember(this@Content) {
                { postIntent(MainComponent.Intent.BarcodeScannerClicked) }
            },
            onLocalInventoryScheduleClick = remember(this@Content) {
                { postIntent(MainComponent.Intent.LocalInventoryScheduleClicked) }
            },
            onSupportRequestsClick = remember(this@Content, auraNavigator) {
                {
                    // The intent is posted first and the navigator is called second, in the same
                    // click. The lambda is remembered on both the component and the navigator
                    // because it captures both of them.
                    postIntent(MainComponent.Intent.DocumentListClicked)
                    auraNavigator.navigateToServicesAndPowers(
                        SapRoute.SupportRequests()
                    )
                }
            },
        )
    }
}

/**
 * Stateless home layout in which every block is a slot lambda and every action is a callback, so
 * the real screen and the preview call the same function. Slots that take a Modifier get their
 * padding or width from here, and a slot whose config flag is false is not composed at all.
 */
@Composable
fun MainComponentContent(
    state: MainComponent.State,
    snackbar: @Composable () -> Unit,
    topBarContent: @Composable (enterAlwaysScrollBehavior: TopAppBarScrollBehavior) -> Unit,
    bannersContent: @Composable (contentPadding: PaddingValues) -> Unit,
    temporaryStoreBlockContent: @Composable (contentModifier: Modifier) -> Unit,
    orgUnitSelectionContent: @Composable (contentModifier: Modifier) -> Unit,
    quickActionsContent: @Composable (contentModifier: Modifier, paddingValues: PaddingValues) -> Unit,
    analyticsContent: @Composable (contentModifier: Modifier) -> Unit,
    clusterHealthContent: @Composable (contentModifier: Modifier) -> Unit,
    storeHealthContent: @Composable (contentModifier: Modifier) -> Unit,
    tasksContent: @Composable (contentModifier: Modifier) -> Unit,
    processesContent: @Composable (contentModifier: Modifier) -> Unit,
    printQueueContent: @Composable (contentModifier: Modifier) -> Unit,
    bottomSheetContent: @Composable () -> Unit,
    onRefresh: () -> Unit,
    onAiChatClick: () -> Unit,
    onHomeClick: () -> Unit,
    onBarcodeScannerClick: () -> Unit,
    onLocalInventoryScheduleClick: () -> Unit,
    onSupportRequestsClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Scope tied to this composable, used only to reset the refresh flag after a pull.
    val coroutineScope = rememberCoroutineScope()

    // Shared by the PullToRefreshBox, its indicator and the top bar's canScroll check, so all
    // three read the same pull distance.
    val pullToRefreshState = rememberPullToRefreshState()

    // Refresh flag kept across recompositions. It drives both the box and its indicator, and the
    // refresh lambda below sets it to false.
    val isRefreshing = remember { mutableStateOf(false) }

    // Top bar реагирует на прокрутку, только пока не тянут pull-to-refresh
    val enterAlwaysScrollBehavior = TopAppBarDefaults.enterAlwaysScrollBehavior(
        canScroll = remember(pullToRefreshState) { { pullToRefreshState.distanceFraction == 0f } }
    )

    // The top bar's nested scroll connection is attached to the whole Scaffold, so scrolling the
    // body column collapses the bar and scrolling back reveals it. For example, when the pull
    // indicator has moved, distanceFraction is above 0, canScroll returns false and the bar stays
    // put.
    Scaffold(
        modifier = modifier
            .fillMaxSize()
            .nestedScroll(enterAlwaysScrollBehavior.nestedScrollConnection),
        topBar = {
            topBarContent(enterAlwaysScrollBehavior)
        },
        bottomBar = {
            if (state.config.isNavigationBarVisible) {
                // The navigation bar row has three parts. The left and right groups each take
                // weight 1f, and the scanner button between them keeps its own width, so it sits
                // in the centre whenever it is shown.
                HaloNavbar {
                    // The home button and the print queue slot, which together make up the left
                    // half.
                    NavBarLeftContent(
                        state = state.config,
                        onHomeClick = onHomeClick,
                        printQueueContent = printQueueContent
                    )

                    // The scanner action. When isScannerButtonAvailable is false nothing is drawn,
                    // and the two weighted halves share the full width.
                    NavBarCenterContent(
                        state = state.config,
                        onBarcodeScannerClick = onBarcodeScannerClick
                    )

                    // The inventory schedule and support requests buttons, each shown behind its
                    // own flag.
                    NavBarRightContent(
                        state = state.config,
                        onLocalInventoryScheduleClick = onLocalInventoryScheduleClick,
                        onSupportRequestsClick = onSupportRequestsClick,
                    )
                }
            }
        },
        snackbarHost = { snackbar() },
        containerColor = HaloTheme.colors.surface
    ) { paddingValues ->
        val refresh: () -> Unit = remember(onRefresh, coroutineScope) {
            {
                // onRefresh runs first and returns at once because it is a plain callback. The
                // flag is then reset in a coroutine launched on the remembered scope, so the reset
                // does not wait for any work that onRefresh starts.
                onRefresh()
                coroutineScope.launch { isRefreshing.value = false }
            }
        }

        // A box that holds the indicator, the scrolling column and the floating chat button. It is
        // padded by the Scaffold's paddingValues, so its content stays between the top and bottom
        // bars. The indicator is the default one, recoloured with the theme's surface and primary
        // colours and pinned to the top centre.
        PullToRefreshBox(
            isRefreshing = isRefreshing.value,
            onRefresh = refresh,
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues),
            state = pullToRefreshState,
            indicator = {
                PullToRefreshDefaults.Indicator(
                    state = pullToRefreshState,
                    modifier = Modifier.align(Alignment.TopCenter),
                    containerColor = HaloTheme.colors.surface,
                    color = HaloTheme.colors.primary,
                    isRefreshing = isRefreshing.value
                )
            }
        ) {
            // A single scrolling column in which blocks appear in this fixed order. Each optional
            // block is composed only when its config flag is true, so hidden blocks take no space.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // Banners are always composed. They get padding instead of a modifier: m6 on top,
                // m8 on each side, and nothing at the bottom.
                bannersContent(
                    PaddingValues(
                        top = HaloTheme.spacings.m6,
                        start = HaloTheme.spacings.m8,
                        end = HaloTheme.spacings.m8
                    )
                )

                // The org unit selector gets its spacing as a modifier, m8 on both sides and on
                // top.
                if (state.config.isOrgUnitSelectionVisible) {
                    orgUnitSelectionContent(
                        Modifier.padding(
                            start = HaloTheme.spacings.m8,
                            end = HaloTheme.spacings.m8,
                            top = HaloTheme.spacings.m8
                        )
                    )
                }

                // The temporary store block gets m6 on top, less than the m8 top of the org unit
                // selector above it.
                if (state.config.isTemporaryStoreBlockVisible) {
                    temporaryStoreBlockContent(
                        Modifier.padding(
                            start = HaloTheme.spacings.m8,
                            end = HaloTheme.spacings.m8,
                            top = HaloTheme.spacings.m6,
                        )
                    )
                }

                // Quick actions take the full width and get their m8 insets as PaddingValues, so
                // the block itself decides where that padding is applied.
                if (state.config.isQuickActionsVisible) {
                    quickActionsContent(
                        Modifier
                            .fillMaxWidth(),
                        PaddingValues(
                            top = HaloTheme.spacings.m8,
                            start = HaloTheme.spacings.m8,
                            end = HaloTheme.spacings.m8,
                        )
                    )
                }

                // A fixed m8 gap between the top group and the data blocks below. It is composed
                // whatever the flags are, so it stays even when every block around it is hidden.
                Spacer(modifier = Modifier.height(HaloTheme.spacings.m8))

                // From here down, blocks get only fillMaxWidth and no padding, so each block's own
                // content sets any horizontal insets.
                if (state.config.isAnalyticsBlockVisible) {
                    analyticsContent(
                        Modifier.fillMaxWidth()
                    )
                }

                if (state.config.isClusterHealthBlockVisible) {
                    clusterHealthContent(
                        Modifier.fillMaxWidth()
                    )
                }

                if (state.config.isStoreHealthBlockVisible) {
                    storeHealthContent(
                        Modifier.fillMaxWidth()
                    )
                }

                if (state.config.isTasksBlockVisible) {
                    tasksContent(
                        Modifier.fillMaxWidth()
                    )
                }

                if (state.config.isProcessesBlockVisible) {
                    processesContent(
                        Modifier.fillMaxWidth()
                    )
                }

                // Both notices use FeaturesNotAvailable with different text. If both flags are
                // true, both are shown one after the other, each with m8 above and below and no
                // horizontal padding.
                if (state.config.isNewFunctionalityBlockVisible) {
                    FeaturesNotAvailable(
                        text = stringResource(Res.string.more_features_in_the_future),
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 0.dp, vertical = HaloTheme.spacings.m8)
                    )
                }

                // This notice follows the new-functionality one and uses the same width and
                // vertical padding.
                if (state.config.isTakingInventoryBlockVisible) {
                    FeaturesNotAvailable(
                        text = stringResource(Res.string.features_not_available_when_taking_inventory),
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 0.dp, vertical = HaloTheme.spacings.m8)
                    )
                }

                // Отступ под плавающую кнопку AI-чата
                Spacer(
                    modifier = Modifier
                        .height(FAB_SIZE + HaloTheme.spacings.m6)
                )
            }

            // The chat button is placed in the pull-to-refresh box, not in the column, so it
            // floats at the bottom end over the scrolled content. Its badge follows
            // isChatFirstOpen.
            if (state.config.isAiChatFabVisible) {
                AiChatFab(
                    showBadge = state.config.isChatFirstOpen,
                    onClickAction = onAiChatClick,
                    modifier = Modifier
                        .padding(HaloTheme.spacings.m6)
                        .align(Alignment.BottomEnd)
                        .testTag("AiChatFab")
                )
            }
        }
    }

    // Composed after the Scaffold as its sibling, so the sheet content is not placed inside the
    // Scaffold's body padding or bars.
    bottomSheetContent()
}

/**
 * Left half of the navigation bar: a Row with weight 1f in the parent row, with its contents
 * aligned to the start.
 */
@Composable
fun RowScope.NavBarLeftContent(
    state: UiMainComponentConfiguration,
    onHomeClick: () -> Unit,
    modifier: Modifier = Modifier,
    printQueueContent: @Composable (contentModifier: Modifier) -> Unit,
) {
    Row(
        modifier = modifier.weight(1f),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // When shown, the home button is always marked selected. It is left out entirely when
        // isHomeButtonAvailable is false.
        if (state.isHomeButtonAvailable) {
            HaloNavbarPathButton(
                selected = true,
                icon = HaloIcons.X24.home,
                onClick = onHomeClick,
                modifier = Modifier.testTag("MainComponentContent_HomeButton")
            )
        }

        // The print queue slot gets weight 1f inside this row, so it takes the space left after
        // the home button. When the button is hidden, it takes the whole half.
        printQueueContent(Modifier.weight(1f))
    }
}

/**
 * The centre action button gets no weight, so it measures at its own width. The modifier parameter
 * goes on the button itself, not on a wrapper, and nothing is drawn when the flag is false.
 */
@Composable
fun RowScope.NavBarCenterContent(
    state: UiMainComponentConfiguration,
    modifier: Modifier = Modifier,
    onBarcodeScannerClick: () -> Unit,
) {
    if (state.isScannerButtonAvailable) {
        HaloNavbarActionButton(
            icon = HaloIcons.X24.scannerBarcode,
            onClick = onBarcodeScannerClick,
            modifier = modifier.testTag("MainComponentContent_ScannerBarcode"),
        )
    }
}

/**
 * Right half of the navigation bar, also weight 1f in the parent row, so it matches the width of
 * the left half. Its buttons start at the left edge of this half and are never marked selected.
 */
@Composable
fun RowScope.NavBarRightContent(
    state: UiMainComponentConfiguration,
    onLocalInventoryScheduleClick: () -> Unit,
    modifier: Modifier = Modifier,
    onSupportRequestsClick: () -> Unit,
) {
    Row(
        modifier = modifier.weight(1f),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Each button has its own flag. With both flags false, this row stays empty but still
        // takes its weighted width, which keeps the scanner button centred.
        if (state.isInventoryScheduleButtonVisible) {
            HaloNavbarPathButton(
                icon = HaloIcons.X24.calendarClock,
                selected = false,
                onClick = onLocalInventoryScheduleClick,
                modifier = Modifier.testTag("MainComponentContent_LocalInventoryScheduleButton")
            )
        }

        // This button's test tag is MainComponentContent_ApplicationsButton, the name UI tests use
        // to find it.
        if (state.isSupportRequestsButtonVisible) {
            HaloNavbarPathButton(
                icon = HaloIcons.X24.documentList,
                selected = false,
                onClick = onSupportRequestsClick,
                modifier = Modifier.testTag("MainComponentContent_ApplicationsButton")
            )
        }
    }
}

//region PREVIEW
@PreviewLightDark
@Composable
private fun MainComponentContentPreview() {
    // PreviewLightDark renders this preview in both light and dark modes, inside the design
    // system's preview wrapper.
    HaloThemeLightBackgroundFlowColumnPreview {
        MainComponentContentPreviewTemplate(
            state = previewMainComponentState()
        )
    }
}

/**
 * Wraps the stateless layout in HaloTheme and gives every slot and callback an empty lambda. Only
 * the parts that MainComponentContent draws itself appear, such as the Scaffold, the navigation
 * bar buttons and any flag-driven notices.
 */
@Composable
private fun MainComponentContentPreviewTemplate(
    state: MainComponent.State,
) {
    HaloTheme {
        MainComponentContent(
            modifier = Modifier
                .fillMaxSize(),
            state = state,
            snackbar = {},
            topBarContent = {},
            bannersContent = {},
            temporaryStoreBlockContent = {},
            orgUnitSelectionContent = {},
            quickActionsContent = { _, _ -> },
            analyticsContent = {},
            clusterHealthContent = {},
            storeHealthContent = {},
            tasksContent = {},
            processesContent = {},
            printQueueContent = {},
            bottomSheetContent = {},
            onRefresh = {},
            onAiChatClick = {},
            onHomeClick = {},
            onBarcodeScannerClick = {},
            onLocalInventoryScheduleClick = {},
            onSupportRequestsClick = {}
        )
    }
}
//endregion

// The previews' state (declared nowhere): the home screen with its blocks and navigation bar shown.
private fun previewMainComponentState(): MainComponent.State = MainComponent.State(
    config = UiMainComponentConfiguration(
        isOrgUnitSelectionVisible = true,
        isQuickActionsVisible = true,
        isTasksBlockVisible = true,
        isProcessesBlockVisible = true,
        isNavigationBarVisible = true,
        isHomeButtonAvailable = true,
        isScannerButtonAvailable = true,
    ),
)
