package ru.x5.dalnetra.aura.app.components.root.presentation.component

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.router.stack.StackNavigation
import com.arkivanov.decompose.router.stack.pop
import com.arkivanov.decompose.router.stack.push
import com.arkivanov.decompose.router.stack.replaceAll
import kotlinx.coroutines.launch
import ru.x5.aura.sandbox.features.sample.presentation.components.DefaultSampleComponent
import ru.x5.aura.support.features.aichat.presentation.components.root.DefaultAiChatRootComponent
import ru.x5.aura.support.features.webview.presentation.components.DefaultWebViewComponent
import ru.x5.dalnetra.analytics.health.presentation.rootComponent.DefaultHealthMetricsRootComponent
import ru.x5.dalnetra.analytics.health.presentation.rootComponent.HealthMetricsRootComponent
import ru.x5.dalnetra.aura.app.components.token.DefaultTokensInfoComponent
import ru.x5.dalnetra.aura.common.features.webPortal.domain.model.WebPortalId
import ru.x5.dalnetra.aura.common.features.webPortal.presentation.components.DefaultWebPortalComponent
import ru.x5.dalnetra.aura.common.features.webPortal.presentation.components.WebPortalComponent
import ru.x5.dalnetra.aura.common.navigation.RootNavigation
import ru.x5.dalnetra.aura.common.navigation.lock.LockReason
import ru.x5.dalnetra.aura.common.navigation.taskManager.TaskManagerRoute
import ru.x5.dalnetra.aura.features.asuz.presentation.components.AsuzScreenComponent
import ru.x5.dalnetra.aura.features.asuz.presentation.components.DefaultAsuzScreenComponent
import ru.x5.dalnetra.aura.features.storeTeam.presentation.components.DefaultStoreTeamComponent
import ru.x5.dalnetra.aura.features.storeTeam.presentation.components.StoreTeamComponent
import ru.x5.dalnetra.aura.sap.root.components.DefaultSapRootComponent
import ru.x5.dalnetra.aura.sap.root.components.SapRootComponent
import ru.x5.dalnetra.features.auth.presentation.components.AuthComponent
import ru.x5.dalnetra.features.auth.presentation.components.DefaultAuthComponent
import ru.x5.dalnetra.features.debugMenu.presentation.components.debugMenu.DefaultDebugMenuComponent
import ru.x5.dalnetra.features.lock.presentation.components.DefaultLockComponent
import ru.x5.dalnetra.features.lock.presentation.components.LockComponent
import ru.x5.dalnetra.features.onboarding.presentation.components.DefaultOnboardingComponent
import ru.x5.dalnetra.features.onboarding.presentation.components.OnboardingComponent
import ru.x5.dalnetra.features.schedule.presentation.components.ScheduleComponent
import ru.x5.dalnetra.features.vpnLock.presentation.components.screen.DefaultVpnLockComponent
import ru.x5.dalnetra.platform.core.ui.decompose.utils.CoroutineScopeComponent
import ru.x5.dalnetra.profile.presentation.components.DefaultProfileComponent
import ru.x5.dalnetra.profile.presentation.components.ProfileComponent
import ru.x5.dalnetra.reporting.presentation.components.root.AnalyticsRootComponent
import ru.x5.dalnetra.reporting.presentation.components.root.DefaultAnalyticsRootComponent

