/*
 * Hosts the main screen: it builds a set of block child components, each on its own lifecycle
 * registry, and switches them on and off from a configuration that reloadDynamicContent fetches on
 * the first resume, on selected-store changes and after a temporary-store configuration refresh.
 * Outgoing events from the quick actions, temporary store and hardware scanner components are
 * collected for the screen's whole life and turned into a bottom sheet, a configuration refresh or
 * a navigation. UI intents are dispatched in handleIntent to analytics calls, parent routes or
 * root navigation. The push-permission flow runs through effects, a snackbar and an explanation
 * dialog whose choice is stored through a use case, and startup timing marks are taken around the
 * first load.
 */
package ru.x5.dalnetra.aura.app.components.main

import aura.app.generated.resources.Res
import aura.app.generated.resources.dont_show_any_more
import aura.app.generated.resources.go_to_settings
import aura.app.generated.resources.notifications_denied
import aura.app.generated.resources.push_notification_denied
import aura.app.generated.resources.push_permission_explanation_message
import aura.app.generated.resources.setup
import aura.app.generated.resources.temporary_store_context_refresh_error_confirm
import aura.app.generated.resources.temporary_store_context_refresh_error_description
import aura.app.generated.resources.temporary_store_context_refresh_error_title
import co.touchlab.kermit.Logger
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.childContext
import com.arkivanov.decompose.router.slot.ChildSlot
import com.arkivanov.decompose.router.slot.SlotNavigation
import com.arkivanov.decompose.router.slot.activate
import com.arkivanov.decompose.router.slot.childSlot
import com.arkivanov.decompose.router.slot.dismiss
import com.arkivanov.decompose.value.Value
import com.arkivanov.essenty.lifecycle.LifecycleRegistry
import com.arkivanov.essenty.lifecycle.coroutines.repeatOnLifecycle
import com.arkivanov.essenty.lifecycle.doOnCreate
import com.arkivanov.essenty.lifecycle.doOnResume
import com.arkivanov.essenty.lifecycle.pause
import com.arkivanov.essenty.lifecycle.resume
import com.arkivanov.essenty.lifecycle.stop
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.launch
import ru.x5.dalnetra.aura.common.analytics.startup.applicationStartupTimer
import kotlinx.serialization.Serializable
import org.jetbrains.compose.resources.getString
import org.koin.core.component.inject
import ru.x5.dalnetra.analytics.health.presentation.clusterHealthBlock.component.ClusterHealthBlockComponent
import ru.x5.dalnetra.analytics.health.presentation.clusterHealthBlock.component.DefaultClusterHealthBlockComponent
import ru.x5.dalnetra.analytics.health.presentation.storeHealthBlock.component.DefaultStoreHealthBlockComponent
import ru.x5.dalnetra.analytics.health.presentation.storeHealthBlock.component.StoreHealthBlockComponent
import ru.x5.dalnetra.aura.app.analytics.MainScreenAnalytics
import ru.x5.dalnetra.aura.app.components.main.model.UiMainComponentConfiguration
import ru.x5.dalnetra.aura.app.components.main.useCase.GetUiMainComponentConfigurationUseCase
import ru.x5.dalnetra.aura.app.components.main.useCase.SetPushPermissionExplanationAllowedUseCase
import ru.x5.dalnetra.aura.common.analytics.decompose.setupLifecycleAnalyticEvents
import ru.x5.dalnetra.aura.common.base.presentation.Icons
import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponent
import ru.x5.dalnetra.aura.common.base.presentation.screen.DefaultBaseScreenComponent
import ru.x5.dalnetra.aura.common.base.presentation.snackbar.SnackbarProperties
import ru.x5.dalnetra.aura.common.featureflags.FeatureFlags
import ru.x5.dalnetra.aura.common.features.forceupdate.presentation.component.DefaultForceUpdateCheckComponent
import ru.x5.dalnetra.aura.common.features.forceupdate.presentation.component.ForceUpdateCheckComponentEvents
import ru.x5.dalnetra.aura.common.features.infobanner.presentation.component.DefaultInformationalBannersComponent
import ru.x5.dalnetra.aura.common.features.infobanner.presentation.component.InformationalBannersComponentEvents
import ru.x5.dalnetra.aura.common.features.store.domain.usecase.store.ObserveSelectedStoreUseCase
import ru.x5.dalnetra.aura.common.navigation.RootNavigation
import ru.x5.dalnetra.aura.common.navigation.aichat.AiChatRoute
import ru.x5.dalnetra.aura.common.navigation.taskManager.TaskManagerRoute
import ru.x5.dalnetra.aura.common.scan.hardware.component.DefaultScanHardwareComponent
import ru.x5.dalnetra.aura.common.scan.hardware.component.ScanHardwareComponentEvents
import ru.x5.dalnetra.aura.common.telemetry.trace.StartupFlow
import ru.x5.dalnetra.aura.common.telemetry.trace.StartupMetrics
import ru.x5.dalnetra.aura.features.common.featureflags.AuraFeatures
import ru.x5.dalnetra.aura.features.configuration.domain.useCase.ConfigureApplicationUseCase
import ru.x5.dalnetra.aura.features.configuration.domain.useCase.NotifyPushLoginUseCase
import ru.x5.dalnetra.aura.features.configuration.domain.useCase.RefreshStoreEmployeesUseCase
import ru.x5.dalnetra.aura.features.main.orange.linkQrCode.presentation.introduceBottomSheet.components.DefaultOrangeIntroduceInformationBottomSheetComponent
import ru.x5.dalnetra.aura.features.main.processes.presentation.components.DefaultProcessesBlockComponent
import ru.x5.dalnetra.aura.features.main.processes.presentation.components.ProcessesBlockComponentEvents
import ru.x5.dalnetra.aura.features.main.topBar.block.presentation.component.DefaultMainTopBarBlockComponent
import ru.x5.dalnetra.aura.features.main.topBar.block.presentation.component.MainTopBarBlockComponentEvents
import ru.x5.dalnetra.aura.features.orgUnitSelect.presentation.components.button.DefaultOrgUnitSelectBlockComponent
import ru.x5.dalnetra.features.main.quickActions.presentation.components.DefaultQuickActionsBlockComponent
import ru.x5.dalnetra.features.main.quickActions.presentation.components.QuickActionsBlockComponentEvents
import ru.x5.dalnetra.platform.common.features.print.queue.presentation.DefaultPrintQueueComponent
import ru.x5.dalnetra.platform.core.ui.decompose.utils.resumeOrPause
import ru.x5.dalnetra.platform.core.utils.closeApp
import ru.x5.dalnetra.platform.core.utils.coroutines.JobReference
import ru.x5.dalnetra.platform.core.utils.coroutines.eagerlyExclusive
import ru.x5.dalnetra.platform.core.utils.coroutines.jobReference
import ru.x5.dalnetra.platform.core.utils.coroutines.launch as customLaunch
import ru.x5.dalnetra.reporting.presentation.components.reportingBlock.component.AnalyticsBlockComponentEvents
import ru.x5.dalnetra.reporting.presentation.components.reportingBlock.component.DefaultReportingBlockComponent
import ru.x5.dalnetra.taskManager.features.digitalCore.task.domain.bootstrap.DigitalCoreBootstrapper
import ru.x5.dalnetra.taskManager.features.mainBlock.presentation.component.DefaultTasksBlockComponent
import ru.x5.dalnetra.taskManager.features.mainBlock.presentation.component.TasksBlockComponentEvents
import ru.x5.dalnetra.taskManager.features.temporarystore.presentation.components.block.DefaultTemporaryStoreBlockComponent
import ru.x5.dalnetra.taskManager.features.temporarystore.presentation.components.block.TemporaryStoreBlockComponent

