package ru.x5.dalnetra.aura.app.components.root.presentation.component

import com.arkivanov.decompose.ComponentContext
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import ru.x5.dalnetra.aura.common.deeplink.routes.MgkDeeplinkRoute
import ru.x5.dalnetra.aura.common.deeplink.routes.NotificationsDeeplinkRoute
import ru.x5.dalnetra.aura.common.navigation.mgk.MgkResult
import ru.x5.dalnetra.aura.common.navigation.mgk.MgkRoute
import ru.x5.dalnetra.platform.core.ui.decompose.utils.CoroutineScopeComponent

class DefaultRootComponent(
    componentContext: ComponentContext,
) : RootComponent, ComponentContext by componentContext, CoroutineScopeComponent {

    // Serializable navigation configurations of the child screens.
    @Serializable
    sealed interface Config {
        @Serializable
        sealed interface Mgk : Config {
            @Serializable
            data class Deeplink(
                val deeplink: MgkDeeplinkRoute,
            ) : Mgk

            @Serializable
            data class Route(
                val route: MgkRoute,
                @Transient val onResult: (MgkResult) -> Unit = {},
            ) : Mgk
        }

        /**
         * The deeplink defaults to null so this config can be created without one.
         */
        @Serializable
        data class NotificationsList(
            val deeplink: NotificationsDeeplinkRoute? = null,
        ) : Config
    }

}
