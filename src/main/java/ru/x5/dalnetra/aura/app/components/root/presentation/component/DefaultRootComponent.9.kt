/*
 * Defines a root component that forwards its ComponentContext members to the given context by
 * delegation, keeps injected services as private fields, and declares a sealed, serializable
 * Config hierarchy listing the states the root can represent.
 */
package ru.x5.dalnetra.aura.app.components.root.presentation.component

import com.arkivanov.decompose.ComponentContext
import kotlinx.serialization.Serializable
import ru.x5.dalnetra.aura.common.deeplink.routes.AnalyticsHealthMetricDeeplinkRoute
import ru.x5.dalnetra.aura.common.navigation.lock.LockReason
import ru.x5.dalnetra.aura.common.navigation.storeHealth.HealthMetricsRoute
import ru.x5.dalnetra.platform.core.ui.decompose.utils.CoroutineScopeComponent

internal class DefaultRootComponent(
    componentContext: ComponentContext,
    private val deatLockSDK: DeatLockSDK,
    private val idleTrackManager: IdleTrackManager,
    private val dispatchersProvider: DispatchersProvider,
    private val componentsProvider: ComponentsProvider,
    private val deepLinkRepository: DeepLinkRepository,
    private val intentsSender: IntentSender,
) : ComponentContext by componentContext, RootComponent, CoroutineScopeComponent {
    @Serializable
    sealed interface Config {

        @Serializable
        data object InnerMarking : Config

        @Serializable
        data class Lock(
            val reason: LockReason,
        ) : Config

        @Serializable
        data object Main : Config

        /**
         * HealthMetrics has two cases: one holding a deeplink route and one holding a
         * HealthMetricsRoute.
         */
        @Serializable
        sealed interface HealthMetrics : Config {
            @Serializable
            data class Deeplink(val deeplink: AnalyticsHealthMetricDeeplinkRoute) : HealthMetrics
            @Serializable
            data class Route(val route: HealthMetricsRoute) : HealthMetrics
        }

        @Serializable
        data object IdeasChampionship : Config
    }

}