/**
 * Screen component whose state holds the last loaded UI configuration. Routes go to the onRoute
 * callback passed in, while most navigation goes through the injected RootNavigation. Dependencies
 * are resolved lazily through Koin's inject delegates, so each one is looked up on first use
 * rather than at construction.
 */
@Suppress("TooManyFunctions")
internal class DefaultMainComponent(
    componentContext: ComponentContext,
    onRoute: (MainComponent.Route) -> Unit,
) : DefaultBaseScreenComponent<MainComponent.Intent, MainComponent.State, MainComponent.Effect, MainComponent.Route>(
    componentContext,
    MainComponent.State(),
    onRoute,
),
    MainComponent {
    /**
     * Set on the first completed reloadDynamicContent, so the RequestPushPermission effect is
     * posted once per instance. It is a plain field that is not saved with state, so a new
     * instance of this component asks again.
     */
    private var hasRequestedPushPermission: Boolean = false

    private val logger: Logger = Logger.withTag("DefaultMainComponent")
    private val getUiMainComponentConfigurationUseCase: GetUiMainComponentConfigurationUseCase by inject()
    private val observeSelectedStoreUseCase: ObserveSelectedStoreUseCase by inject()
    private val analytics: MainScreenAnalytics by inject()
    private val rootNavigation: RootNavigation by inject()
    private val setPushPermissionExplanationAllowedUseCase: SetPushPermissionExplanationAllowedUseCase by inject()
    private val featureFlags: FeatureFlags by inject()
    private val refreshStoreEmployeesUseCase: RefreshStoreEmployeesUseCase by inject()
    private val notifyPushLoginUseCase: NotifyPushLoginUseCase by inject()
    private val configureApplicationUseCase: ConfigureApplicationUseCase by inject()
    private val digitalCoreBootstrapper: DigitalCoreBootstrapper by inject()
    private val startupMetrics: StartupMetrics by inject()

    /**
     * Last configuration fetched by reloadDynamicContent. Until the first fetch finishes, it holds
     * the defaults of UiMainComponentConfiguration, and handleSystemPushPermissionDenied reads
     * those defaults.
     */
    private var currentConfig: UiMainComponentConfiguration = UiMainComponentConfiguration()

    /**
     * Holds the coroutine of a running configuration refresh. The store-change collector reads it
     * to skip its own reload while a refresh is in progress.
     */
    private val refreshApplicationConfigurationJob: JobReference<Job> = jobReference()

    /**
     * Slot navigation for the single bottom sheet: activate shows a config and dismiss removes it.
     */
    private val bottomSheetNavigation = SlotNavigation<BottomSheetConfig>()
    /**
     * The slot saves its config with the BottomSheetConfig serializer under a fixed key, so the
     * sheet that is shown can be restored with the component's state. While a sheet is open, the
     * back button dismisses it.
     */
    override val bottomSheetSlot: Value<ChildSlot<*, MainComponent.BottomSheetChild>> =
        childSlot(
            source = bottomSheetNavigation,
            serializer = BottomSheetConfig.serializer(),
            key = "KEY_BOTTOM_SHEET",
            handleBackButton = true,
        ) { config, childComponentContext ->
            when (config) {
                is BottomSheetConfig.OrangeIntroduceInformation -> {
                    // The scanner click closes the sheet before navigating, and passes on the
                    // linked QR code count from the config, which may be null.
                    MainComponent.BottomSheetChild.OrangeIntroduceInformation(
                        DefaultOrangeIntroduceInformationBottomSheetComponent(
                            componentContext = childComponentContext,
                            showNavigationToScanner = config.showNavigationToScanner,
                            onScannerClick = {
                                bottomSheetNavigation.dismiss()
                                rootNavigation.navigateToOrangeLinkQrCodeScanner(config.linkedQrCodesCount)
                            },
                            onDismiss = {
                                bottomSheetNavigation.dismiss()
                            },
                        )
                    )
                }
            }
        }

    /**
     * Each block gets its own LifecycleRegistry through childContext, so this component can stop,
     * pause or resume the blocks one by one. Most of them are moved in reloadDynamicContent.
     */
    private val mainTopBarBlockLifecycle = LifecycleRegistry()
    override val mainTopBarBlockComponent =
        DefaultMainTopBarBlockComponent(
            childContext("topBarBlock", mainTopBarBlockLifecycle),
        )

    private val processesBlockComponentLifecycle = LifecycleRegistry()
    override val processesBlockComponent =
        DefaultProcessesBlockComponent(
            childContext("processesBlock", processesBlockComponentLifecycle),
        )

    private val orgUnitSelectionComponentLifecycle = LifecycleRegistry()
    override val orgUnitSelectBlockComponent = DefaultOrgUnitSelectBlockComponent(
        childContext("storeSelection", orgUnitSelectionComponentLifecycle),
    )

    /**
     * The tasks block reports created tasks through this callback, and the text becomes the title
     * of a success snackbar.
     */
    private val tasksBlockComponentLifecycle = LifecycleRegistry()
    override val tasksBlockComponent =
        DefaultTasksBlockComponent(
            childContext("tasksBlock", tasksBlockComponentLifecycle),
            ::showSnackbarTaskWasCreated,
        )

    private val analyticsBlockComponentLifecycle = LifecycleRegistry()
    override val analyticsBlockComponent =
        DefaultReportingBlockComponent(
            childContext("analyticsBlock", analyticsBlockComponentLifecycle),
        )

    /**
     * The print queue is resumed only once, on the first resume in init. reloadDynamicContent does
     * not touch it.
     */
    private val printQueueComponentLifecycle = LifecycleRegistry()
    override val printQueueComponent =
        DefaultPrintQueueComponent(childContext("printQueue", printQueueComponentLifecycle))

    private val clusterHealthBlockComponentLifecycle = LifecycleRegistry()
    override val clusterHealthBlockComponent =
        DefaultClusterHealthBlockComponent(
            childContext("clusterHealthBlock", clusterHealthBlockComponentLifecycle)
        )


    private val storeHealthBlockComponentLifecycle = LifecycleRegistry()
    override val storeHealthBlockComponent =
        DefaultStoreHealthBlockComponent(
            childContext("storeHealthBlock", storeHealthBlockComponentLifecycle)
        )

    /**
     * The force update check is private to this component. It is driven only by the
     * repeatOnLifecycle block in init and by the Refresh intent.
     */
    private val forceUpdateCheckLifecycle = LifecycleRegistry()

    private val forceUpdateCheckComponent = DefaultForceUpdateCheckComponent(
        childContext("forceUpdateCheck", forceUpdateCheckLifecycle)
    )

    /**
     * The banners block is given its placement as a fixed string. Its lifecycle is resumed from
     * repeatOnLifecycle in init.
     */
    private val bannersLifecycle = LifecycleRegistry()
    override val bannersComponent = DefaultInformationalBannersComponent(
        placement = "MainPage.Header",
        componentContext = childContext("InformationalBanners", bannersLifecycle),
    )

    private val quickActionsBlockLifecycle = LifecycleRegistry()
    override val quickActionsBlockComponent = DefaultQuickActionsBlockComponent(
        componentContext = childContext(
            "quickActionsBlock",
            quickActionsBlockLifecycle
        )
    )

    /**
     * The scanner's resume and pause are driven only by the repeatOnLifecycle block in init.
     */
    private val scanHardwareLifecycle = LifecycleRegistry()
    private val scanHardwareComponent =
        DefaultScanHardwareComponent(
            childContext("scanHardware", scanHardwareLifecycle),
        )

    /**
     * The temporary store block is both switched by the configuration and collected for its
     * RefreshApplicationConfiguration event.
     */
    private val temporaryStoreBlockLifecycle = LifecycleRegistry()
    override val temporaryStoreBlockComponent =
        DefaultTemporaryStoreBlockComponent(
            childContext("temporaryStoreBlock", temporaryStoreBlockLifecycle)
        )

    /**
     * Registers, in order: the lifecycle analytics events, the Digital Core binding, the lifecycle
     * hooks and the long-running collectors. Every coroutine here is launched on this component's
     * scope.
     */
    init {
        setupLifecycleAnalyticEvents { analytics }

        // Bound once at construction. Later resumes only call reevaluate on it.
        digitalCoreBootstrapper.bind()

        // Reads one feature flag with false as the default and only logs the result.
        launch {
            val featureFlag = featureFlags.isEnabled(AuraFeatures.ProdTestDev, false)
            Logger.d("featureflags:unleash. flag 'prod-test-dev': $featureFlag")
        }

        doOnCreate {
            // The screen-open event is sent when the lifecycle reaches created.
            analytics.open()
            // The blocks' outgoing events are handled for the component's whole life.
            launch { quickActionsBlockComponent.outcomingEvents.collect(::handleQuickActionsBlockComponentOutcomingEvent) }
            launch { temporaryStoreBlockComponent.outcomingEvents.collect(::handleTemporaryStoreBlockOutcomingEvent) }
            launch { scanHardwareComponent.outcomingEvents.collect(::handleScanHardwareComponentOutcomingEvent) }
        }

        // The first resume loads the configured blocks (then marks the full display), starts the print queue
        // and refreshes the store's employees.
        doOnResume(isOneTime = true) {
            // The initial-display mark is taken at once on the first resume, while the
            // full-display marks wait for the configuration load below.
            applicationStartupTimer.markInitialDisplay()
            // The application timer and StartupMetrics are told of the full display only after
            // reloadDynamicContent returns. If the load throws, neither mark is made.
            launch {
                reloadDynamicContent()
                applicationStartupTimer.markFullDisplay()
                onFullDisplay()
            }
            // Resumes the print queue once, independent of the configuration.
            printQueueComponentLifecycle.resume()
            // The employees refresh runs in its own coroutine, so a failure is only logged and
            // does not hold up the content load.
            launch { runSuspendCatching { refreshStoreEmployeesUseCase() }.onFailure { logger.e(it) { "Store employees refresh failed" } } }
        }

        // Every resume reads the Digital Core gate (its feature flags and permission) again.
        doOnResume { launch { digitalCoreBootstrapper.reevaluate() } }

        // Each time repeatOnLifecycle starts its block, the force update check is passed to
        // resumeOrPause with true.
        launch {
            repeatOnLifecycle {
                forceUpdateCheckLifecycle.resumeOrPause(true)
            }
        }

        launch {
            repeatOnLifecycle {
                bannersLifecycle.resumeOrPause(true)
            }
        }

        // The scanner follows the screen. It is resumed when the repeat block starts, and the
        // block then waits until repeatOnLifecycle cancels it as the lifecycle drops. The finally
        // step then pauses the scanner.
        launch {
            repeatOnLifecycle {
                scanHardwareLifecycle.resume()
                try {
                    awaitCancellation()
                } finally {
                    // Runs on cancellation, which is the only way awaitCancellation ends. Every
                    // pause here therefore follows the resume made at the start of the same block.
                    scanHardwareLifecycle.pause()
                }
            }
        }

        // drop(1) skips the first value the store flow emits, so only later emissions count as a
        // store change. The initial content comes from the first resume instead.
        launch {
            observeSelectedStoreUseCase
                .invoke()
                .drop(1)
                .collect { currentStore ->
                    logger.d("Store changed to [$currentStore]")
                    // A store change forwards Refresh to the child blocks and loads the configured blocks again
                    // (the org unit's limitation turns blocks off), unless a configuration refresh, which reloads them itself, runs.
                    handleIntent(MainComponent.Intent.Refresh)
                    // getCurrent returning null means no refresh coroutine is tracked. If a
                    // tracked refresh then fails, it shows its error dialog and does not reload,
                    // so that store change gets no reload of its own.
                    if (refreshApplicationConfigurationJob.getCurrent() == null) reloadDynamicContent()
                }
        }
    }

    /**
     * Logs the exception and shows it as an error snackbar built by errorHandler. Dismissing the
     * snackbar hides it.
     */
    override fun onException(exception: Exception) {
        logger.e("onException", exception)
        launch {
            errorHandler.invoke(exception).showErrorSnackbar(onDismiss = ::hideSnackbar)
        }
    }

    /**
     * Records the main-flow full display. It is called from the first-resume load, after the
     * application timer's mark.
     */
    override fun onFullDisplay() {
        startupMetrics.markFullDisplay(StartupFlow.MAIN)
    }

    /**
     * Dispatches each intent to one handler. ShowToken and BarcodeScanner leave through route to
     * the parent's onRoute, while task manager, support, sandbox and AI chat go through
     * RootNavigation. The administration tasks, employees tasks, Una home and document list
     * intents only send analytics events.
     */
    override fun handleIntent(intent: MainComponent.Intent) {
        when (intent) {
            is MainComponent.Intent.Refresh -> {
                handleRefresh()
            }

            is MainComponent.Intent.ShowTokenButtonClicked -> {
                handleShowTokenButtonClicked()
            }

            is MainComponent.Intent.AdministrationTasksButtonClicked -> {
                handleAdministrationTasksButtonClicked()
            }

            is MainComponent.Intent.EmployeesTasksButtonClicked -> {
                handleEmployeesTasksButtonClicked()
            }

            is MainComponent.Intent.SandboxSampleClicked -> {
                handleSandboxSampleClicked()
            }

            is MainComponent.Intent.OnOpenSupportClicked -> {
                handleOnOpenSupportClicked()
            }

            is MainComponent.Intent.BarcodeScannerClicked -> {
                handleBarcodeScannerClicked()
            }

            is MainComponent.Intent.UnaHomeClicked -> {
                handleUnaHomeClicked()
            }

            is MainComponent.Intent.DocumentListClicked -> {
                handleDocumentListClicked()
            }

            is MainComponent.Intent.OpenAiChat -> {
                handleOpenAiChat()
            }

            is MainComponent.Intent.TaskListClicked -> {
                handleTaskListClicked(intent.route)
            }

            is MainComponent.Intent.LocalInventoryScheduleClicked -> {
                handleLocalInventoryScheduleClicked()
            }

            is MainComponent.Intent.OnSystemPushPermissionGranted -> {
                handleSystemPushPermissionGranted()
            }

            is MainComponent.Intent.OnSystemPushPermissionDenied -> {
                handleSystemPushPermissionDenied()
            }
        }
    }

    /**
     * Stops every configurable block and the top bar, fetches the configuration, then moves each
     * block by its own visibility flag and resumes the top bar without a condition. It is called
     * from the first resume, a store change and a successful configuration refresh. If the fetch
     * throws, the blocks stay stopped and the state is not updated.
     */
    private suspend fun reloadDynamicContent() {
        // Stop components
        orgUnitSelectionComponentLifecycle.stop()
        quickActionsBlockLifecycle.stop()
        analyticsBlockComponentLifecycle.stop()
        tasksBlockComponentLifecycle.stop()
        temporaryStoreBlockLifecycle.stop()
        processesBlockComponentLifecycle.stop()
        clusterHealthBlockComponentLifecycle.stop()
        storeHealthBlockComponentLifecycle.stop()
        mainTopBarBlockLifecycle.stop()

        // Fetch uiMainComponentConfiguration
        val uiMainComponentConfiguration =
            getUiMainComponentConfigurationUseCase.invoke()

        // Stored in this field as well as in state. handleSystemPushPermissionDenied reads it from
        // here.
        currentConfig = uiMainComponentConfiguration

        // Every block except the top bar is moved by its own flag from the configuration just
        // fetched; for example, the quick actions block is moved by isQuickActionsVisible.
        orgUnitSelectionComponentLifecycle.resumeOrPause(uiMainComponentConfiguration.isOrgUnitSelectionVisible)
        quickActionsBlockLifecycle.resumeOrPause(uiMainComponentConfiguration.isQuickActionsVisible)
        analyticsBlockComponentLifecycle.resumeOrPause(uiMainComponentConfiguration.isAnalyticsBlockVisible)
        tasksBlockComponentLifecycle.resumeOrPause(uiMainComponentConfiguration.isTasksBlockVisible)
        temporaryStoreBlockLifecycle.resumeOrPause(uiMainComponentConfiguration.isTemporaryStoreBlockVisible)
        processesBlockComponentLifecycle.resumeOrPause(uiMainComponentConfiguration.isProcessesBlockVisible)
        clusterHealthBlockComponentLifecycle.resumeOrPause(uiMainComponentConfiguration.isClusterHealthBlockVisible)
        storeHealthBlockComponentLifecycle.resumeOrPause(uiMainComponentConfiguration.isStoreHealthBlockVisible)

        // The top bar has no visibility flag and is resumed after every reload.
        mainTopBarBlockLifecycle.resume()

        // Update using the new fetched configuration
        updateStateBy {
            // The UI reads the configuration from state. The copy keeps the other state fields as
            // they were.
            it.copy(config = currentConfig)
        }
        // The content-ready analytics event is sent on every completed reload, not just the first.
        analytics.contentReady()

        // Only the first completed reload posts the permission request. Later reloads from store
        // changes or refreshes skip it.
        if (!hasRequestedPushPermission) {
            hasRequestedPushPermission = true
            postEffect(MainComponent.Effect.RequestPushPermission)
        }
    }

    /**
     * Maps the quick actions block's single outgoing event to opening the Orange introduce bottom
     * sheet, using the event's scanner flag and QR code count.
     */
    private fun handleQuickActionsBlockComponentOutcomingEvent(outcomingEvent: QuickActionsBlockComponentEvents.OutcomingEvents) {
        when (outcomingEvent) {
            is QuickActionsBlockComponentEvents.OutcomingEvents.ShowOrangeInformationalIntroduceBottomSheet -> {
                // Activating replaces any config already in the slot, since a slot holds at most
                // one child.
                bottomSheetNavigation.activate(
                    configuration = BottomSheetConfig.OrangeIntroduceInformation(
                        showNavigationToScanner = outcomingEvent.showNavigationToScanner,
                        linkedQrCodesCount = outcomingEvent.linkedQrCodesCount,
                    )
                )
            }
        }
    }

    /**
     * The temporary store block's only outgoing event starts a full configuration refresh.
     */
    private fun handleTemporaryStoreBlockOutcomingEvent(outcomingEvent: TemporaryStoreBlockComponent.OutcomingEvents) {
        when (outcomingEvent) {
            TemporaryStoreBlockComponent.OutcomingEvents.RefreshApplicationConfiguration -> {
                refreshApplicationConfiguration()
            }
        }
    }

    /**
     * Shows a loading dialog, then configures the application and refreshes the store employees.
     * On success it reloads the blocks and hides the dialog. On failure it never calls hideDialog
     * and shows the temporary store error dialog instead.
     */
    private fun refreshApplicationConfiguration() {
        // The job is launched with eagerlyExclusive over refreshApplicationConfigurationJob, and
        // the store-change collector checks that same reference through getCurrent.
        customLaunch(eagerlyExclusive(refreshApplicationConfigurationJob)) {
            showDialog(BaseScreenComponent.DialogConfig.Loading())
            // Both calls share one catch, so if configureApplicationUseCase throws, the employees
            // refresh is not attempted.
            runSuspendCatching {
                configureApplicationUseCase()
                refreshStoreEmployeesUseCase()
            }.onSuccess {
                // reloadDynamicContent runs outside runSuspendCatching, so an error in its
                // configuration fetch does not lead to the error dialog.
                reloadDynamicContent()
                hideDialog()
            }.onFailure { throwable ->
                logger.e("Не удалось обновить конфигурацию после смены контекста магазина", throwable)
                showTemporaryStoreConfigurationError()
            }
        }
    }

    /**
     * The confirm button closes the app (its process ends), so that the next start configures it again.
     */
    private suspend fun showTemporaryStoreConfigurationError() {
        showDialog(
            dialogConfig = BaseScreenComponent.DialogConfig.Error(
                title = getString(Res.string.temporary_store_context_refresh_error_title),
                description = getString(Res.string.temporary_store_context_refresh_error_description),
                buttons = listOf(
                    BaseScreenComponent.DialogConfig.Button(
                        text = getString(Res.string.temporary_store_context_refresh_error_confirm),
                        onClick = { closeApp() },
                        isPrimary = true,
                    ),
                ),
            ),
        )
    }

    /**
     * Each scanner event is handled in its own coroutine on the component scope. A detected
     * barcode opens the task manager's single-scan route with its value and format, reader start
     * and stop are ignored, and an error is shown as a dialog built by errorHandler.
     */
    private fun handleScanHardwareComponentOutcomingEvent(outcomingEvent: ScanHardwareComponentEvents.OutcomingEvent) {
        launch {
            logger.d("scanHardwareComponent.outcomingEvent[$outcomingEvent]")
            when (outcomingEvent) {
                is ScanHardwareComponentEvents.OutcomingEvent.DetectedBarcode -> {
                    rootNavigation.navigateToTaskManager(
                        TaskManagerRoute.SingleScan(
                            barcodeValue = outcomingEvent.barcode.value,
                            barcodeFormat = outcomingEvent.barcode.format,
                        ),
                    )
                }

                is ScanHardwareComponentEvents.OutcomingEvent.ReaderStarted,
                is ScanHardwareComponentEvents.OutcomingEvent.ReaderStopped -> {
                    // no-op
                }

                is ScanHardwareComponentEvents.OutcomingEvent.Error -> {
                    errorHandler(outcomingEvent.exception).showErrorDialog()
                }
            }
        }
    }

    /**
     * Sends Refresh to ten child components, whether or not the configuration currently shows
     * them. The org unit selection, print queue and hardware scanner components get no Refresh
     * here. It runs for the Refresh intent and on every store change.
     */
    private fun handleRefresh() {
        mainTopBarBlockComponent.sendIncomingEvent(MainTopBarBlockComponentEvents.IncomingEvent.Refresh)
        analyticsBlockComponent.sendIncomingEvent(AnalyticsBlockComponentEvents.IncomingEvent.Refresh)
        tasksBlockComponent.sendIncomingEvent(TasksBlockComponentEvents.IncomingEvent.Refresh)
        processesBlockComponent.sendIncomingEvent(ProcessesBlockComponentEvents.IncomingEvent.Refresh)
        clusterHealthBlockComponent.sendIncomingEvent(ClusterHealthBlockComponent.IncomingEvent.Refresh)
        storeHealthBlockComponent.sendIncomingEvent(StoreHealthBlockComponent.IncomingEvent.Refresh)
        forceUpdateCheckComponent.sendIncomingEvent(ForceUpdateCheckComponentEvents.IncomingEvent.Refresh)
        bannersComponent.sendIncomingEvent(InformationalBannersComponentEvents.Refresh)
        quickActionsBlockComponent.sendIncomingEvent(QuickActionsBlockComponentEvents.IncomingEvent.Refresh)
        temporaryStoreBlockComponent.sendIncomingEvent(TemporaryStoreBlockComponent.IncomingEvents.Refresh)
    }

    private fun handleShowTokenButtonClicked() {
        route(MainComponent.Route.ShowToken)
    }

    private fun handleAdministrationTasksButtonClicked() {
        analytics.administrationTasksButtonClick()
    }

    private fun handleEmployeesTasksButtonClicked() {
        analytics.employeesTasksButtonClick()
    }

    private fun handleSandboxSampleClicked() {
        rootNavigation.navigateToSandboxScreen()
    }

    private fun handleOnOpenSupportClicked() {
        rootNavigation.navigateToSupportWebviewScreen()
    }

    private fun handleOpenAiChat() {
        rootNavigation.navigateToAiChat(AiChatRoute.MainWithOnboarding())
    }

    private fun handleBarcodeScannerClicked() {
        analytics.barcodeScannerButtonClick()
        route(MainComponent.Route.NavigateCommonScanner)
    }

    private fun handleUnaHomeClicked() {
        analytics.unaHomeButtonClick()
    }

    private fun handleDocumentListClicked() {
        analytics.documentListButtonClick()
    }

    /**
     * The route comes from the intent unchanged.
     */
    private fun handleTaskListClicked(route: TaskManagerRoute) {
        rootNavigation.navigateToTaskManager(route)
    }

    private fun handleLocalInventoryScheduleClicked() {
        analytics.localInventoryScheduleButtonClick()
        rootNavigation.navigateToTaskManager(TaskManagerRoute.LocalInventorySchedule)
    }

    /**
     * Stores that the explanation is allowed and notifies the push login in two separate
     * coroutines, so a failure of one does not stop the other. Both failures are only logged.
     */
    private fun handleSystemPushPermissionGranted() {
        logger.d("Push permission granted by user")
        launch {
            runSuspendCatching { setPushPermissionExplanationAllowedUseCase(true) }
                .onFailure {
                    logger.e("Error while saving push permission explanation status to \"true\"", it)
                }
        }
        notifyPushLogin()
    }

    private fun notifyPushLogin() {
        launch {
            runSuspendCatching { notifyPushLoginUseCase() }
                .onFailure { logger.e("Failed to notify push on login", it) }
        }
    }

    /**
     * Returns early when the last loaded configuration says the explanation is not allowed.
     * Otherwise it shows an error snackbar whose button opens the explanation dialog.
     */
    private fun handleSystemPushPermissionDenied() {
        // currentConfig is not changed by handleExplanationPushDialogPermissionNeverShowClicked.
        // It changes only when reloadDynamicContent runs.
        if (!currentConfig.isPushPermissionExplanationAllowed) {
            logger.d("Push explanation dialog skipped: user chose 'don't show again'")
            return
        }

        // getString from Compose resources is a suspending function, so the snackbar is built
        // inside a coroutine.
        launch {
            showSnackbar(
                SnackbarProperties(
                    type = SnackbarProperties.Type.ERROR,
                    description = getString(Res.string.push_notification_denied),
                    buttons = listOf(
                        SnackbarProperties.Button(
                            text = getString(Res.string.setup),
                            onClick = ::showNotificatonDialog,
                        ),
                    ),
                ),
            )
        }
    }


    /**
     * Builds the explanation dialog with a bell icon and two buttons. The "don't show" button
     * stores that choice, and the settings button posts the OpenSettings effect. A dismiss request
     * only hides the dialog.
     */
    private fun showNotificatonDialog() {
        launch {
            showDialog(
                BaseScreenComponent.DialogConfig.Empty(
                    icon = Icons.BELL,
                    title = getString(Res.string.notifications_denied),
                    description = getString(Res.string.push_permission_explanation_message),
                    buttons = listOf(
                        BaseScreenComponent.DialogConfig.Button(
                            text = getString(Res.string.dont_show_any_more),
                            onClick = ::handleExplanationPushDialogPermissionNeverShowClicked,
                            isPrimary = false,
                        ),
                        BaseScreenComponent.DialogConfig.Button(
                            text = getString(Res.string.go_to_settings),
                            isPrimary = true,
                            onClick = ::handleExplanationPushDialogPermissionOpenSettingsClicked,
                        )
                    ),
                    onDismissRequest = ::hideDialog
                )
            )
        }
    }

    /**
     * Hides the dialog at once and saves false in the background. runCatching discards any failure
     * without logging it.
     */
    private fun handleExplanationPushDialogPermissionNeverShowClicked() {
        hideDialog()
        launch {
            runCatching { setPushPermissionExplanationAllowedUseCase(false) }
        }
    }

    /**
     * Unlike the permission request, this effect is posted every time the button is pressed, after
     * the dialog is hidden.
     */
    private fun handleExplanationPushDialogPermissionOpenSettingsClicked() {
        hideDialog()
        postEffect(MainComponent.Effect.OpenSettings)
    }

    /**
     * Shows the text passed by the tasks block as the title of a success snackbar, with no
     * description or buttons.
     */
    private fun showSnackbarTaskWasCreated(text: String) {
        launch {
            showSnackbar(
                SnackbarProperties(
                    type = SnackbarProperties.Type.SUCCESS,
                    title = text,
                ),
            )
        }
    }

    // Logs the failure and rethrows if the coroutine itself was cancelled
    private suspend inline fun runSuspendCatching(block: () -> Unit): Result<Unit> =
        try {
            // The function is inline, so the block can call the caller's suspending functions even
            // though its type is not suspend.
            block()
            Result.success(Unit)
        } catch (t: Throwable) {
            // Every failure is logged here with an empty message, and callers that log in
            // onFailure log it a second time.
            Logger.e("", t)
            // Example: a CancellationException thrown by the block while the calling coroutine is
            // still active passes ensureActive and is returned as a failure. If the caller was
            // cancelled, ensureActive throws and the cancellation propagates.
            if (t is CancellationException) {
                currentCoroutineContext().ensureActive()
            }
            // Every other throwable, Errors included, becomes a failed Result rather than being
            // thrown.
            Result.failure(t)
        }

    /**
     * Sheet configs must be serializable because the slot stores them with
     * BottomSheetConfig.serializer(). The sealed interface has one variant, so the when in the
     * slot factory has one branch.
     */
    @Serializable
    sealed interface BottomSheetConfig {

        /**
         * Carries whether the sheet offers the scanner, and the linked QR code count that is
         * passed on to the scanner navigation.
         */
        @Serializable
        data class OrangeIntroduceInformation(
            val showNavigationToScanner: Boolean,
            val linkedQrCodesCount: Int?,
        ) : BottomSheetConfig
    }
}
