package ru.x5.dalnetra.aura.app.components.root.presentation.component

import co.touchlab.kermit.Logger
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.childContext
import com.arkivanov.decompose.router.slot.ChildSlot
import com.arkivanov.decompose.router.slot.SlotNavigation
import com.arkivanov.decompose.router.slot.childSlot
import com.arkivanov.decompose.router.stack.ChildStack
import com.arkivanov.decompose.router.stack.StackNavigation
import com.arkivanov.decompose.router.stack.childStack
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
import org.koin.core.component.inject
import org.koin.core.scope.Scope
import ru.x5.aura.common.features.overlayBanner.presentation.component.DefaultOverlayBannerComponent
import ru.x5.aura.common.features.overlayBanner.presentation.component.OverlayBannerComponent
import ru.x5.dalnetra.aura.app.analytics.ConnectivityAnalyticsReporter
import ru.x5.dalnetra.aura.app.analytics.StartupAnalytics
import ru.x5.dalnetra.aura.app.components.root.domain.useCase.ObserveUserAuthenticationStateUseCase
import ru.x5.dalnetra.aura.common.deeplink.DeeplinkRequest
import ru.x5.dalnetra.aura.common.featureflags.FeatureFlags
import ru.x5.dalnetra.aura.common.navigation.RootNavigation
import ru.x5.dalnetra.aura.common.telemetry.trace.StartupMetrics
import ru.x5.dalnetra.aura.feature.unavailable.presentation.components.DefaultUnavailableFunctionalityComponent
import ru.x5.dalnetra.aura.feature.unavailable.presentation.components.UnavailableFunctionalityComponent
import ru.x5.dalnetra.features.debugMenu.presentation.components.debugMenuButton.DebugMenuButtonComponent
import ru.x5.dalnetra.features.debugMenu.presentation.components.debugMenuButton.DefaultDebugMenuButtonComponent
import ru.x5.dalnetra.features.vpnLock.presentation.components.checker.DefaultVpnCheckerComponent
import ru.x5.dalnetra.features.vpnLock.presentation.components.checker.VpnCheckerComponent
import ru.x5.dalnetra.platform.core.ui.decompose.utils.CoroutineScopeComponent
import ru.x5.dalnetra.platform.core.ui.decompose.utils.componentScope
import ru.x5.dalnetra.platform.core.ui.decompose.utils.createCoroutineContext
import ru.x5.dalnetra.platform.core.utils.coroutines.JobReference
import ru.x5.dalnetra.platform.core.utils.coroutines.eagerlyExclusive
import ru.x5.dalnetra.platform.core.utils.coroutines.jobReference
import ru.x5.dalnetra.platform.core.utils.coroutines.launch

