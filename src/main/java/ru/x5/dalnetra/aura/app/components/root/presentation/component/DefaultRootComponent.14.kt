package ru.x5.dalnetra.aura.app.components.root.presentation.component

import com.arkivanov.decompose.ComponentContext
import kotlinx.serialization.Serializable
import ru.x5.dalnetra.aura.common.deeplink.routes.TaskManagerDeeplinkRoute
import ru.x5.dalnetra.aura.common.navigation.taskManager.TaskManagerRoute
import ru.x5.dalnetra.platform.core.ui.decompose.utils.CoroutineScopeComponent

// Nested Config types: the screens the root component can navigate to, kept as serializable values.
internal class DefaultRootComponent(
    componentContext: ComponentContext,
) : RootComponent, CoroutineScopeComponent by CoroutineScopeComponent.Default(),
    ComponentContext by componentContext {


    /**
     * Serializable so navigation state can be saved and restored; each subtype needs the
     * annotation too, or the sealed hierarchy will not serialize.
     */
    @Serializable
    sealed interface Config {

        // Task manager screen, opened either from a deeplink or from an internal route.
        @Serializable
        sealed interface TaskManager : Config {

            /**
             * The payload is part of the config, so it must be serializable, and equal payloads
             * make equal configs.
             */
            @Serializable
            data class Deeplink(val deeplink: TaskManagerDeeplinkRoute) : TaskManager

            @Serializable
            data class Route(val route: TaskManagerRoute) : TaskManager
        }

        /**
         * Argument-free screens are data objects, so each has exactly one config value.
         */
        @Serializable
        data object StoreTeam : Config

        @Serializable
        data object SupportWebView : Config

        @Serializable
        data object TokensInfo : Config

        @Serializable
        data object VpnLock : Config
    }

}
