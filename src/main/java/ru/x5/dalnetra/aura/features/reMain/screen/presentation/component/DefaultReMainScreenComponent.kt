/*
 * Assembles the main screen from child components and decides which of them are active. The
 * header, quick actions, notifications banner and info banners are created at once on this
 * screen's lifecycle. Seven observers drive the other blocks and tabs, each of which is created
 * lazily with its own LifecycleRegistry. Each observer creates and resumes its block when the
 * block becomes visible, stops it when hidden, and copies the flag into State. Init waits for the
 * first value from every visibility flow and for the Initialized event of each eagerly created
 * child that is resumed. Only then does it report content ready and mark full display. A
 * pull-to-refresh reruns application configuration and then sends Refresh to the blocks, while
 * bottom sheets live in a single slot.
 */
package ru.x5.dalnetra.aura.features.reMain.screen.presentation.component

import co.touchlab.kermit.Logger
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.childContext
import com.arkivanov.decompose.router.slot.ChildSlot
import com.arkivanov.decompose.router.slot.SlotNavigation
import com.arkivanov.decompose.router.slot.childSlot
import com.arkivanov.decompose.router.slot.dismiss
import com.arkivanov.decompose.value.Value
import com.arkivanov.essenty.lifecycle.Lifecycle
import com.arkivanov.essenty.lifecycle.LifecycleRegistry
import com.arkivanov.essenty.lifecycle.coroutines.repeatOnLifecycle
import com.arkivanov.essenty.lifecycle.doOnResume
import com.arkivanov.essenty.lifecycle.resume
import com.arkivanov.essenty.lifecycle.stop
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import org.koin.core.component.inject
import ru.x5.dalnetra.aura.common.analytics.decompose.setupLifecycleAnalyticEvents
import ru.x5.dalnetra.aura.common.analytics.startup.applicationStartupTimer
import ru.x5.dalnetra.aura.common.base.presentation.screen.DefaultBaseScreenComponent
import ru.x5.dalnetra.aura.common.features.infobanner.presentation.component.DefaultInformationalBannersComponent
import ru.x5.dalnetra.aura.common.features.infobanner.presentation.component.InformationalBannersComponentEvents
import ru.x5.dalnetra.aura.common.features.orgunit.domain.model.OrgUnit
import ru.x5.dalnetra.aura.common.features.orgunit.domain.model.OrgUnitLevel
import ru.x5.dalnetra.aura.common.navigation.RootNavigation
import ru.x5.dalnetra.aura.common.navigation.aichat.AiChatRoute
import ru.x5.dalnetra.aura.common.navigation.analytics.AnalyticsRoute
import ru.x5.dalnetra.aura.common.navigation.sap.SapRoute
import ru.x5.dalnetra.aura.common.navigation.taskManager.TaskManagerRoute
import ru.x5.dalnetra.aura.features.configuration.domain.useCase.ConfigureApplicationUseCase
import ru.x5.dalnetra.aura.features.main.orange.linkQrCode.presentation.linkQrCode.components.DefaultLinkQrCodeBlockComponent
import ru.x5.dalnetra.aura.features.main.orange.linkQrCode.presentation.linkQrCode.components.LinkQrCodeBlockComponentEvents
import ru.x5.dalnetra.aura.features.main.processes.presentation.components.DefaultProcessesBlockComponent
import ru.x5.dalnetra.aura.features.main.processes.presentation.components.ProcessesBlockComponentEvents
import ru.x5.dalnetra.aura.features.main.orange.linkQrCode.presentation.introduceBottomSheet.components.DefaultOrangeIntroduceInformationBottomSheetComponent
import ru.x5.dalnetra.aura.features.reMain.header.presentation.component.DefaultHeaderBlockComponent
import ru.x5.dalnetra.aura.features.reMain.header.presentation.component.HeaderBlockComponent
import ru.x5.dalnetra.aura.features.reMain.notifications.presentation.component.DefaultNotificationsBannerComponent
import ru.x5.dalnetra.aura.features.reMain.notifications.presentation.component.NotificationsBannerComponent
import ru.x5.dalnetra.aura.features.reMain.screen.domain.useCase.ObserveAnalyticsVisibilityUseCase
import ru.x5.dalnetra.aura.features.reMain.screen.domain.useCase.ObserveLinkQrCodeToStoreVisibilityUseCase
import ru.x5.dalnetra.aura.features.reMain.screen.domain.useCase.ObserveLocalInventoryScheduleVisibilityUseCase
import ru.x5.dalnetra.aura.features.reMain.screen.domain.useCase.ObserveProcessesVisibilityUseCase
import ru.x5.dalnetra.aura.features.reMain.screen.domain.useCase.ObserveStoreSelectorVisibilityUseCase
import ru.x5.dalnetra.aura.features.reMain.screen.domain.useCase.ObserveSupportRequestsVisibilityUseCase
import ru.x5.dalnetra.aura.features.reMain.screen.domain.useCase.ObserveTasksVisibilityUseCase
import ru.x5.dalnetra.aura.features.reMain.screen.presentation.analytics.ReMainScreenAnalytics
import ru.x5.dalnetra.aura.features.reMain.storeSelection.presentation.components.button.DefaultStoreSelectionBlockComponent
import ru.x5.dalnetra.aura.features.reMain.storeSelection.presentation.components.button.StoreSelectionBlockComponent
import ru.x5.dalnetra.aura.features.reMain.storeSelection.presentation.components.sheet.DefaultStoreSelectorBottomSheetComponent
import ru.x5.dalnetra.aura.sap.root.components.DefaultReMainSupportRequestsTabComponent
import ru.x5.dalnetra.aura.sap.root.components.ReMainSupportRequestsTabComponent
import ru.x5.dalnetra.features.reMain.quickActions.presentation.component.DefaultQuickActionsBlockComponent
import ru.x5.dalnetra.features.reMain.quickActions.presentation.component.QuickActionsBlockComponent
import ru.x5.dalnetra.platform.core.utils.asyncInvoke
import ru.x5.dalnetra.platform.core.utils.asyncMap
import ru.x5.dalnetra.reporting.presentation.components.common.mapper.WidgetDetailTypeMapper
import ru.x5.dalnetra.reporting.presentation.components.reportingBlock.component.AnalyticsBlockComponentEvents
import ru.x5.dalnetra.reporting.presentation.components.reportingBlock.component.DefaultReportingBlockComponent
import ru.x5.dalnetra.reporting.presentation.components.reportingWidgetScreen.component.DefaultWidgetScreenComponent
import ru.x5.dalnetra.reporting.presentation.components.reportingWidgetScreen.component.ReportingWidgetScreenComponent
import ru.x5.dalnetra.taskManager.features.mainBlock.presentation.component.DefaultTasksBlockComponent
import ru.x5.dalnetra.taskManager.features.mainBlock.presentation.component.TasksBlockComponent
import ru.x5.dalnetra.taskManager.features.mainBlock.presentation.component.TasksBlockComponentEvents
import ru.x5.dalnetra.taskManager.root.DefaultReMainLocalInventoryScheduleTabComponent
import ru.x5.dalnetra.taskManager.root.ReMainLocalInventoryScheduleTabComponent

