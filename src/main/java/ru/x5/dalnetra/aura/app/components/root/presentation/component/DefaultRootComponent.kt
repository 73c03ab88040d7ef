/*
 * Hosts the app's root navigation. It keeps a serializable stack of screen configurations and a
 * single bottom-sheet slot, and turns each configuration into a child component, loading that
 * feature's DI modules on demand first. Incoming deeplinks wait in a state flow until the user is
 * authenticated. Then they replace the whole stack with a home screen followed by the deeplink's
 * screen. Child components report routes through callbacks that either change the local stack or
 * delegate to the injected RootNavigation. On lifecycle creation the component starts the deeplink
 * observer, connectivity reporting and a startup-timing report.
 */
package ru.x5.dalnetra.aura.app.components.root.presentation.component

import co.touchlab.kermit.Logger
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.childContext
import com.arkivanov.decompose.router.slot.ChildSlot
import com.arkivanov.decompose.router.slot.SlotNavigation
import com.arkivanov.decompose.router.slot.childSlot
import com.arkivanov.decompose.router.slot.dismiss
import com.arkivanov.decompose.router.stack.ChildStack
import com.arkivanov.decompose.router.stack.StackNavigation
import com.arkivanov.decompose.router.stack.childStack
import com.arkivanov.decompose.router.stack.pop
import com.arkivanov.decompose.router.stack.popTo
import com.arkivanov.decompose.router.stack.push
import com.arkivanov.decompose.router.stack.replaceAll
import com.arkivanov.decompose.value.Value
import com.arkivanov.decompose.value.operator.map
import com.arkivanov.essenty.lifecycle.Lifecycle
import com.arkivanov.essenty.lifecycle.coroutines.withLifecycle
import com.arkivanov.essenty.lifecycle.doOnCreate
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import org.koin.core.component.inject
import org.koin.core.scope.Scope
import ru.x5.aura.common.features.overlayBanner.presentation.component.DefaultOverlayBannerComponent
import ru.x5.aura.common.features.overlayBanner.presentation.component.OverlayBannerComponent
import ru.x5.aura.mgk.root.DefaultMgkRootComponent
import ru.x5.aura.mgk.root.MgkRootComponent
import ru.x5.aura.sandbox.features.sample.presentation.components.DefaultSampleComponent
import ru.x5.aura.support.features.aichat.presentation.components.root.DefaultAiChatRootComponent
import ru.x5.aura.support.features.webview.presentation.components.DefaultWebViewComponent
import ru.x5.dalnetra.analytics.health.presentation.rootComponent.DefaultHealthMetricsRootComponent
import ru.x5.dalnetra.analytics.health.presentation.rootComponent.HealthMetricsRootComponent
import ru.x5.dalnetra.aura.app.analytics.ConnectivityAnalyticsReporter
import ru.x5.dalnetra.aura.app.analytics.StartupAnalytics
import ru.x5.dalnetra.aura.common.analytics.startup.applicationStartupTimer
import ru.x5.dalnetra.aura.app.components.main.DefaultMainComponent
import ru.x5.dalnetra.aura.app.components.main.MainComponent
import ru.x5.dalnetra.aura.app.components.root.domain.model.AuthenticationState
import ru.x5.dalnetra.aura.app.components.root.domain.useCase.ObserveUserAuthenticationStateUseCase
import ru.x5.dalnetra.aura.app.components.root.presentation.deeplink.RootDeeplinkRouter
import ru.x5.dalnetra.aura.app.components.token.DefaultTokensInfoComponent
import ru.x5.dalnetra.aura.app.di.FeatureModuleLoader
import ru.x5.dalnetra.aura.app.di.aiChatFeatureModules
import ru.x5.dalnetra.aura.app.di.allProcessesFeatureModules
import ru.x5.dalnetra.aura.app.di.asuzFeatureModules
import ru.x5.dalnetra.aura.app.di.basketProductsFeatureModules
import ru.x5.dalnetra.aura.app.di.demoFeatureModules
import ru.x5.dalnetra.aura.app.di.employeeFeatureModules
import ru.x5.dalnetra.aura.app.di.fivePostFeatureModules
import ru.x5.dalnetra.aura.app.di.healthMetricsFeatureModules
import ru.x5.dalnetra.aura.app.di.homeFeatureModules
import ru.x5.dalnetra.aura.app.di.innerMarkingFeatureModules
import ru.x5.dalnetra.aura.app.di.mgkFeatureModules
import ru.x5.dalnetra.aura.app.di.printV2SettingsFeatureModules
import ru.x5.dalnetra.aura.app.di.profileFeatureModules
import ru.x5.dalnetra.aura.app.di.profileSettingsFeatureModules
import ru.x5.dalnetra.aura.app.di.sandboxFeatureModules
import ru.x5.dalnetra.aura.app.di.sapFeatureModules
import ru.x5.dalnetra.aura.app.di.storeTeamFeatureModules
import ru.x5.dalnetra.aura.app.di.supportWebViewFeatureModules
import ru.x5.dalnetra.aura.app.di.taskManagerFeatureModules
import ru.x5.dalnetra.aura.app.di.webPortalFeatureModule
import ru.x5.dalnetra.aura.common.deeplink.DeeplinkRequest
import ru.x5.dalnetra.aura.common.deeplink.external.ExternalUriHandler
import ru.x5.dalnetra.aura.common.deeplink.resolveDeeplinkRoute
import ru.x5.dalnetra.aura.common.deeplink.routes.AnalyticsHealthMetricDeeplinkRoute
import ru.x5.dalnetra.aura.common.deeplink.routes.AnalyticsReportingDeeplinkRoute
import ru.x5.dalnetra.aura.common.deeplink.routes.CommunicationInformationDeeplinkRoute
import ru.x5.dalnetra.aura.common.deeplink.routes.DeeplinkRoute
import ru.x5.dalnetra.aura.common.deeplink.routes.MgkDeeplinkRoute
import ru.x5.dalnetra.aura.common.deeplink.routes.NotificationsDeeplinkRoute
import ru.x5.dalnetra.aura.common.deeplink.routes.ServiceAndPowersDeeplinkRoute
import ru.x5.dalnetra.aura.common.deeplink.routes.TaskManagerDeeplinkRoute
import ru.x5.dalnetra.aura.common.featureflags.FeatureFlags
import ru.x5.dalnetra.aura.common.features.forceupdate.presentation.component.DefaultForceUpdateScreenComponent
import ru.x5.dalnetra.aura.common.features.forceupdate.presentation.component.DefaultSoftUpdateBottomSheetComponent
import ru.x5.dalnetra.aura.common.features.forceupdate.presentation.model.UiForceUpdateInfo
import ru.x5.dalnetra.aura.common.features.print.priceTag.presentation.components.DefaultPrintPriceTagRootComponent
import ru.x5.dalnetra.aura.common.features.print.priceTag.presentation.components.PrintPriceTagParams
import ru.x5.dalnetra.aura.common.features.takePhoto.presentation.root.DefaultTakePhotoRootComponent
import ru.x5.dalnetra.aura.common.features.takePhoto.presentation.root.TakePhotoRootComponent
import ru.x5.dalnetra.aura.common.features.takePhoto.presentation.takephoto.model.TakePhotoParams
import ru.x5.dalnetra.aura.common.features.viewers.photo.components.DefaultPhotoViewerComponent
import ru.x5.dalnetra.aura.common.features.viewers.photo.components.PhotoViewerComponent
import ru.x5.dalnetra.aura.common.features.webPortal.domain.model.WebPortalId
import ru.x5.dalnetra.aura.common.features.webPortal.presentation.components.DefaultWebPortalComponent
import ru.x5.dalnetra.aura.common.features.webPortal.presentation.components.WebPortalComponent
import ru.x5.dalnetra.aura.common.navigation.RootNavigation
import ru.x5.dalnetra.aura.common.navigation.aichat.AiChatRoute
import ru.x5.dalnetra.aura.common.navigation.analytics.AnalyticsRoute
import ru.x5.dalnetra.aura.common.navigation.demo.DemoRoute
import ru.x5.dalnetra.aura.common.navigation.lock.LockReason
import ru.x5.dalnetra.aura.common.navigation.mgk.MgkResult
import ru.x5.dalnetra.aura.common.navigation.mgk.MgkRoute
import ru.x5.dalnetra.aura.common.navigation.sap.SapRoute
import ru.x5.dalnetra.aura.common.navigation.storeHealth.HealthMetricsRoute
import ru.x5.dalnetra.aura.common.navigation.taskManager.TaskManagerRoute
import ru.x5.dalnetra.aura.common.telemetry.trace.StartupMetrics
import ru.x5.dalnetra.aura.feature.unavailable.presentation.components.DefaultUnavailableFunctionalityComponent
import ru.x5.dalnetra.aura.feature.unavailable.presentation.components.UnavailableFunctionalityComponent
import ru.x5.dalnetra.aura.features.asuz.presentation.components.AsuzScreenComponent
import ru.x5.dalnetra.aura.features.asuz.presentation.components.DefaultAsuzScreenComponent
import ru.x5.dalnetra.aura.features.common.featureflags.AuraFeatures
import ru.x5.dalnetra.aura.features.demo.presentation.components.root.DefaultDemoRootComponent
import ru.x5.dalnetra.aura.features.employee.presentation.DefaultEmployeeComponent
import ru.x5.dalnetra.aura.features.employee.presentation.EmployeeComponent
import ru.x5.dalnetra.aura.features.employee.presentation.model.EmployeeShift
import ru.x5.dalnetra.aura.features.main.orange.linkQrCode.presentation.linkQrCodeScanner.DefaultLinkQrCodeScannerComponent
import ru.x5.dalnetra.aura.features.main.orange.linkQrCode.presentation.linkQrCodeScanner.LinkQrCodeScannerComponent
import ru.x5.dalnetra.aura.features.notifications.root.presentation.component.DefaultNotificationsRootComponent
import ru.x5.dalnetra.aura.features.reMain.screen.presentation.component.DefaultReMainScreenComponent
import ru.x5.dalnetra.aura.features.splash.presentation.components.DefaultSplashComponent
import ru.x5.dalnetra.aura.features.splash.presentation.components.SplashComponent
import ru.x5.dalnetra.aura.features.storeTeam.presentation.components.DefaultStoreTeamComponent
import ru.x5.dalnetra.aura.features.storeTeam.presentation.components.StoreTeamComponent
import ru.x5.dalnetra.aura.sap.root.components.DefaultSapRootComponent
import ru.x5.dalnetra.aura.sap.root.components.SapRootComponent
import ru.x5.dalnetra.features.allprocesses.presentation.components.UnaMigrationAllProcessesComponent
import ru.x5.dalnetra.features.allprocesses.presentation.components.UnaMigrationDefaultAllProcessesComponent
import ru.x5.dalnetra.features.auth.presentation.components.AuthComponent
import ru.x5.dalnetra.features.auth.presentation.components.DefaultAuthComponent
import ru.x5.dalnetra.features.basketProducts.presentation.root.component.DefaultBasketProductsRootComponent
import ru.x5.dalnetra.features.debugMenu.presentation.components.debugMenu.DefaultDebugMenuComponent
import ru.x5.dalnetra.features.debugMenu.presentation.components.debugMenuButton.DebugMenuButtonComponent
import ru.x5.dalnetra.features.debugMenu.presentation.components.debugMenuButton.DefaultDebugMenuButtonComponent
import ru.x5.dalnetra.features.editshift.presentation.components.UnaMigrationDefaultEditShiftComponent
import ru.x5.dalnetra.features.editshift.presentation.components.UnaMigrationEditShiftComponent
import ru.x5.dalnetra.features.fivePost.shell.presentation.component.FivePostRootComponent
import ru.x5.dalnetra.features.innerMarking.presentation.root.DefaultInnerMarkingRootComponent
import ru.x5.dalnetra.features.lock.presentation.components.DefaultLockComponent
import ru.x5.dalnetra.features.lock.presentation.components.LockComponent
import ru.x5.dalnetra.features.main.orange.referallBlock.presentation.referralDetails.components.DefaultReferralDetailsComponent
import ru.x5.dalnetra.features.main.orange.referallBlock.presentation.referralDetails.components.ReferralDetailsComponent
import ru.x5.dalnetra.features.onboarding.presentation.components.DefaultOnboardingComponent
import ru.x5.dalnetra.features.onboarding.presentation.components.OnboardingComponent
import ru.x5.dalnetra.features.schedule.presentation.components.ScheduleComponent
import ru.x5.dalnetra.features.settings.presentation.root.UnaMigrationDefaultSettingsRootComponent
import ru.x5.dalnetra.features.vpnLock.presentation.components.checker.DefaultVpnCheckerComponent
import ru.x5.dalnetra.features.vpnLock.presentation.components.checker.VpnCheckerComponent
import ru.x5.dalnetra.features.vpnLock.presentation.components.screen.DefaultVpnLockComponent
import ru.x5.dalnetra.platform.common.features.printV2.settings.presentation.DefaultPrintSettingsComponent
import ru.x5.dalnetra.platform.common.features.printV2.settings.presentation.PrintSettingsComponent
import ru.x5.dalnetra.platform.common.features.viewers.pdf.component.DefaultPdfViewerComponent
import ru.x5.dalnetra.platform.common.features.viewers.pdf.component.PdfViewerComponent
import ru.x5.dalnetra.platform.core.ui.decompose.utils.CoroutineScopeComponent
import ru.x5.dalnetra.platform.core.ui.decompose.utils.componentScope
import ru.x5.dalnetra.platform.core.ui.decompose.utils.createCoroutineContext
import ru.x5.dalnetra.platform.core.utils.coroutines.JobReference
import ru.x5.dalnetra.platform.core.utils.coroutines.eagerlyExclusive
import ru.x5.dalnetra.platform.core.utils.coroutines.jobReference
import ru.x5.dalnetra.platform.core.utils.coroutines.launch
import ru.x5.dalnetra.profile.presentation.components.DefaultProfileComponent
import ru.x5.dalnetra.profile.presentation.components.ProfileComponent
import ru.x5.dalnetra.reporting.presentation.components.root.AnalyticsRootComponent
import ru.x5.dalnetra.reporting.presentation.components.root.DefaultAnalyticsRootComponent
import ru.x5.dalnetra.taskManager.root.DefaultTaskManagerRootComponent
import ru.x5.dalnetra.taskManager.root.TaskManagerRootComponent

