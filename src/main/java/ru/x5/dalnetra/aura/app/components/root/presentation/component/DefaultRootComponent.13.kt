/*
 * Defines a Decompose root component that takes its lifecycle members and a coroutine scope from
 * the given ComponentContext, and the serializable configurations its navigation can hold.
 */
package ru.x5.dalnetra.aura.app.components.root.presentation.component

import com.arkivanov.decompose.ComponentContext
import kotlinx.serialization.Serializable
import ru.x5.dalnetra.aura.common.deeplink.routes.ServiceAndPowersDeeplinkRoute
import ru.x5.dalnetra.aura.common.navigation.sap.SapRoute
import ru.x5.dalnetra.platform.core.ui.decompose.utils.CoroutineScopeComponent

class DefaultRootComponent(
    componentContext: ComponentContext,
) : RootComponent, CoroutineScopeComponent by componentContext.coroutineScope(),
    ComponentContext by componentContext {

    // Navigation configurations of the root stack: sandbox, SAP screens, schedule and splash.
    @Serializable
    sealed interface Config {
        @Serializable
        data object Splash : Config

        @Serializable
        data object Sandbox : Config

        /**
         * SAP screens open either from a typed SapRoute or from a deeplink route; nesting both
         * under Sap lets code match them as one group.
         */
        @Serializable
        sealed interface Sap : Config {
            @Serializable
            data class Route(val route: SapRoute) : Sap

            @Serializable
            data class Deeplink(val deeplink: ServiceAndPowersDeeplinkRoute) : Sap
        }

        /**
         * Configs with different employeeId values are unequal data classes, so each employee's
         * schedule is a distinct configuration.
         */
        @Serializable
        data class Schedule(val employeeId: Int) : Config
    }

}