/**
 * Дефолтная реализация компонента ReMainScreenComponent.
 *
 * @property componentContext Контекст компонента
 */
class DefaultReMainScreenComponent(
    componentContext: ComponentContext,
) : DefaultBaseScreenComponent<ReMainScreenComponent.Intent, ReMainScreenComponent.State, ReMainScreenComponent.Effect, ReMainScreenComponent.Route>(
    componentContext,
    ReMainScreenComponent.State(),
    {
    },
),
    ReMainScreenComponent {

    // Kermit logger tagged with the class name; used for the init-completed debug line and for
    // exceptions in onException.
    private val logger = Logger.withTag("DefaultReMainScreenComponent")

    // Completes once, the first time this screen's lifecycle reaches RESUMED.
    // awaitInitializedBlocks waits on it before reading the eager children's lifecycle states,
    // which follow this screen's lifecycle.
    internal val firstResume = CompletableDeferred<Unit>()

    // Koin `by inject()` resolves lazily on first access. It is internal because the child
    // callbacks and the sheet factory below navigate through it.
    internal val rootNavigation: RootNavigation by inject()
    private val analytics: ReMainScreenAnalytics by inject()
    private val configureApplicationUseCase: ConfigureApplicationUseCase by inject()

    // Each of these use cases yields a Flow<Boolean> for one block or tab and is consumed only by
    // observeVisibility.
    private val observeLinkQrCodeToStoreVisibilityUseCase: ObserveLinkQrCodeToStoreVisibilityUseCase by inject()
    private val observeStoreSelectorVisibilityUseCase: ObserveStoreSelectorVisibilityUseCase by inject()
    private val observeTasksVisibilityUseCase: ObserveTasksVisibilityUseCase by inject()
    private val observeProcessesVisibilityUseCase: ObserveProcessesVisibilityUseCase by inject()
    private val observeAnalyticsVisibilityUseCase: ObserveAnalyticsVisibilityUseCase by inject()
    private val observeLocalInventoryScheduleVisibilityUseCase: ObserveLocalInventoryScheduleVisibilityUseCase by inject()
    private val observeSupportRequestsVisibilityUseCase: ObserveSupportRequestsVisibilityUseCase by inject()

    // Eager child sharing this screen's lifecycle. Child context keys must be unique within this
    // component, which is why each block passes its own key string.
    override val headerBlockComponent: DefaultHeaderBlockComponent = DefaultHeaderBlockComponent(
        componentContext = childContext("HEADER_BLOCK"),
    )

    override val quickActionsBlockComponent: DefaultQuickActionsBlockComponent = DefaultQuickActionsBlockComponent(
        componentContext = childContext("QUICK_ACTIONS_BLOCK"),
    )

    // The key string differs from the property name; it is the key this child context is
    // registered under, so it is left as is.
    override val notificationsBannerComponent: DefaultNotificationsBannerComponent = DefaultNotificationsBannerComponent(
        componentContext = childContext(key = "PUSH_PERMISSION_BANNER"),
    )

    // Eager child; the placement string is passed through unchanged.
    override val infoBlockComponent: DefaultInformationalBannersComponent = DefaultInformationalBannersComponent(
        placement = "MainPage.Header",
        componentContext = childContext("INFO_BLOCK"),
    )

    // Private lifecycle for the store selection block; only observeVisibility resumes or stops it.
    // Because the block is lazy, it is built on the first true visibility value or the first
    // sendRefreshes call, whichever comes first.
    private val storeSelectorComponentLifecycle = LifecycleRegistry()
    override val storeSelectionBlockComponent: DefaultStoreSelectionBlockComponent by lazy {
        DefaultStoreSelectionBlockComponent(
            componentContext = childContext(
                key = "STORE_SELECTOR_BLOCK",
                lifecycle = storeSelectorComponentLifecycle,
            ),
        )
    }

    private val linkQrCodeToStoreBlockComponentLifecycle = LifecycleRegistry()
    override val linkQrCodeToStoreBlockComponent: DefaultLinkQrCodeBlockComponent by lazy {
        DefaultLinkQrCodeBlockComponent(
            componentContext = childContext(
                key = "LINK_QR_CODE_TO_STORE_BLOCK",
                lifecycle = linkQrCodeToStoreBlockComponentLifecycle,
            ),
        )
    }

    // One registry is shared by the analytics block and the analytics tab, so both are resumed and
    // stopped together by the single analytics visibility flow.
    private val analyticsBlockAndTabComponentLifecycle = LifecycleRegistry()
    override val analyticsBlockComponent: DefaultReportingBlockComponent by lazy {
        DefaultReportingBlockComponent(
            componentContext = childContext(
                key = "ANALYTICS_BLOCK",
                lifecycle = analyticsBlockAndTabComponentLifecycle,
            ),
        )
    }

    private val tasksBlockComponentLifecycle = LifecycleRegistry()
    // Kept with its concrete type so sendRefreshes can send it incoming events. onResult opens the
    // AI chat with onboarding, passing the text the block returned, inside a coroutine of this
    // component.
    private val tasksBlock: DefaultTasksBlockComponent by lazy {
        DefaultTasksBlockComponent(
            componentContext = childContext(
                key = "TASKS_BLOCK",
                lifecycle = tasksBlockComponentLifecycle,
            ),
            onResult = { text ->
                launch { rootNavigation.navigateToAiChat(AiChatRoute.MainWithOnboarding(text)) }
            },
        )
    }

    // Exposes the same lazy instance through the interface type; reading it creates the block if
    // it does not exist yet.
    override val tasksBlockComponent: TasksBlockComponent get() = tasksBlock

    private val processesBlockComponentLifecycle = LifecycleRegistry()
    override val processesBlockComponent: DefaultProcessesBlockComponent by lazy {
        DefaultProcessesBlockComponent(
            componentContext = childContext(
                key = "PROCESSES_BLOCK",
                lifecycle = processesBlockComponentLifecycle,
            ),
        )
    }

    // onBack does not navigate away; it posts ScrollToHomeTab so the UI returns to the home tab.
    // onNavigateToDetails maps the widget type, and a null mapping means the click is ignored.
    private val analyticsTab: DefaultWidgetScreenComponent by lazy {
        DefaultWidgetScreenComponent(
            componentContext = childContext(
                key = "ANALYTICS_TAB",
                lifecycle = analyticsBlockAndTabComponentLifecycle,
            ),
            onBack = {
                launch { postEffect(ReMainScreenComponent.Effect.ScrollToHomeTab) }
            },
            onNavigateToDetails = { widgetType ->
                val widgetDetailType = WidgetDetailTypeMapper(widgetType)
                if (widgetDetailType != null) {
                    // Opens widget details only for widget types that WidgetDetailTypeMapper
                    // recognises.
                    rootNavigation.navigateToAnalytics(AnalyticsRoute.WidgetDetails(widgetDetailType))
                }
            },
        )
    }

    // Interface view of analyticsTab, the same pattern as tasksBlockComponent.
    override val analyticsTabComponent: ReportingWidgetScreenComponent get() = analyticsTab

    private val localInventoryScheduleTabComponentLifecycle = LifecycleRegistry()
    // Routes from the local inventory tab are handled here. Back scrolls to the home tab, while
    // create and open-task go to the task manager with the tab's own callbacks, so results and
    // failures are reported back to the tab.
    override val localInventoryScheduleTabComponent: DefaultReMainLocalInventoryScheduleTabComponent by lazy {
        DefaultReMainLocalInventoryScheduleTabComponent(
            componentContext = childContext(
                key = "LOCAL_INVENTORY_SCHEDULE_TAB",
                lifecycle = localInventoryScheduleTabComponentLifecycle,
            ),
            onRoute = { route ->
                when (route) {
                    // Posting an effect needs a coroutine, hence the launch; the other two
                    // branches call navigation directly.
                    ReMainLocalInventoryScheduleTabComponent.Route.Back -> launch { postEffect(ReMainScreenComponent.Effect.ScrollToHomeTab) }
                    is ReMainLocalInventoryScheduleTabComponent.Route.CreateManualLocalInventory ->
                        rootNavigation.navigateToTaskManager(
                            TaskManagerRoute.CreateLocalInventorySchedule(
                                onCreateResult = route.onCreateResult,
                                onFailure = route.onFailure,
                            ),
                        )

                    is ReMainLocalInventoryScheduleTabComponent.Route.Task ->
                        rootNavigation.navigateToTaskManager(
                            TaskManagerRoute.LocalInventoryTask(
                                taskId = route.taskId,
                                onTaskFinished = route.onTaskFinished,
                            ),
                        )
                }
            },
        )
    }

    private val supportRequestsTabComponentLifecycle = LifecycleRegistry()
    // Same shape as the inventory tab: Back scrolls home, and OpenFullScreen opens the full
    // support requests flow at the destination the tab asked for.
    override val supportRequestsTabComponent: DefaultReMainSupportRequestsTabComponent by lazy {
        DefaultReMainSupportRequestsTabComponent(
            componentContext = childContext(
                key = "SUPPORT_REQUESTS_TAB",
                lifecycle = supportRequestsTabComponentLifecycle,
            ),
            onRoute = { route ->
                when (route) {
                    // Back from this tab also becomes a ScrollToHomeTab effect rather than a
                    // navigation pop.
                    ReMainSupportRequestsTabComponent.Route.Back -> launch { postEffect(ReMainScreenComponent.Effect.ScrollToHomeTab) }
                    is ReMainSupportRequestsTabComponent.Route.OpenFullScreen ->
                        rootNavigation.navigateToServicesAndPowers(
                            SapRoute.SupportRequests(
                                initialDestination = route.initialDestination,
                            ),
                        )
                }
            },
        )
    }

    // Drives the bottom sheet slot: activating a config shows that sheet, and dismiss clears the
    // slot. Only one sheet can be shown at a time.
    internal val bottomSheetNavigation = SlotNavigation<BottomSheetConfig>()

    // The serializer lets the active config be saved and restored with the component state. With
    // handleBackButton set to true, a back press while a sheet is open dismisses the sheet.
    override val bottomSheetSlot: Value<ChildSlot<*, ReMainScreenComponent.BottomSheetChild>> = childSlot(
        source = bottomSheetNavigation,
        serializer = BottomSheetConfig.serializer(),
        key = "KEY_BOTTOM_SHEET",
        handleBackButton = true,
        childFactory = { config, childComponentContext ->
            when (config) {
                is BottomSheetConfig.OrangeIntroduceInformation -> {
                    // On a scanner click the sheet is dismissed first and then the scanner opens
                    // with linkedQrCodesCount, which may be null. onDismiss only clears the slot.
                    ReMainScreenComponent.BottomSheetChild.OrangeIntroduceInformation(
                        DefaultOrangeIntroduceInformationBottomSheetComponent(
                            componentContext = childComponentContext,
                            showNavigationToScanner = config.showNavigationToScanner,
                            onScannerClick = {
                                bottomSheetNavigation.dismiss()
                                rootNavigation.navigateToOrangeLinkQrCodeScanner(config.linkedQrCodesCount)
                            },
                            onDismiss = bottomSheetNavigation::dismiss,
                        ),
                    )
                }

                is BottomSheetConfig.StoreSelector -> {
                    // On save the sheet is dismissed and then sendRefreshes runs, so the blocks
                    // reload after the choice is saved. A plain dismiss triggers no refresh.
                    ReMainScreenComponent.BottomSheetChild.StoreSelector(
                        DefaultStoreSelectorBottomSheetComponent(
                            componentContext = childComponentContext,
                            rootOrgUnitLevel = config.rootOrgUnitLevel,
                            initialOrgUnit = config.initialOrgUnit,
                            onDismiss = bottomSheetNavigation::dismiss,
                            onSave = {
                                bottomSheetNavigation.dismiss()
                                sendRefreshes()
                            },
                        ),
                    )
                }
            }
        },
    )

    // The order matters here. The observers must be started before the readiness coroutine,
    // because that coroutine waits on the deferreds they return.
    init {
        // Back on the screen itself scrolls to the home tab. The UpdateBackToHomeHandling intent
        // turns this handler on or off through updateBackHandler.
        registerBackHandler {
            postEffect(ReMainScreenComponent.Effect.ScrollToHomeTab)
        }

        // Covers a screen that is already resumed at construction as well as one resumed later.
        // isOneTime drops the callback after its first call.
        if (lifecycle.state == Lifecycle.State.RESUMED) {
            firstResume.complete(Unit)
        } else {
            lifecycle.doOnResume(isOneTime = true) {
                firstResume.complete(Unit)
            }
        }
        // Lifecycle analytic events are reported through the screen analytics object, which is
        // supplied lazily by the lambda.
        setupLifecycleAnalyticEvents { analytics }

        // Initial display is marked at construction; full display is marked below only after every
        // wait has finished.
        applicationStartupTimer.markInitialDisplay()

        observeOutcomingEvents()
        // One deferred per visibility flow; each completes on that flow's first value.
        val visibilitiesReady = observeVisibilities()

        // The two waits are handed to asyncMap. If any visibility flow ends without a value,
        // awaitAll throws, and contentReady and markFullDisplay are not reached.
        launch {
            listOf<suspend () -> Unit>(
                { visibilitiesReady.awaitAll() },
                { awaitInitializedBlocks() },
            ).asyncMap { it.invoke() }
            analytics.contentReady()

            applicationStartupTimer.markFullDisplay()
            logger.d("Init completed")
        }
    }

    // The header's and the banner's emitted values are discarded; collecting only keeps these flows
    // subscribed. The store selection's and the link-QR block's open their sheets in the slot.
    // repeatOnLifecycle cancels collection when the lifecycle drops below its active state and
    // starts it again when the lifecycle comes back.
    private fun observeOutcomingEvents() {
        launch {
            repeatOnLifecycle {
                headerBlockComponent.outcomingEvents.collect()
            }
        }
        launch {
            repeatOnLifecycle {
                notificationsBannerComponent.outcomingEvents.collect()
            }
        }
        launch {
            repeatOnLifecycle {
                // Unlike the two collectors above, these two handle the events instead of
                // discarding them. They are restarted each time the lifecycle becomes active
                // again.
                observeStoreSelectionOutcomingEvents()
            }
        }
        launch {
            repeatOnLifecycle {
                observeLinkQrCodeOutcomingEvents()
            }
        }
    }

    // Starts all seven observers and returns their first-emission deferreds. The list order only
    // mirrors the declarations; awaitAll does not depend on it.
    private fun observeVisibilities(): List<CompletableDeferred<Unit>> {
        val firstStoreSelectionEmission = observeVisibility(
            observer = observeStoreSelectorVisibilityUseCase::invoke,
            lifecycle = storeSelectorComponentLifecycle,
            initializeComponent = { storeSelectionBlockComponent },
            onUpdate = { state, isVisible -> state.copy(isStoreSelectionVisible = isVisible) },
        )

        val firstLinkQrCodeToStoreEmission = observeVisibility(
            observer = observeLinkQrCodeToStoreVisibilityUseCase::invoke,
            lifecycle = linkQrCodeToStoreBlockComponentLifecycle,
            initializeComponent = { linkQrCodeToStoreBlockComponent },
            onUpdate = { state, isVisible -> state.copy(isLinkQrCodeToStoreVisible = isVisible) },
        )

        val firstTasksEmission = observeVisibility(
            observer = observeTasksVisibilityUseCase::invoke,
            lifecycle = tasksBlockComponentLifecycle,
            initializeComponent = { tasksBlock },
            onUpdate = { state, isVisible -> state.copy(isTasksVisible = isVisible) },
        )

        val firstProcessesEmission = observeVisibility(
            observer = observeProcessesVisibilityUseCase::invoke,
            lifecycle = processesBlockComponentLifecycle,
            initializeComponent = { processesBlockComponent },
            onUpdate = { state, isVisible -> state.copy(isProcessesVisible = isVisible) },
        )

        // Touches both lazy properties so the block and the tab both exist before their shared
        // registry is resumed.
        val firstAnalyticsEmission = observeVisibility(
            observer = observeAnalyticsVisibilityUseCase::invoke,
            lifecycle = analyticsBlockAndTabComponentLifecycle,
            initializeComponent = { analyticsBlockComponent; analyticsTab },
            onUpdate = { state, isVisible -> state.copy(isAnalyticsVisible = isVisible) },
        )

        val firstLocalInventoryScheduleEmission = observeVisibility(
            observer = observeLocalInventoryScheduleVisibilityUseCase::invoke,
            lifecycle = localInventoryScheduleTabComponentLifecycle,
            initializeComponent = { localInventoryScheduleTabComponent },
            onUpdate = { state, isVisible -> state.copy(isLocalInventoryScheduleTabVisible = isVisible) },
        )

        val firstSupportRequestsEmission = observeVisibility(
            observer = observeSupportRequestsVisibilityUseCase::invoke,
            lifecycle = supportRequestsTabComponentLifecycle,
            initializeComponent = { supportRequestsTabComponent },
            onUpdate = { state, isVisible -> state.copy(isSupportRequestsTabVisible = isVisible) },
        )

        return listOf(
            firstStoreSelectionEmission,
            firstLinkQrCodeToStoreEmission,
            firstTasksEmission,
            firstProcessesEmission,
            firstAnalyticsEmission,
            firstLocalInventoryScheduleEmission,
            firstSupportRequestsEmission,
        )
    }

    // Returned deferred completes on the first visibility value, or fails if the flow ends without one.
    private fun observeVisibility(
        observer: suspend () -> Flow<Boolean>,
        lifecycle: LifecycleRegistry,
        initializeComponent: () -> Unit,
        onUpdate: (ReMainScreenComponent.State, Boolean) -> ReMainScreenComponent.State,
    ): CompletableDeferred<Unit> {
        // Returned to the caller before any value arrives; the collector below completes it.
        val firstEmission = CompletableDeferred<Unit>()
        launch {
            // Collected in this component's scope for as long as that scope lives, not under
            // repeatOnLifecycle, so visibility keeps being tracked while the screen is not
            // resumed.
            observer().collect { isVisible ->
                if (isVisible) {
                    // Runs on every true value, but after the first time it only returns the
                    // existing lazy instance. It comes before resume, so a new child exists before
                    // its lifecycle is resumed.
                    initializeComponent()
                    lifecycle.resume()
                } else {
                    // A hidden block is stopped, not destroyed. It keeps its instance and state,
                    // and a later true value resumes it again.
                    lifecycle.stop()
                }
                // The state flag is updated after the lifecycle change, so the UI sees the block
                // as visible only once it is already resumed.
                updateStateBy { onUpdate(it, isVisible) }
                // Only the first call has an effect; complete returns false on every later value.
                firstEmission.complete(Unit)
            }
        }.invokeOnCompletion { throwable ->
            if (!firstEmission.isCompleted) {
                firstEmission.completeExceptionally(
                    throwable ?: NoSuchElementException(
                        "Visibility flow completed without an emission",
                    ),
                )
            }
        }
        return firstEmission
    }

    // Waits for the Initialized event only from eager children whose lifecycle reads RESUMED at
    // the moment after firstResume. A child that is not resumed then is skipped rather than waited
    // for. If none are resumed, the list is empty.
    internal suspend fun awaitInitializedBlocks() {
        firstResume.await()
        buildList<suspend () -> Unit> {
                if (headerBlockComponent.lifecycle.state == Lifecycle.State.RESUMED) {
                    // Each entry suspends until the first matching event. Other events seen while
                    // waiting are skipped by first.
                    add { headerBlockComponent.outcomingEvents.first { it is HeaderBlockComponent.Events.OutcomingEvent.Initialized } }
                }
                if (notificationsBannerComponent.lifecycle.state == Lifecycle.State.RESUMED) {
                    add { notificationsBannerComponent.outcomingEvents.first { it is NotificationsBannerComponent.Events.OutcomingEvent.Initialized } }
                }
                if (quickActionsBlockComponent.lifecycle.state == Lifecycle.State.RESUMED) {
                    add { quickActionsBlockComponent.outcomingEvents.first { it is QuickActionsBlockComponent.Events.OutcomingEvent.Initialized } }
                }
            }.asyncInvoke()
    }

    // Tab-opened intents only log analytics; the tab switch itself is handled outside this method.
    override fun handleIntent(intent: ReMainScreenComponent.Intent) {
        when (intent) {
            is ReMainScreenComponent.Intent.AiChatClicked -> {
                analytics.aiChatClicked()
                // Opens the chat with the route's default argument, whereas the tasks block passes
                // its own text.
                rootNavigation.navigateToAiChat(AiChatRoute.MainWithOnboarding())
            }
            ReMainScreenComponent.Intent.RefreshPulled -> refresh()
            ReMainScreenComponent.Intent.HomeTabOpened -> analytics.homeTabOpened()
            ReMainScreenComponent.Intent.LocalInventoryScheduleTabOpened -> analytics.localInventoryScheduleTabOpened()
            ReMainScreenComponent.Intent.AnalyticsTabOpened -> analytics.analyticsTabOpened()
            ReMainScreenComponent.Intent.SupportRequestsTabOpened -> analytics.supportRequestsTabOpened()
            is ReMainScreenComponent.Intent.UpdateBackToHomeHandling -> updateBackHandler(intent.enabled)
        }
    }

    // The refreshing flag is set to true before configuration starts and back to false after the
    // refresh events are sent. If configuration throws, the false step is not reached; onException
    // clears the flag on its own.
    private fun refresh() {
        launch {
            updateStateBy {
                it.copy(isRefreshing = true)
            }
            configureApplicationUseCase()
            // sendRefreshes only posts events and does not suspend. isRefreshing therefore turns
            // false without waiting for the children to finish reloading.
            sendRefreshes()
            updateStateBy {
                it.copy(isRefreshing = false)
            }
        }
    }

    // Reading each lazy property creates that child if it has not been created yet, even if its
    // block is hidden and its registry is not resumed. The quick actions block and the
    // notifications banner are not sent Refresh here.
    private fun sendRefreshes() {
        headerBlockComponent.sendIncomingEvent(HeaderBlockComponent.Events.IncomingEvent.Refresh)
        storeSelectionBlockComponent.sendIncomingEvent(StoreSelectionBlockComponent.Events.IncomingEvent.Refresh)
        infoBlockComponent.sendIncomingEvent(InformationalBannersComponentEvents.Refresh)
        linkQrCodeToStoreBlockComponent.sendIncomingEvent(LinkQrCodeBlockComponentEvents.IncomingEvent.Refresh)
        analyticsBlockComponent.sendIncomingEvent(AnalyticsBlockComponentEvents.IncomingEvent.Refresh)
        tasksBlock.sendIncomingEvent(TasksBlockComponentEvents.IncomingEvent.Refresh)
        processesBlockComponent.sendIncomingEvent(ProcessesBlockComponentEvents.IncomingEvent.Refresh)
        analyticsTab.sendIncomingEvent(ReportingWidgetScreenComponent.Events.IncomingEvent.Refresh)
        localInventoryScheduleTabComponent.sendIncomingEvent(ReMainLocalInventoryScheduleTabComponent.Events.IncomingEvent.Refresh)
        supportRequestsTabComponent.sendIncomingEvent(ReMainSupportRequestsTabComponent.Events.IncomingEvent.Refresh)
    }

    // Clears the refreshing flag, logs the exception, then shows an error snackbar built from
    // errorHandler. Dismissing the snackbar runs the whole refresh again.
    override fun onException(exception: Exception) {
        updateStateBy {
            it.copy(isRefreshing = false)
        }

        logger.e("onException", exception)
        launch {
            val errorData = errorHandler.invoke(exception)
            errorData.showErrorSnackbar(
                onDismiss = ::refresh,
            )
        }
    }

    // Serializable so the slot can save and restore which sheet is open.
    @Serializable
    sealed interface BottomSheetConfig {
        /**
         * Both values are read by the sheet factory; linkedQrCodesCount is forwarded unchanged to
         * the scanner navigation.
         */
        @Serializable
        data class OrangeIntroduceInformation(
            val showNavigationToScanner: Boolean,
            val linkedQrCodesCount: Int?,
        ) : BottomSheetConfig

        @Serializable
        data class StoreSelector(
            val rootOrgUnitLevel: OrgUnitLevel,
            @Transient val initialOrgUnit: OrgUnit? = null,
        ) : BottomSheetConfig
    }
}