/**
 * Delegates ComponentContext to the given context, so lifecycle, state keeper, back handler and
 * childContext all come from the parent. Implementing CoroutineScopeComponent lets the bare launch
 * calls in callbacks run in this component's coroutineContext.
 */
class DefaultRootComponent(
    componentContext: ComponentContext,
) : RootComponent, CoroutineScopeComponent, ComponentContext by componentContext {

    /**
     * Scope required by the implemented component interface. Being a delegated property, it is
     * produced by componentScope on first access.
     */
    override val scope: Scope by componentScope()

    /**
     * Context behind every launch in this class, including the launch calls inside child route
     * callbacks and the startup-analytics wait.
     */
    override val coroutineContext: CoroutineContext = createCoroutineContext()

    /**
     * Only driver of the main stack. Every push, pop, popTo and replaceAll in the child callbacks
     * goes through it. It is internal, so code in the same module can navigate directly.
     */
    internal val navigation = StackNavigation<Config>()

    /**
     * Drives bottomSheetSlot. A slot holds at most one configuration, so activating a new sheet
     * replaces any open one. Both sheets close themselves by calling dismiss on it.
     */
    internal val bottomSheetNavigation = SlotNavigation<BottomSheetConfig>()

    /**
     * Sheet configuration is saved and restored through BottomSheetConfig.serializer. With
     * handleBackButton set, a back press can dismiss the open sheet. The transient EditShift
     * callback does not survive restoration.
     */
    override val bottomSheetSlot: Value<ChildSlot<*, RootComponent.BottomSheetChild>> = childSlot(
        source = bottomSheetNavigation,
        serializer = BottomSheetConfig.serializer(),
        handleBackButton = true,
        childFactory = ::createBottomSheetChild,
    )

    /**
     * These dependencies are resolved through Koin's inject delegate, which is lazy. None is
     * looked up until a callback, the deeplink observer or the create hook first touches it.
     */
    private val rootNavigation by inject<RootNavigation>()
    private val connectivityReporter by inject<ConnectivityAnalyticsReporter>()
    private val startupAnalytics by inject<StartupAnalytics>()
    private val startupMetrics by inject<StartupMetrics>()
    private val featureFlags by inject<FeatureFlags>()
    private val observeUserAuthenticationStateUseCase by inject<ObserveUserAuthenticationStateUseCase>()

    private val logger = Logger.withTag("RootComponent")

    /**
     * Holds at most one deeplink awaiting handling, and null means none. A second onDeeplink
     * before the first is handled overwrites it, so only the latest request is navigated to.
     */
    private val pendingDeeplink = MutableStateFlow<DeeplinkRequest?>(null)

    /**
     * Reference to the deeplink observer's job, handed to eagerlyExclusive when observeDeeplink
     * launches.
     */
    private val observeDeeplinkJob: JobReference<Job> = jobReference()

    /**
     * Main stack, starting at Splash on a fresh start and restored from saved state otherwise via
     * Config.serializer. It is kept typed with Config so the VPN checker can inspect
     * configurations. The public stack exposes only a star projection.
     */
    private val _stack: Value<ChildStack<Config, RootComponent.Child>> = childStack(
        source = navigation,
        serializer = Config.serializer(),
        initialConfiguration = Config.Splash,
        handleBackButton = true,
        childFactory = ::createChild,
    )

    /**
     * Runs these three start-up actions when the lifecycle reaches CREATED, not during
     * construction.
     */
    init {
        lifecycle.doOnCreate {
            observeDeeplink()
            // Receives this component as its coroutine scope and the lifecycle, so the reporting
            // is tied to this component's lifetime.
            connectivityReporter.start(lifecycle = lifecycle, scope = this@DefaultRootComponent)
            // Suspends until the application startup timer completes, then reports its result as
            // the moment content became visible.
            launch { startupAnalytics.contentVisible(applicationStartupTimer.awaitCompletion()) }
        }
    }

    /**
     * Public view of the same stack, hiding the Config type argument from callers.
     */
    override val stack: Value<ChildStack<*, RootComponent.Child>> = _stack

    /**
     * Built eagerly with the child key "unavailable". Every childContext key used here must be
     * distinct from the others in this component.
     */
    override val unavailableFunctionalityComponent: UnavailableFunctionalityComponent =
        DefaultUnavailableFunctionalityComponent(
            componentContext = childContext(key = "unavailable"),
        )

    /**
     * Built on first access, so its child context is only created when something first reads this
     * property.
     */
    override val overlayBannerComponent: OverlayBannerComponent by lazy {
        DefaultOverlayBannerComponent(
            componentContext = childContext(key = "KEY_OVERLAY_BANNER"),
        )
    }

    /**
     * The checker is enabled only while a home screen, Main or ReMain, is active or anywhere below
     * the top of the stack. For stack [Main, TokensInfo] Main is in the back stack, so it is true.
     * For [Splash] or [Lock] it is false. For [ReMain] ReMain is active, so it is true.
     */
    override val vpnCheckerComponent: VpnCheckerComponent = DefaultVpnCheckerComponent(
        componentContext = childContext(key = "KEY_VPN_CHECKER"),
        checkShouldBeEnabled = _stack.map { stack ->
            // Явное указание на каких экранах триггерить VpnChecker
            val vpnCheckEnabledOnScreens = listOf(
                Config.Main,
                Config.ReMain,
            )

            // Membership works by equality, and Main and ReMain are data objects, so any restored
            // instance matches.
            val hasVpnCheckInBackStack = stack.backStack.any {
                it.configuration in vpnCheckEnabledOnScreens
            }
            // The back stack excludes the active child, so the top screen needs its own check.
            val isActiveScreenVpnChecked = vpnCheckEnabledOnScreens.contains(stack.active.configuration)

            hasVpnCheckInBackStack || isActiveScreenVpnChecked
        },
    )

    /**
     * Built lazily on first access, like the overlay banner, with its own child key.
     */
    override val debugMenuButtonComponent: DebugMenuButtonComponent by lazy {
        DefaultDebugMenuButtonComponent(
            componentContext = childContext(key = "DEBUG_MENU_BUTTON"),
        )
    }

    /**
     * Records the raw URI with startup metrics immediately, but navigation waits for the observer,
     * which acts only once the user is authenticated.
     */
    override fun onDeeplink(request: DeeplinkRequest) {
        startupMetrics.markLaunchedByDeeplink(request.target.rawUri)
        pendingDeeplink.value = request
    }

    /**
     * The pair passes the filter only when the user is Authenticated and a request is pending. For
     * example, a deeplink arriving on Splash while unauthenticated sits in pendingDeeplink. When
     * authentication completes, combine emits (Authenticated, request), which is handled and then
     * cleared. The follow-up (Authenticated, null) is filtered out. distinctUntilChanged stops
     * repeated equal auth states from re-emitting. An exception is logged by catch, and collection
     * then ends. Collection runs only while the lifecycle is at least CREATED.
     */
    private fun observeDeeplink() {
        // launchIn(this) below collects in the launched coroutine's scope, so the collection
        // belongs to the job tracked by observeDeeplinkJob.
        launch(eagerlyExclusive(observeDeeplinkJob)) {
            combine(
                observeUserAuthenticationStateUseCase().distinctUntilChanged(),
                pendingDeeplink,
            ) { authenticationState, deeplinkRequest ->
                authenticationState to deeplinkRequest
            }
                .filter { (authenticationState, deeplinkRequestObj) ->
                    // Ждём, пока пользователь не пройдёт авторизацию, и после этого обрабатываем диплинк
                    authenticationState is AuthenticationState.Authenticated && deeplinkRequestObj != null
                }
                .onEach { (_, deeplinkRequestObj) ->
                    deeplinkRequestObj ?: return@onEach // Проверяется также через .filter выше, но на всякий случай
                    // Suspends until the stack has been replaced, so the request is cleared only
                    // after navigation finishes.
                    handleDeeplinkNavigation(request = deeplinkRequestObj)
                    // Clearing makes combine emit a null request, which the filter drops. The same
                    // request is therefore not handled twice.
                    pendingDeeplink.update { null }
                }
                .catch { error ->
                    Logger.w(error) { "Failed to observe deeplink progress" }
                }
                .withLifecycle(lifecycle, Lifecycle.State.CREATED)
                .launchIn(this)
        }
    }

    /**
     * One configuration per screen in the main stack. Each is serializable so the stack survives
     * state saving. Configs with arguments carry everything createChild needs to rebuild the
     * screen after restoration.
     */
    @Serializable
    sealed interface Config {
        // Declared nowhere; written from the child factory and the root navigation, which open them without arguments.
        @Serializable
        data object Auth : Config

        @Serializable
        data object Asuz : Config

        @Serializable
        data object BasketProducts : Config

        @Serializable
        data object DebugMenu : Config

        /**
         * Carries the AI chat route that aiChatRootComponent passes on to the feature root.
         */
        @Serializable
        data class AiChatOnboarding(
            val route: AiChatRoute,
        ) : Config

        @Serializable
        data object AllProcesses : Config

        /**
         * Analytics opens either from an in-app route or from a deeplink. Both variants map to the
         * same child type and differ only in the constructor argument.
         */
        @Serializable
        sealed interface Analytics : Config {
            @Serializable
            data class Route(
                val route: AnalyticsRoute,
            ) : Analytics

            @Serializable
            data class Deeplink(
                val deeplink: AnalyticsReportingDeeplinkRoute,
            ) : Analytics
        }

        @Serializable
        class Demo(val route: DemoRoute) : Config

        @Serializable
        data object FivePost : Config

        /**
         * Carries the update info shown on the blocking update screen.
         */
        @Serializable
        data class ForceUpdate(val info: UiForceUpdateInfo) : Config

        /**
         * Employee id that employeeComponent passes to the employee screen. StoreTeam pushes this
         * with the id from its Profile route.
         */
        @Serializable
        data class Employee(val employeeId: Long) : Config

        /**
         * Health metrics, like Analytics, has a deeplink variant and an in-app route variant with
         * the same back behaviour.
         */
        @Serializable
        sealed interface HealthMetrics : Config {
            @Serializable
            data class Deeplink(val deeplink: AnalyticsHealthMetricDeeplinkRoute) : HealthMetrics
            @Serializable
            data class Route(val route: HealthMetricsRoute) : HealthMetrics
        }

        @Serializable
        data object InnerMarking : Config

        /**
         * The reason decides what the lock screen's action button does in lockComponent.
         * SplashError restarts at Splash, while Deauth and AuthError push Auth.
         */
        @Serializable
        data class Lock(
            val reason: LockReason,
        ) : Config

        /**
         * One of the two home screens that deeplink stacks start from, and one of the two screens
         * on which the VPN checker is active.
         */
        @Serializable
        data object Main : Config

        @Serializable
        data object IdeasChampionship : Config

        /**
         * MGK opens from a deeplink with no result, or from a route with a result callback.
         */
        @Serializable
        sealed interface Mgk : Config {
            @Serializable
            data class Deeplink(
                val deeplink: MgkDeeplinkRoute,
            ) : Mgk

            /**
             * The callback is transient, so after state restoration it is the no-op default and
             * any MGK result is dropped. Being a data class, equality also compares the lambda, so
             * two routes with equal route values but different callbacks are unequal.
             */
            @Serializable
            data class Route(
                val route: MgkRoute,
                @Transient val onResult: (MgkResult) -> Unit = {},
            ) : Mgk
        }

        /**
         * A null deeplink means the list was opened normally. navigateToDeeplinkRoute sets it when
         * the list is reached from a notifications deeplink.
         */
        @Serializable
        data class NotificationsList(
            val deeplink: NotificationsDeeplinkRoute? = null,
        ) : Config

        @Serializable
        data object Onboarding : Config

        /**
         * The nullable count is passed to the scanner component unchanged.
         */
        @Serializable
        data class OrangeLinkQrCodeScanner(val linkedQrCodesCount: Int?) : Config

        /**
         * photoComponent calls onResult only for BackWithResult, and only after the photo screen
         * has been popped.
         */
        @Serializable
        class Photo(
            val params: TakePhotoParams,
            // Result callback is not part of the saved state
            @Transient
            val onResult: (List<String>) -> Unit = {},
        ) : Config

        @Serializable
        class PdfViewer(val uri: String) : Config

        @Serializable
        data object OrangeReferralDetails : Config

        @Serializable
        data object ReMain : Config

        /**
         * photosViewerComponent copies the array into a list and passes startPhotoIndex as the
         * initial index. Its range is not checked here.
         */
        @Serializable
        class PhotosViewer(
            val photos: Array<String>,
            val startPhotoIndex: Int,
        ) : Config

        @Serializable
        data object Profile : Config

        @Serializable
        data object ProfileSettings : Config

        @Serializable
        data object PrintV2Settings : Config

        /**
         * printQueueRootComponent forwards only params.priceTags, wrapped in a fresh
         * PrintPriceTagParams.
         */
        @Serializable
        data class PrintPriceTag(val params: PrintPriceTagParams) : Config

        /**
         * Initial configuration. Onboarding completion, authorization completion and the lock
         * screen's SplashError action all reset the stack to just this.
         */
        @Serializable
        data object Splash : Config

        @Serializable
        data object Sandbox : Config

        @Serializable
        sealed interface Sap : Config {
            /**
             * Services-and-powers root opened from an in-app route.
             */
            @Serializable
            data class Route(val route: SapRoute) : Sap

            /**
             * Services-and-powers root opened from a deeplink. Both variants pop on back.
             */
            @Serializable
            data class Deeplink(val deeplink: ServiceAndPowersDeeplinkRoute) : Sap
        }

        /**
         * Employee id as an Int, passed first to the schedule component's constructor.
         */
        @Serializable
        data class Schedule(val employeeId: Int) : Config

        // Task manager screen, opened either from a deeplink or from an internal route.
        @Serializable
        sealed interface TaskManager : Config {

            /**
             * Built from the deeplink route and used by navigateToDeeplinkRoute.
             */
            @Serializable
            data class Deeplink(val deeplink: TaskManagerDeeplinkRoute) : TaskManager

            /**
             * Built from an in-app route, for example CommonScanner from Main or the process
             * routes from AllProcesses.
             */
            @Serializable
            data class Route(val route: TaskManagerRoute) : TaskManager
        }

        @Serializable
        data object StoreTeam : Config

        @Serializable
        data object SupportWebView : Config

        @Serializable
        data object TokensInfo : Config

        /**
         * Its component pops itself, returning to whatever screen lay beneath.
         */
        @Serializable
        data object VpnLock : Config
    }

    /**
     * Configurations for the single bottom-sheet slot. They are serializable like Config so an
     * open sheet survives state saving.
     */
    @Serializable
    sealed interface BottomSheetConfig {
        /**
         * Sheet version of the update prompt. Unlike ForceUpdate, it can be dismissed.
         */
        @Serializable
        data class SoftUpdate(
            val info: UiForceUpdateInfo
        ) : BottomSheetConfig

        /**
         * The result callback is transient, so after restoration it is the no-op default and an
         * edit made on a restored sheet reports to nobody.
         */
        @Serializable
        data class EditShift(
            val employeeShift: EmployeeShift,
            @Transient
            val onResult: (Long, Boolean, String?, String?) -> Unit = { _, _, _, _ -> }
        ) : BottomSheetConfig
    }

    /**
     * Resolves the request through resolveDeeplinkRoute using RootDeeplinkRouter::resolve as the
     * resolver. An unresolved request is only logged and leaves the stack untouched.
     */
    internal suspend fun handleDeeplinkNavigation(request: DeeplinkRequest) {
        Logger.d {
            "Handle deeplink: ${request.target.rawUri}, $request"
        }
        // Null means the request matched no known deeplink route.
        when (val route = resolveDeeplinkRoute(request, RootDeeplinkRouter::resolve)) {
            null -> {
                Logger.w {
                    "Deeplink not resolved, nothing to navigate: ${request.target}"
                }
            }
            else -> {
                Logger.d { "Deeplink resolved to route: $route" }
                // Suspends until the stack has been rebuilt for the resolved route.
                navigateToDeeplinkRoute(route)
            }
        }
    }

    // Replaces the whole stack with the root screen followed by the route's screens.
    private suspend fun navigateToDeeplinkRoute(route: DeeplinkRoute) {
        // Each deeplink route maps to exactly one screen config. The when is used as an expression
        // without else, so the compiler requires a branch for every DeeplinkRoute subtype. Adding
        // a new route type needs a case here.
        val deeplinkStack: List<Config> = when (route) {
            is NotificationsDeeplinkRoute -> {
                listOf(Config.NotificationsList(route))
            }

            is AnalyticsReportingDeeplinkRoute -> {
                listOf(Config.Analytics.Deeplink(route))
            }

            is AnalyticsHealthMetricDeeplinkRoute -> {
                listOf(Config.HealthMetrics.Deeplink(route))
            }

            is MgkDeeplinkRoute -> {
                listOf(Config.Mgk.Deeplink(route))
            }

            is ServiceAndPowersDeeplinkRoute -> {
                listOf(Config.Sap.Deeplink(route))
            }

            is TaskManagerDeeplinkRoute -> {
                listOf(Config.TaskManager.Deeplink(route))
            }

            is CommunicationInformationDeeplinkRoute -> {
                // CommunicationInformation deeplinks have no screen in this stack, so they are
                // logged and dropped.
                Logger.w { "No navigation target for deeplink route: $route" }
                // Returning here skips replaceAll, so the current stack stays as it was.
                return
            }
        }
        // The flag defaults to false when unset, giving Main as the base screen.
        val useReMain = featureFlags.isEnabled(AuraFeatures.UseReMain, false)
        // Discards the whole current stack, including Splash, Auth or Lock, so back from the
        // deeplink screen lands on the home screen. For example, with the flag on and an MGK
        // deeplink the stack becomes [ReMain, Mgk.Deeplink(route)]. One pop returns to ReMain.
        navigation.replaceAll(
            if (useReMain) Config.ReMain else Config.Main,
            *deeplinkStack.toTypedArray(),
        )
    }

    /**
     * Маппинг [config] на соответствующий [RootComponent.Child]
     */
    private fun createChild(config: Config, componentContext: ComponentContext): RootComponent.Child {
        // Called by childStack for each configuration it instantiates, including on restoration.
        // Where present, ensureLoaded runs before the component is built so the feature's modules
        // are in place when the component is constructed. Branches without ensureLoaded build
        // their components without loading any module here. The when is exhaustive over Config, so
        // a new Config needs a branch.
        return when (config) {
            is Config.Main -> {
                FeatureModuleLoader.ensureLoaded(
                    "home",
                    homeFeatureModules
                )
                RootComponent.Child.MainChild(mainComponent(componentContext))
            }

            is Config.ReMain -> {
                // ReMain loads home together with sap and taskManager, the same keys that the Sap
                // and TaskManager branches use.
                FeatureModuleLoader.ensureLoaded(
                    "home",
                    homeFeatureModules
                )
                FeatureModuleLoader.ensureLoaded(
                    "sap",
                    sapFeatureModules
                )
                FeatureModuleLoader.ensureLoaded(
                    "taskManager",
                    taskManagerFeatureModules
                )
                // Same home modules as Main, but ReMain's component gets no route callback from
                // this class.
                RootComponent.Child.ReMainChild(reMainComponent(componentContext))
            }

            is Config.Splash -> RootComponent.Child.SplashChild(splashComponent(componentContext))
            is Config.Onboarding -> RootComponent.Child.OnboardingChild(onboardingComponent(componentContext))
            is Config.DebugMenu -> RootComponent.Child.DebugMenuChild(debugMenuComponent(componentContext))
            is Config.Lock -> RootComponent.Child.LockChild(lockComponent(componentContext, config.reason))
            is Config.VpnLock -> RootComponent.Child.VpnLockChild(vpnLockComponent(componentContext))
            is Config.Auth -> RootComponent.Child.AuthChild(authComponent(componentContext))
            is Config.TokensInfo -> RootComponent.Child.TokensInfoChild(tokensInfoComponent(componentContext))
            is Config.Asuz -> {
                // Lazy-load feature модуля ТОЛЬКО когда пользователь зашёл на ASUZ
                FeatureModuleLoader.ensureLoaded(
                    "asuz",
                    asuzFeatureModules
                )
                // The module is loaded inside this branch, so it happens only when an ASUZ child
                // is created.
                RootComponent.Child.AsuzChild(asuzComponent(componentContext))
            }

            is Config.IdeasChampionship -> {
                FeatureModuleLoader.ensureLoaded(
                    "webPortal",
                    webPortalFeatureModule
                )
                // Both the module key and WebPortalId select the ideas portal. ProfileComponent's
                // OpenIdeas route pushes this config.
                RootComponent.Child.WebPortalChild(
                    webPortalComponent(
                        componentContext,
                        webPortalId = WebPortalId.IdeasChampionship,
                    )
                )
            }

            is Config.Sandbox -> {
                FeatureModuleLoader.ensureLoaded(
                    "sandbox",
                    sandboxFeatureModules
                )
                RootComponent.Child.SandboxChild(sandboxComponent(componentContext))
            }

            is Config.SupportWebView -> {
                FeatureModuleLoader.ensureLoaded(
                    "supportWebView",
                    supportWebViewFeatureModules
                )
                RootComponent.Child.SupportWebViewChild(supportWebViewComponent(componentContext))
            }

            is Config.StoreTeam -> {
                FeatureModuleLoader.ensureLoaded(
                    "storeTeam",
                    storeTeamFeatureModules
                )
                RootComponent.Child.StoreTeamChild(storeTeamComponent(componentContext))
            }

            is Config.Analytics -> RootComponent.Child.Analytics(
                analyticsRootComponent(
                    componentContext,
                    config
                )
            )

            is Config.Sap -> {
                FeatureModuleLoader.ensureLoaded(
                    "sap",
                    sapFeatureModules
                )
                // The Sap config carries either a route or a deeplink, and the helper picks the
                // matching constructor.
                RootComponent.Child.Sap(servicesAndPowersRootComponent(componentContext, config))
            }

            is Config.TaskManager -> {
                FeatureModuleLoader.ensureLoaded(
                    "taskManager",
                    taskManagerFeatureModules
                )
                // TaskManager is loaded here as well as by ReMain, so either screen can be created
                // first.
                RootComponent.Child.TaskManager(taskManagerRootComponent(componentContext, config))
            }

            is Config.HealthMetrics -> {
                FeatureModuleLoader.ensureLoaded(
                    "healthMetrics",
                    healthMetricsFeatureModules
                )
                RootComponent.Child.HealthMetrics(
                    healthMetricsRootComponent(
                        componentContext,
                        config
                    )
                )
            }

            is Config.Demo -> {
                FeatureModuleLoader.ensureLoaded(
                    "demo",
                    demoFeatureModules
                )
                RootComponent.Child.DemoChild(demoRootComponent(componentContext, config))
            }

            is Config.AiChatOnboarding -> {
                FeatureModuleLoader.ensureLoaded(
                    "aiChat",
                    aiChatFeatureModules
                )
                RootComponent.Child.AiChatOnboarding(
                    aiChatRootComponent(
                        componentContext,
                        config
                    )
                )
            }

            is Config.Profile -> {
                FeatureModuleLoader.ensureLoaded(
                    "profile",
                    profileFeatureModules
                )
                // Profile's camera and settings actions go through rootNavigation, while back and
                // ideas use the local stack.
                RootComponent.Child.Profile(profileComponent(componentContext))
            }

            is Config.Photo -> RootComponent.Child.TakePhoto(photoComponent(config, componentContext))

            is Config.Employee -> {
                FeatureModuleLoader.ensureLoaded(
                    "employee",
                    employeeFeatureModules
                )
                // Employee loads its module before construction. Back returns through
                // onBackClicked.
                RootComponent.Child.Employee(employeeComponent(config, componentContext))
            }

            is Config.NotificationsList -> RootComponent.Child.NotificationsChild(
                notificationsRootComponent(componentContext,config.deeplink)
            )

            is Config.Schedule -> RootComponent.Child.Schedule(
                scheduleComponent(componentContext, config.employeeId)
            )

            is Config.ForceUpdate -> RootComponent.Child.ForceUpdate(
                forceUpdateComponent(componentContext, config.info)
            )

            is Config.PdfViewer -> RootComponent.Child.PdfViewerChild(
                pdfViewerComponent(componentContext, config)
            )

            is Config.PhotosViewer -> RootComponent.Child.PhotosViewerChild(
                photosViewerComponent(componentContext, config)
            )

            is Config.PrintPriceTag -> RootComponent.Child.PrintQueueChild(
                printQueueRootComponent(config, componentContext)
            )

            is Config.BasketProducts -> {
                FeatureModuleLoader.ensureLoaded(
                    "basketProducts",
                    basketProductsFeatureModules
                )
                RootComponent.Child.BasketProducts(basketProductsRootComponent(componentContext))
            }

            is Config.OrangeLinkQrCodeScanner -> RootComponent.Child.OrangeLinkQrCodeChild(
                linkQrCodeScannerComponent(componentContext, config)
            )

            is Config.OrangeReferralDetails -> RootComponent.Child.OrangeReferralDetailsChild(
                orangeReferralDetailsComponent(componentContext)
            )

            is Config.ProfileSettings -> {
                FeatureModuleLoader.ensureLoaded(
                    "profileSettings",
                    profileSettingsFeatureModules
                )
                RootComponent.Child.ProfileSettingsChild(
                    profileSettingsComponent(config, componentContext)
                )
            }

            is Config.AllProcesses -> {
                // Lazy-load: AllProcesses feature загружается только при открытии этого экрана.
                FeatureModuleLoader.ensureLoaded(
                    "allProcesses",
                    allProcessesFeatureModules
                )
                RootComponent.Child.AllProcesses(processesComponent(componentContext))
            }

            is Config.Mgk -> {
                FeatureModuleLoader.ensureLoaded(
                    "mgk",
                    mgkFeatureModules
                )
                RootComponent.Child.MgkChild(mgkRootComponent(componentContext, config))
            }

            is Config.InnerMarking -> {
                FeatureModuleLoader.ensureLoaded(
                    "innerMarking",
                    innerMarkingFeatureModules
                )
                RootComponent.Child.InnerMarking(innerMarking(componentContext))
            }

            is Config.FivePost -> {
                FeatureModuleLoader.ensureLoaded(
                    "fivePost",
                    fivePostFeatureModules
                )
                RootComponent.Child.FivePost(fivePostRootComponent(componentContext))
            }

            is Config.PrintV2Settings -> {
            // PrintV2Settings feature загружается только когда пользователь
            // зашёл на соответствующий экран.
            FeatureModuleLoader.ensureLoaded(
                "printV2Settings",
                printV2SettingsFeatureModules
            )
            RootComponent.Child.PrintV2Settings(printV2Settings(componentContext))
            }
        }
    }

    /**
     * Маппинг [config] на соответствующий [RootComponent.BottomSheetChild]
     */
    private fun createBottomSheetChild(
        config: BottomSheetConfig,
        componentContext: ComponentContext
    ): RootComponent.BottomSheetChild {
        // Builds the component for the single open sheet. Both sheets close by dismissing the slot
        // rather than touching the main stack.
        return when (config) {
            is BottomSheetConfig.SoftUpdate -> {
                RootComponent.BottomSheetChild.SoftUpdate(
                    DefaultSoftUpdateBottomSheetComponent(
                        componentContext = componentContext,
                        updateInfo = config.info,
                        onDismiss = { bottomSheetNavigation.dismiss() },
                    )
                )
            }

            is BottomSheetConfig.EditShift -> {
                // Close dismisses the sheet. The result callback goes straight to the component,
                // so reporting a result and closing are separate steps decided by that component.
                RootComponent.BottomSheetChild.EditShift(
                    UnaMigrationDefaultEditShiftComponent(
                        componentContext = componentContext,
                        employeeShift = config.employeeShift,
                        onRoute = { route ->
                            when (route) {
                                UnaMigrationEditShiftComponent.Route.Close -> {
                                    bottomSheetNavigation.dismiss()
                                }
                            }
                        },
                        onResult = config.onResult
                    )
                )
            }
        }
    }

    /**
     * ShowToken pushes TokensInfo on the local stack, while the common scanner opens through
     * rootNavigation as a task manager route.
     */
    private fun mainComponent(componentContext: ComponentContext): DefaultMainComponent {
        return DefaultMainComponent(
            componentContext = componentContext,
            onRoute = { route ->
                when (route) {
                    MainComponent.Route.NavigateCommonScanner -> {
                        rootNavigation.navigateToTaskManager(route = TaskManagerRoute.CommonScanner)
                    }

                    MainComponent.Route.ShowToken -> {
                        navigation.push(Config.TokensInfo)
                    }
                }
            }
        )
    }

    /**
     * ReMain gets no route callback here, so any navigation it does goes through other means.
     */
    private fun reMainComponent(componentContext: ComponentContext): DefaultReMainScreenComponent {
        return DefaultReMainScreenComponent(
            componentContext = componentContext,
        )
    }

    /**
     * Maps each splash outcome to a destination. Only the configuration-complete route wraps its
     * call in launch. Deauthorization and errors both end on the lock screen with different
     * reasons.
     */
    private fun splashComponent(componentContext: ComponentContext): DefaultSplashComponent {
        return DefaultSplashComponent(
            componentContext = componentContext,
            onRoute = { route ->
                when (route) {
                    SplashComponent.Route.ConfigurationLoadingComplete ->
                        launch {
                            rootNavigation.navigateToHomeScreen()
                        }

                    SplashComponent.Route.ShouldOpenOnboarding ->
                        rootNavigation.navigateToOnboardingScreen()

                    SplashComponent.Route.NeedAuthorization ->
                        rootNavigation.navigateToAuthScreen()

                    SplashComponent.Route.DemoInitial ->
                        rootNavigation.navigateToDemo(route = DemoRoute.Initial)

                    SplashComponent.Route.DemoHome ->
                        rootNavigation.navigateToDemo(route = DemoRoute.Home)

                    // Deauthorization shows the lock screen, whose action button then pushes Auth.
                    SplashComponent.Route.Deauthorized ->
                        rootNavigation.navigateToLockScreen(reason = LockReason.Deauth)

                    is SplashComponent.Route.Error ->
                        rootNavigation.navigateToLockScreen(
                            reason = LockReason.SplashError(throwableMessage = route.throwable.message)
                        )
                }
            }
        )
    }

    /**
     * Finishing onboarding resets the stack to Splash, so the splash flow runs again and picks the
     * next screen.
     */
    private fun onboardingComponent(componentContext: ComponentContext): DefaultOnboardingComponent =
        DefaultOnboardingComponent(componentContext) { route ->
            when (route) {
                OnboardingComponent.Route.Finished -> launch {
                    navigation.replaceAll(Config.Splash)
                }
            }
        }

    /**
     * The debug menu's only callback is a plain pop.
     */
    private fun debugMenuComponent(componentContext: ComponentContext): DefaultDebugMenuComponent =
        DefaultDebugMenuComponent(componentContext, navigation::pop)

    /**
     * A SplashError retry resets to Splash and drops the lock screen. For Deauth and AuthError,
     * Auth is pushed on top, so the lock screen stays beneath it.
     */
    private fun lockComponent(componentContext: ComponentContext, reason: LockReason): DefaultLockComponent =
        DefaultLockComponent(componentContext, reason) { route ->
            when (route) {
                LockComponent.Route.ActionButtonClicked -> when (reason) {
                    is LockReason.SplashError -> navigation.replaceAll(Config.Splash)
                    is LockReason.Deauth, is LockReason.AuthError -> navigation.push(Config.Auth)
                }
            }
        }

    /**
     * Leaving the VPN lock pops it, returning to the screen below.
     */
    private fun vpnLockComponent(componentContext: ComponentContext): DefaultVpnLockComponent =
        DefaultVpnLockComponent(componentContext) {
            navigation.pop()
        }

    /**
     * Finished authorization restarts at Splash rather than going home directly, so the splash
     * checks run again. Auth errors show the lock screen with the error message, which may be
     * null.
     */
    private fun authComponent(componentContext: ComponentContext): DefaultAuthComponent =
        DefaultAuthComponent(componentContext) { route ->
            when (route) {
                AuthComponent.Route.AuthorizationFinished -> launch {
                    navigation.replaceAll(Config.Splash)
                }

                AuthComponent.Route.ShouldOpenOnboarding -> rootNavigation.navigateToOnboardingScreen()

                is AuthComponent.Route.Error -> rootNavigation.navigateToLockScreen(
                    LockReason.AuthError(route.throwable.message),
                )
            }
        }

    /**
     * Back from token info pops to the screen that pushed it, usually Main via ShowToken.
     */
    private fun tokensInfoComponent(componentContext: ComponentContext): DefaultTokensInfoComponent =
        DefaultTokensInfoComponent(componentContext) {
            navigation.pop()
        }

    /**
     * ASUZ reports only Back, which pops.
     */
    private fun asuzComponent(componentContext: ComponentContext): DefaultAsuzScreenComponent =
        DefaultAsuzScreenComponent(componentContext) { route ->
            when (route) {
                AsuzScreenComponent.Route.Back -> navigation.pop()
            }
        }

    /**
     * The portal id is supplied by the caller. Back pops like the other feature roots.
     */
    private fun webPortalComponent(
        componentContext: ComponentContext,
        webPortalId: WebPortalId,
    ): DefaultWebPortalComponent =
        DefaultWebPortalComponent(componentContext, webPortalId) { route ->
            when (route) {
                WebPortalComponent.Route.Back -> navigation.pop()
            }
        }

    /**
     * Opening a team member's profile pushes Employee with that member's id on top of StoreTeam.
     */
    private fun storeTeamComponent(componentContext: ComponentContext): DefaultStoreTeamComponent =
        DefaultStoreTeamComponent(componentContext) {
            when (it) {
                is StoreTeamComponent.Route.Back -> navigation.pop()
                is StoreTeamComponent.Route.Profile -> navigation.push(Config.Employee(it.id))
            }
        }

    /**
     * The sandbox screen gets no callbacks, so it cannot navigate back through this class.
     */
    private fun sandboxComponent(componentContext: ComponentContext): DefaultSampleComponent =
        DefaultSampleComponent(componentContext)

    /**
     * Both variants get the same pop-on-back, and the config variant only chooses the constructor
     * argument.
     */
    private fun analyticsRootComponent(
        componentContext: ComponentContext,
        config: Config.Analytics,
    ): AnalyticsRootComponent = when (config) {
        is Config.Analytics.Route -> DefaultAnalyticsRootComponent(componentContext, config.route) {
            navigation.pop()
        }

        is Config.Analytics.Deeplink -> DefaultAnalyticsRootComponent(componentContext, config.deeplink) {
            navigation.pop()
        }
    }

    /**
     * Passes the config's route and pops on back.
     */
    private fun aiChatRootComponent(
        componentContext: ComponentContext,
        config: Config.AiChatOnboarding,
    ): DefaultAiChatRootComponent =
        DefaultAiChatRootComponent(componentContext, config.route) {
            navigation.pop()
        }

    /**
     * OpenCamera asks for a single back-camera photo and relays the photos to the route's own
     * callback. QRPrintConfirmationMessage is deliberately a no-op here. OpenIdeas is the only
     * route pushed directly on the local stack.
     */
    private fun profileComponent(componentContext: ComponentContext): DefaultProfileComponent =
        DefaultProfileComponent(componentContext) { route ->
            when (route) {
                ProfileComponent.Route.Back -> navigation.pop()

                is ProfileComponent.Route.OpenCamera -> rootNavigation.navigateToTakePhoto(
                    isCameraLensBack = true,
                    isMultiPhoto = false,
                    onResult = { photos ->
                        route.onResult(photos)
                    },
                )

                ProfileComponent.Route.OpenSettings -> rootNavigation.navigateToProfileSettings()

                ProfileComponent.Route.OpenIdeas -> navigation.push(Config.IdeasChampionship)

                is ProfileComponent.Route.OpenSchedule -> rootNavigation.navigateToSchedule(route.employeeId)

                is ProfileComponent.Route.QRPrintConfirmationMessage -> Unit

                ProfileComponent.Route.OpenIntroductoryTask -> rootNavigation.navigateToTaskManager(
                    TaskManagerRoute.IntroductoryTaskList,
                )
            }
        }

    /**
     * Note the argument order: the employee id comes before the context. Back pops.
     */
    private fun scheduleComponent(
        componentContext: ComponentContext,
        employeeId: Int,
    ): ScheduleComponent.DefaultScheduleComponent =
        ScheduleComponent.DefaultScheduleComponent(employeeId, componentContext) { route ->
            when (route) {
                ScheduleComponent.Route.Back -> navigation.pop()
            }
        }

    /**
     * The support web view receives no navigation callback.
     */
    private fun supportWebViewComponent(componentContext: ComponentContext): DefaultWebViewComponent =
        DefaultWebViewComponent(componentContext)

    /**
     * Same shape as analyticsRootComponent. The config variant chooses the constructor argument,
     * and both pop on back.
     */
    private fun healthMetricsRootComponent(
        componentContext: ComponentContext,
        config: Config.HealthMetrics,
    ): HealthMetricsRootComponent = when (config) {
        is Config.HealthMetrics.Route -> DefaultHealthMetricsRootComponent(componentContext, config.route) {
            navigation.pop()
        }

        is Config.HealthMetrics.Deeplink -> DefaultHealthMetricsRootComponent(componentContext, config.deeplink) {
            navigation.pop()
        }
    }

    /**
     * Chooses the route or deeplink constructor, and both pop on back.
     */
    private fun servicesAndPowersRootComponent(
        componentContext: ComponentContext,
        config: Config.Sap,
    ): SapRootComponent = when (config) {
        is Config.Sap.Route -> DefaultSapRootComponent(componentContext, config.route) {
            navigation.pop()
        }

        is Config.Sap.Deeplink -> DefaultSapRootComponent(componentContext, config.deeplink) {
            navigation.pop()
        }
    }

    internal fun servicesAndPowersRootComponentBack(component: DefaultRootComponent) {
        component.navigation.pop()
    }

    /**
     * Chooses between the route and deeplink constructors by config variant, and both pop the root
     * stack on back.
     */
    private fun taskManagerRootComponent(componentContext: ComponentContext, config: Config.TaskManager): TaskManagerRootComponent {
        return when (config) {
            is Config.TaskManager.Route -> {
                DefaultTaskManagerRootComponent(
                    componentContext = componentContext,
                    route = config.route,
                    onBack = {
                        navigation.pop()
                    }
                )
            }

            is Config.TaskManager.Deeplink -> {
                DefaultTaskManagerRootComponent(
                    componentContext = componentContext,
                    deeplink = config.deeplink,
                    onBack = {
                        navigation.pop()
                    }
                )
            }
        }
    }

    /**
     * Only the route is passed. No back callback is given.
     */
    private fun demoRootComponent(componentContext: ComponentContext, config: Config.Demo): DefaultDemoRootComponent {
        return DefaultDemoRootComponent(
            componentContext = componentContext,
            route = config.route
        )
    }

    /**
     * Plain Back pops without a result. BackWithResult passes the result to config.onResult in the
     * pop completion callback, so it runs after the stack change.
     */
    private fun photoComponent(config: Config.Photo, componentContext: ComponentContext): DefaultTakePhotoRootComponent {
        return DefaultTakePhotoRootComponent(
            componentContext = componentContext,
            params = config.params,
            onRoute = { route ->
                when (route) {
                    TakePhotoRootComponent.Route.Back -> {
                        navigation.pop()
                    }
                    is TakePhotoRootComponent.Route.BackWithResult -> {
                        // Hands the taken photos back once the photo screen is gone
                        navigation.pop {
                            // The result goes through the callback stored in the config, so it
                            // reaches whoever built that config.
                            config.onResult(route.photos)
                        }
                    }
                }
            }
        )
    }

    /**
     * Back goes through onBackClicked, which is a plain pop.
     */
    private fun employeeComponent(config: Config.Employee, componentContext: ComponentContext): DefaultEmployeeComponent {
        return DefaultEmployeeComponent(
            componentContext = componentContext,
            employeeId = config.employeeId,
            onRoute = {
                when (it) {
                    EmployeeComponent.Route.Back -> onBackClicked()
                }
            }
        )
    }

    /**
     * Back pops the list. Links opened from a notification are handed to ExternalUriHandler rather
     * than pushed here.
     */
    private fun notificationsRootComponent(
        componentContext: ComponentContext,
        deeplink: NotificationsDeeplinkRoute? = null,
    ): DefaultNotificationsRootComponent {
        return DefaultNotificationsRootComponent(
            componentContext = componentContext,
            deeplink = deeplink,
            onBack = {
                navigation.pop()
            },
            onDeeplinkNavigation = { url ->
                ExternalUriHandler.onNewUri(url)
            }
        )
    }

    /**
     * Back pops the basket screen.
     */
    private fun basketProductsRootComponent(componentContext: ComponentContext): DefaultBasketProductsRootComponent {
        return DefaultBasketProductsRootComponent(
            componentContext,
            onBack = {
                navigation.pop()
            }
        )
    }

    /**
     * Passes the nullable linked count through. Back goes through onBackClicked.
     */
    private fun linkQrCodeScannerComponent(
        componentContext: ComponentContext,
        config: Config.OrangeLinkQrCodeScanner
    ): DefaultLinkQrCodeScannerComponent {
        return DefaultLinkQrCodeScannerComponent(
            componentContext = componentContext,
            linkedQrCodesCount = config.linkedQrCodesCount,
            onRoute = { route ->
                when (route) {
                    LinkQrCodeScannerComponent.Route.Back -> onBackClicked()
                }
            }
        )
    }

    /**
     * Back goes through onBackClicked, a plain pop.
     */
    private fun orangeReferralDetailsComponent(componentContext: ComponentContext): DefaultReferralDetailsComponent {
        return DefaultReferralDetailsComponent(componentContext) { route ->
            when (route) {
                ReferralDetailsComponent.Route.Back -> onBackClicked()
            }
        }
    }

    /**
     * Receives no navigation callback from this class, so nothing here removes the update screen
     * from the stack.
     */
    private fun forceUpdateComponent(
        componentContext: ComponentContext,
        forceUpdateInfo: UiForceUpdateInfo,
    ): DefaultForceUpdateScreenComponent {
        return DefaultForceUpdateScreenComponent(
            componentContext = componentContext,
            forceUpdateInfo = forceUpdateInfo,
        )
    }

    /**
     * Passes the config's URI unchanged. Back pops.
     */
    private fun pdfViewerComponent(componentContext: ComponentContext, config: Config.PdfViewer): DefaultPdfViewerComponent {
        return DefaultPdfViewerComponent(
            componentContext = componentContext,
            uri = config.uri,
            onRoute = { route ->
                when (route) {
                    is PdfViewerComponent.Route.Back -> onBackClicked()
                }
            }
        )
    }

    /**
     * Copies the photo array into a list for the viewer and starts at the stored index.
     */
    private fun photosViewerComponent(componentContext: ComponentContext, config: Config.PhotosViewer): DefaultPhotoViewerComponent {
        return DefaultPhotoViewerComponent(
            componentContext = componentContext,
            photos = config.photos.toList(),
            index = config.startPhotoIndex,
            onRoute = { route ->
                when (route) {
                    is PhotoViewerComponent.Route.Back -> onBackClicked()
                }
            }
        )
    }

    /**
     * Builds the feature's own initial config from the price tags alone. Both a print result,
     * whose value is ignored, and back pop this screen.
     */
    private fun printQueueRootComponent(
        config: Config.PrintPriceTag,
        componentContext: ComponentContext,
    ): DefaultPrintPriceTagRootComponent {
        return DefaultPrintPriceTagRootComponent(
            componentContext = componentContext,
            initialConfig = DefaultPrintPriceTagRootComponent.Config.PrintPriceTag(
                params = PrintPriceTagParams(
                    priceTags = config.params.priceTags,
                )
            ),
            onPrintResult = { _ ->
                navigation.pop()
            },
            onBack = {
                navigation.pop()
            }
        )
    }

    /**
     * Back pops the settings root.
     */
    private fun profileSettingsComponent(config: Config.ProfileSettings, componentContext: ComponentContext): UnaMigrationDefaultSettingsRootComponent {
        return UnaMigrationDefaultSettingsRootComponent(
            componentContext = componentContext,
            onBack = {
                navigation.pop()
            }
        )
    }

    /**
     * Every route except Back opens its target through rootNavigation, mostly as TaskManager
     * routes, plus Sap, basket products and inner marking. Back pops through onBackClicked.
     */
    private fun processesComponent(componentContext: ComponentContext): UnaMigrationDefaultAllProcessesComponent {
        return UnaMigrationDefaultAllProcessesComponent(
            componentContext = componentContext,
            onRoute = { route ->
                when (route) {
                    UnaMigrationAllProcessesComponent.Route.Back -> onBackClicked()

                    UnaMigrationAllProcessesComponent.Route.PlanogramList -> {
                        rootNavigation.navigateToTaskManager(TaskManagerRoute.ProcessesPlanogram)
                    }

                    UnaMigrationAllProcessesComponent.Route.PriceTagsVerification -> {
                        rootNavigation.navigateToTaskManager(TaskManagerRoute.PriceTagsVerification)
                    }

                    UnaMigrationAllProcessesComponent.Route.PromoCalendar -> {
                        rootNavigation.navigateToTaskManager(TaskManagerRoute.PromoCalendar)
                    }

                    UnaMigrationAllProcessesComponent.Route.BasketProducts -> {
                        rootNavigation.navigateToBasketProducts()
                    }

                    UnaMigrationAllProcessesComponent.Route.WriteOffGk -> {
                        rootNavigation.navigateToTaskManager(TaskManagerRoute.WriteOff)
                    }

                    UnaMigrationAllProcessesComponent.Route.Markdown -> {
                        rootNavigation.navigateToTaskManager(TaskManagerRoute.Markdown)
                    }

                    UnaMigrationAllProcessesComponent.Route.CheckExpirationDates -> {
                        rootNavigation.navigateToTaskManager(TaskManagerRoute.ExpirationDates)
                    }

                    UnaMigrationAllProcessesComponent.Route.Manufacture -> {
                        rootNavigation.navigateToTaskManager(TaskManagerRoute.Manufacture)
                    }

                    UnaMigrationAllProcessesComponent.Route.ShopEquipmentRegistry -> {
                        rootNavigation.navigateToServicesAndPowers(SapRoute.EquipmentList)
                    }

                    UnaMigrationAllProcessesComponent.Route.PostProducts -> {
                        rootNavigation.navigateToTaskManager(TaskManagerRoute.Layout)
                    }

                    UnaMigrationAllProcessesComponent.Route.Acceptance -> {
                        rootNavigation.navigateToTaskManager(TaskManagerRoute.Acceptance)
                    }

                    UnaMigrationAllProcessesComponent.Route.InnerMarking -> {
                        rootNavigation.navigateToInnerMarking()
                    }

                    UnaMigrationAllProcessesComponent.Route.MarkdownIndigo -> {
                        rootNavigation.navigateToTaskManager(TaskManagerRoute.MarkdownIndigo)
                    }

                    UnaMigrationAllProcessesComponent.Route.MarkingCheck -> {
                        rootNavigation.navigateToTaskManager(TaskManagerRoute.MarkingCheck)
                    }

                    UnaMigrationAllProcessesComponent.Route.ActsDisagreements -> {
                        rootNavigation.navigateToTaskManager(TaskManagerRoute.ActsDisagreement)
                    }

                    // Seal control reuses the Sealing route with isMain set, not a separate
                    // route.
                    UnaMigrationAllProcessesComponent.Route.SealControl -> {
                        rootNavigation.navigateToTaskManager(TaskManagerRoute.Sealing(isMain = true))
                    }
                }
            }
        )
    }

    /**
     * Back goes through onBackClicked.
     */
    private fun innerMarking(componentContext: ComponentContext): DefaultInnerMarkingRootComponent {
        return DefaultInnerMarkingRootComponent(
            componentContext = componentContext,
            onBack = {
                onBackClicked()
            }
        )
    }

    /**
     * Back pops the root stack.
     */
    private fun fivePostRootComponent(componentContext: ComponentContext): FivePostRootComponent {
        return FivePostRootComponent(
            componentContext = componentContext,
            onBack = {
                navigation.pop()
            }
        )
    }

    // Delivers the result at most once, and only after the pop has succeeded.
    private fun createMgkResultHandler(
        pop: (callback: (Boolean) -> Unit) -> Unit,
        onResult: (MgkResult) -> Unit,
    ): (MgkResult) -> Unit {
        // Captured by the returned lambda, so it is per handler and shared across all its calls.
        // It is set before popping, so a second result arriving while the pop is in progress is
        // ignored. If the pop reports false, for instance when the stack has only one entry, the
        // result is dropped and later results are ignored too. For results A then B with a
        // successful pop, only A is delivered.
        var isResultConsumed = false
        return { result ->
            if (!isResultConsumed) {
                isResultConsumed = true
                // onResult runs in the pop's completion callback, after the MGK screen has left
                // the stack.
                pop { isPopped ->
                    if (isPopped) {
                        onResult(result)
                    }
                }
            }
        }
    }

    /**
     * The deeplink variant has no result path and only pops on back. The route variant also gets a
     * one-shot handler that pops and then forwards the result to config.onResult.
     */
    private fun mgkRootComponent(
        componentContext: ComponentContext,
        config: Config.Mgk,
    ): MgkRootComponent {
        return when (config) {
            is Config.Mgk.Deeplink -> DefaultMgkRootComponent(
                componentContext = componentContext,
                deeplink = config.deeplink,
                onBack = { navigation.pop() },
            )

            is Config.Mgk.Route -> {
                DefaultMgkRootComponent(
                    componentContext = componentContext,
                    route = config.route,
                    onBack = { navigation.pop() },
                    onResult = createMgkResultHandler(
                        pop = { callback -> navigation.pop { success -> callback(success) } },
                        onResult = config.onResult
                    )
                )
            }
        }
    }

    /**
     * Back goes through onBackClicked.
     */
    private fun printV2Settings(componentContext: ComponentContext): DefaultPrintSettingsComponent {
        return DefaultPrintSettingsComponent(
            componentContext = componentContext,
            onRoute = { route ->
                when (route) {
                    PrintSettingsComponent.Route.Back -> onBackClicked()
                }
            }
        )
    }

    /**
     * Pops down to the given index, keeping that entry as the new top. An index of 0 keeps only
     * the bottom configuration.
     */
    override fun onBackClicked(toIndex: Int) = navigation.popTo(toIndex)
    /**
     * Decompose's pop leaves a single-entry stack unchanged, so back on the only screen does
     * nothing here.
     */
    override fun onBackClicked() = navigation.pop()

    /**
     * Keeps the inherited handling and additionally logs the throwable at error level.
     */
    override fun onCoroutineException(throwable: Throwable) {
        super.onCoroutineException(throwable)
        Logger.e(throwable) { "Coroutine failed with exception" }
    }
}
