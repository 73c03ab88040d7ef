package ru.x5.dalnetra.aura.app.components.root.presentation.component

import com.arkivanov.decompose.ComponentContext
import kotlinx.serialization.Serializable
import ru.x5.dalnetra.aura.common.deeplink.routes.AnalyticsReportingDeeplinkRoute
import ru.x5.dalnetra.aura.common.features.forceupdate.presentation.model.UiForceUpdateInfo
import ru.x5.dalnetra.aura.common.navigation.aichat.AiChatRoute
import ru.x5.dalnetra.aura.common.navigation.analytics.AnalyticsRoute
import ru.x5.dalnetra.platform.core.ui.decompose.utils.CoroutineScopeComponent

class DefaultRootComponent(
    componentContext: ComponentContext,
) : RootComponent, CoroutineScopeComponent, ComponentContext by componentContext {

    /**
     * The sheet payload lives inside the config, so UiForceUpdateInfo must stay serializable.
     */
    @Serializable
    sealed interface BottomSheetConfig {
        @Serializable
        data class SoftUpdate(
            val info: UiForceUpdateInfo,
        ) : BottomSheetConfig
    }

    @Serializable
    sealed interface Config {

        @Serializable
        data class AiChatOnboarding(
            val route: AiChatRoute,
        ) : Config

        @Serializable
        data object AllProcesses : Config

        /**
         * Subtypes of this nested sealed interface also join the outer Config serializer, each
         * under its own class name.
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
    }
}
