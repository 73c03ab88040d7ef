/*
 * Defines the root component and the closed, serializable set of screen configurations it can
 * describe. The component takes its ComponentContext members by delegation and declares no state
 * or behaviour of its own.
 */
package ru.x5.dalnetra.aura.app.components.root.presentation.component

import com.arkivanov.decompose.ComponentContext
import kotlinx.serialization.Serializable
import ru.x5.dalnetra.aura.common.deeplink.routes.AnalyticsHealthMetricDeeplinkRoute
import ru.x5.dalnetra.aura.common.features.forceupdate.presentation.model.UiForceUpdateInfo
import ru.x5.dalnetra.aura.common.navigation.demo.DemoRoute
import ru.x5.dalnetra.platform.core.ui.decompose.utils.CoroutineScopeComponent

/**
 * Every ComponentContext member is forwarded to the context passed in.
 */
class DefaultRootComponent(
    componentContext: ComponentContext,
) :
    RootComponent,
    CoroutineScopeComponent,
    ComponentContext by componentContext {

    @Serializable
    sealed interface Config {
        /**
         * A plain class rather than a data class, so two Demo configs with equal routes are still
         * unequal.
         */
        @Serializable
        class Demo(val route: DemoRoute) : Config

        @Serializable
        data object FivePost : Config

        @Serializable
        data class ForceUpdate(val info: UiForceUpdateInfo) : Config

        @Serializable
        data class Employee(val employeeId: Long) : Config

        /**
         * A nested sealed level groups the health metrics entries, so a branch can match all of
         * them at once.
         */
        @Serializable
        sealed interface HealthMetrics : Config {
            @Serializable
            data class Deeplink(val deeplink: AnalyticsHealthMetricDeeplinkRoute) : HealthMetrics
        }
    }

}
