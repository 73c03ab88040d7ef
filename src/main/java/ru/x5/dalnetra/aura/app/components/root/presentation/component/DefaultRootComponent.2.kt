package ru.x5.dalnetra.aura.app.components.root.presentation.component

import co.touchlab.kermit.Logger
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.router.stack.StackNavigation
import com.arkivanov.decompose.router.stack.replaceAll
import ru.x5.dalnetra.aura.app.components.root.presentation.deeplink.RootDeeplinkRouter
import ru.x5.dalnetra.aura.common.deeplink.DeeplinkRequest
import ru.x5.dalnetra.aura.common.deeplink.resolveDeeplinkRoute
import ru.x5.dalnetra.aura.common.deeplink.routes.AnalyticsHealthMetricDeeplinkRoute
import ru.x5.dalnetra.aura.common.deeplink.routes.AnalyticsReportingDeeplinkRoute
import ru.x5.dalnetra.aura.common.deeplink.routes.CommunicationInformationDeeplinkRoute
import ru.x5.dalnetra.aura.common.deeplink.routes.DeeplinkRoute
import ru.x5.dalnetra.aura.common.deeplink.routes.MgkDeeplinkRoute
import ru.x5.dalnetra.aura.common.deeplink.routes.NotificationsDeeplinkRoute
import ru.x5.dalnetra.aura.common.deeplink.routes.ServiceAndPowersDeeplinkRoute
import ru.x5.dalnetra.aura.common.deeplink.routes.TaskManagerDeeplinkRoute
import ru.x5.dalnetra.aura.features.common.featureflags.AuraFeatures
import ru.x5.dalnetra.platform.core.ui.decompose.utils.CoroutineScopeComponent

class DefaultRootComponent(
    componentContext: ComponentContext,
) : RootComponent,
    CoroutineScopeComponent,
    ComponentContext by componentContext {

    private val navigation = StackNavigation<Config>()

    internal suspend fun handleDeeplinkNavigation(request: DeeplinkRequest) {
        Logger.d {
            "Handle deeplink: ${request.target.rawUri}, $request"
        }
        when (val route = resolveDeeplinkRoute(request, RootDeeplinkRouter::resolve)) {
            // An unresolved request is only logged and the back stack stays as it is.
            null -> {
                Logger.w {
                    "Deeplink not resolved, nothing to navigate: ${request.target}"
                }
            }
            else -> {
                Logger.d { "Deeplink resolved to route: $route" }
                navigateToDeeplinkRoute(route)
            }
        }
    }

    // Replaces the whole stack with the root screen followed by the route's screens.
    private suspend fun navigateToDeeplinkRoute(route: DeeplinkRoute) {
        // This is used as a value with no else branch, so every DeeplinkRoute subtype needs a case
        // here, and a new route type will not compile until one is added.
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
                // No screen is mapped for this route, so returning here leaves the current stack
                // unchanged instead of resetting it to the root.
                Logger.w { "No navigation target for deeplink route: $route" }
                return
            }
        }
        // The flag is read on every deeplink, so the root screen follows its current value.
        val useReMain = getFeatureFlags().isEnabled(AuraFeatures.UseReMain, false)
        // The root stays at the bottom with the route's screen on top. For example, a
        // notifications link gives [Main, NotificationsList], or [ReMain, NotificationsList] with
        // the flag on.
        navigation.replaceAll(
            if (useReMain) Config.ReMain else Config.Main,
            *deeplinkStack.toTypedArray(),
        )
    }
}