class DefaultRootComponent(
    componentContext: ComponentContext,
) : RootComponent, CoroutineScopeComponent, ComponentContext by componentContext {

    override val scope: Scope by componentScope()

    override val coroutineContext: CoroutineContext = createCoroutineContext()

    internal val navigation = StackNavigation<Config>()

    internal val bottomSheetNavigation = SlotNavigation<BottomSheetConfig>()

    /**
     * With handleBackButton, back closes an open sheet before it reaches the stack below.
     */
    override val bottomSheetSlot: Value<ChildSlot<*, RootComponent.BottomSheetChild>> = childSlot(
        source = bottomSheetNavigation,
        serializer = BottomSheetConfig.serializer(),
        handleBackButton = true,
        childFactory = ::bottomSheetChild,
    )

    private val rootNavigation by inject<RootNavigation>()
    private val connectivityReporter by inject<ConnectivityAnalyticsReporter>()
    private val startupAnalytics by inject<StartupAnalytics>()
    private val startupMetrics by inject<StartupMetrics>()
    private val featureFlags by inject<FeatureFlags>()
    private val observeUserAuthenticationStateUseCase by inject<ObserveUserAuthenticationStateUseCase>()

    private val logger = Logger.withTag("RootComponent")

    /**
     * null means no deeplink is waiting to be processed.
     */
    private val pendingDeeplink = MutableStateFlow<DeeplinkRequest?>(null)

    private val observeDeeplinkJob: JobReference<Job> = jobReference()

    /**
     * Splash is the first configuration when no saved state is restored.
     */
    private val _stack: Value<ChildStack<Config, RootComponent.Child>> = childStack(
        source = navigation,
        serializer = Config.serializer(),
        initialConfiguration = Config.Splash,
        handleBackButton = true,
        childFactory = ::child,
    )

    init {
        // These start once, when the component reaches CREATED. The deeplink flow is collected
        // only while the lifecycle stays at least CREATED.
        lifecycle.doOnCreate {
            rootNavigation.attachComponent(this@DefaultRootComponent)
            observeDeeplink()
            connectivityReporter.start(scope = this@DefaultRootComponent)
            startupAnalytics.start(scope = this@DefaultRootComponent)
        }
    }

    override val stack: Value<ChildStack<*, RootComponent.Child>> = _stack

    override val unavailableFunctionalityComponent: UnavailableFunctionalityComponent =
        DefaultUnavailableFunctionalityComponent(
            componentContext = childContext(key = "unavailable"),
        )

    /**
     * Created on first access, so its child context is registered only then. Its key must stay
     * unique among this component's children.
     */
    override val overlayBannerComponent: OverlayBannerComponent by lazy {
        DefaultOverlayBannerComponent(
            componentContext = childContext(key = "KEY_OVERLAY_BANNER"),
        )
    }

    /**
     * Must be declared after _stack, because properties initialise in declaration order and the
     * map below reads _stack.
     */
    override val vpnCheckerComponent: VpnCheckerComponent = DefaultVpnCheckerComponent(
        componentContext = childContext(key = "KEY_VPN_CHECKER"),
        dataFlow = _stack.map { stack ->
            // Явное указание на каких экранах триггерить VpnChecker
            val vpnCheckEnabledOnScreens = listOf(
                Config.Main,
                Config.ReMain,
            )

            // The VPN check stays on while Main or ReMain is anywhere in the stack. Screens pushed
            // on top of them keep it enabled, and it turns off only when neither screen is
            // present.
            val hasVpnCheckInBackStack = stack.backStack.any {
                it.configuration in vpnCheckEnabledOnScreens
            }
            val isActiveScreenVpnChecked = vpnCheckEnabledOnScreens.contains(stack.active.configuration)

            hasVpnCheckInBackStack || isActiveScreenVpnChecked
        },
    )

    override val debugMenuButtonComponent: DebugMenuButtonComponent by lazy {
        DefaultDebugMenuButtonComponent(
            componentContext = childContext(key = "DEBUG_MENU_BUTTON"),
        )
    }

    override fun onDeeplink(request: DeeplinkRequest) {
        // Recorded on arrival, so launch attribution is marked even if the deeplink is never
        // processed because the user never authenticates.
        startupMetrics.markLaunchedByDeeplink(request.target.rawUri)
        // Only the latest request is kept. A newer deeplink replaces an unprocessed older one, and
        // a value equal to the current one is not emitted again by the StateFlow.
        pendingDeeplink.value = request
    }

    private fun observeDeeplink() {
        launch(eagerlyExclusive(observeDeeplinkJob)) {
            // combine emits only after both flows have a value. pendingDeeplink starts at null, so
            // a deeplink that arrives before sign-in is held until the state becomes
            // Authenticated. distinctUntilChanged keeps repeated equal auth states from
            // re-emitting.
            combine(
                observeUserAuthenticationStateUseCase().distinctUntilChanged(),
                pendingDeeplink,
            ) { authenticationState, deeplinkRequest ->
                authenticationState to deeplinkRequest
            }
                .filter { (authenticationState, deeplinkRequestObj) ->
                    // Ждём, пока пользователь не пройдёт авторизацию, и после этого обрабатываем диплинк
                    authenticationState is UserAuthenticationProgressBaseState.Authenticated && deeplinkRequestObj != null
                }
                .onEach { (_, deeplinkRequestObj) ->
                    deeplinkRequestObj ?: return@onEach // Проверяется также через .filter выше, но на всякий случай
                    processDeeplinkRequest(request = deeplinkRequestObj)
                    // Clearing the pending request stops combine from replaying it when the
                    // authentication state emits again. If it stayed set, every later
                    // Authenticated emission would process the same deeplink again.
                    pendingDeeplink.update { null }
                }
                .catch { error ->
                    Logger.w(error) { "Failed to observe deeplink progress" }
                }
                .withLifecycle(lifecycle, Lifecycle.State.CREATED)
                .launchIn(this)
        }
    }
}