// Builds the child components of the root stack and wires their routes to navigation.
class DefaultRootComponent(
    componentContext: AuraComponentContext,
    private val rootNavigation: RootNavigation,
) : RootComponent, CoroutineScopeComponent by componentContext,
    ComponentContext by componentContext {

    /**
     * Local stack of Config entries. The child factories below pop, push onto or replace this
     * stack.
     */
    private val navigation = StackNavigation<Config>()

    private fun onboardingComponent(componentContext: ComponentContext): DefaultOnboardingComponent =
        DefaultOnboardingComponent(componentContext) { route ->
            when (route) {
                // Replaces the whole stack with Splash, so Back cannot return to onboarding.
                // Unlike the pop routes, the reset runs in a coroutine launched on this
                // component's scope, not directly in the callback.
                OnboardingComponent.Route.Finished -> launch {
                    navigation.replaceAll(Config.Splash)
                }
            }
        }

    /**
     * The back action is a reference to pop, so closing the menu removes only the top entry.
     */
    private fun debugMenuComponent(componentContext: ComponentContext): DefaultDebugMenuComponent =
        DefaultDebugMenuComponent(componentContext, navigation::pop)

    private fun lockComponent(componentContext: ComponentContext, reason: LockReason): DefaultLockComponent =
        DefaultLockComponent(componentContext, reason) { route ->
            when (route) {
                // The button's effect depends on why the lock was shown. A splash failure clears
                // the stack and restarts from Splash. Deauth and auth errors push Auth on top,
                // leaving the lock screen beneath it.
                LockComponent.Route.ActionButtonClicked -> when (reason) {
                    is LockReason.SplashError -> navigation.replaceAll(Config.Splash)
                    is LockReason.Deauth, is LockReason.AuthError -> navigation.push(Config.Auth)
                }
            }
        }

    /**
     * Any route from the VPN lock screen pops it. The route value is not inspected.
     */
    private fun vpnLockComponent(componentContext: ComponentContext): DefaultVpnLockComponent =
        DefaultVpnLockComponent(componentContext) {
            navigation.pop()
        }

    private fun authComponent(componentContext: ComponentContext): DefaultAuthComponent =
        DefaultAuthComponent(componentContext) { route ->
            when (route) {
                // Same reset as finished onboarding: the stack becomes just Splash, dropping Auth
                // and anything under it, inside a launched coroutine.
                AuthComponent.Route.AuthorizationFinished -> launch {
                    navigation.replaceAll(Config.Splash)
                }

                // These two routes go through rootNavigation, not the local stack.
                AuthComponent.Route.ShouldOpenOnboarding -> rootNavigation.navigateToOnboardingScreen()

                is AuthComponent.Route.Error -> rootNavigation.navigateToLockScreen(
                    LockReason.AuthError(route.throwable.message),
                )
            }
        }

    /**
     * Any route from this screen pops it. The route value is not inspected.
     */
    private fun tokensInfoComponent(componentContext: ComponentContext): DefaultTokensInfoComponent =
        DefaultTokensInfoComponent(componentContext) {
            navigation.pop()
        }

    private fun asuzComponent(componentContext: ComponentContext): DefaultAsuzScreenComponent =
        DefaultAsuzScreenComponent(componentContext) { route ->
            when (route) {
                AsuzScreenComponent.Route.Back -> navigation.pop()
            }
        }

    private fun webPortalComponent(
        componentContext: ComponentContext,
        webPortalId: WebPortalId,
    ): DefaultWebPortalComponent =
        DefaultWebPortalComponent(componentContext, webPortalId) { route ->
            when (route) {
                WebPortalComponent.Route.Back -> navigation.pop()
            }
        }

    private fun storeTeamComponent(componentContext: ComponentContext): DefaultStoreTeamComponent =
        DefaultStoreTeamComponent(componentContext) {
            // Profile pushes an Employee entry for the given id on top of the team screen. Popping
            // that entry returns here.
            when (it) {
                is StoreTeamComponent.Route.Back -> navigation.pop()
                is StoreTeamComponent.Route.Profile -> navigation.push(Config.Employee(it.id))
            }
        }

    /**
     * Created with the context only, so no route from it changes the stack.
     */
    private fun sandboxComponent(componentContext: ComponentContext): DefaultSampleComponent =
        DefaultSampleComponent(componentContext)

    /**
     * Both variants build the same component, from either a route or a deeplink. Either way,
     * closing it pops only the top entry.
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
     * Only the route from the config is passed on. Closing pops the top entry.
     */
    private fun aiChatRootComponent(
        componentContext: ComponentContext,
        config: Config.AiChatOnboarding,
    ): DefaultAiChatRootComponent =
        DefaultAiChatRootComponent(componentContext, config.route) {
            navigation.pop()
        }

    private fun profileComponent(componentContext: ComponentContext): DefaultProfileComponent =
        DefaultProfileComponent(componentContext) { route ->
            when (route) {
                ProfileComponent.Route.Back -> navigation.pop()

                is ProfileComponent.Route.OpenCamera -> rootNavigation.navigateToTakePhoto(
                    canPickFromGallery = true,
                    isSelfie = false,
                    onResult = { photos ->
                        route.onResult(photos)
                    },
                )

                ProfileComponent.Route.OpenSettings -> rootNavigation.navigateToProfileSettings()

                // Pushed onto the local stack, so Profile stays underneath.
                ProfileComponent.Route.OpenIdeas -> navigation.push(Config.IdeasChampionship)

                is ProfileComponent.Route.OpenSchedule -> rootNavigation.navigateToSchedule(route.employeeId)

                is ProfileComponent.Route.QRPrintConfirmationMessage -> Unit

                // Opens the introductory task list through rootNavigation, not the local stack.
                ProfileComponent.Route.OpenIntroductoryTask -> rootNavigation.navigateToTaskManager(
                    TaskManagerRoute.IntroductoryTaskList,
                )
            }
        }

    /**
     * This constructor takes employeeId before the context, unlike the other children.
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
     * Created with the context only, so no route from it changes the stack.
     */
    private fun supportWebViewComponent(componentContext: ComponentContext): DefaultWebViewComponent =
        DefaultWebViewComponent(componentContext)

    /**
     * Same pattern as analytics: a route or a deeplink opens the component, and closing pops it.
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
     * Same pattern as analytics: a route or a deeplink opens the component, and closing pops it.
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
}
