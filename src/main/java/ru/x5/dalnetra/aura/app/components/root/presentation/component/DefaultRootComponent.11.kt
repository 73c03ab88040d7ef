/*
 * Declares the root component, which gets its component context by delegation, and a sealed set of
 * serializable screen configurations, each holding only the arguments its screen needs.
 */
package ru.x5.dalnetra.aura.app.components.root.presentation.component

import com.arkivanov.decompose.ComponentContext
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import ru.x5.dalnetra.aura.common.deeplink.routes.NotificationsDeeplinkRoute
import ru.x5.dalnetra.aura.common.features.takePhoto.presentation.takephoto.model.TakePhotoParams
import ru.x5.dalnetra.platform.core.ui.decompose.utils.CoroutineScopeComponent

internal class DefaultRootComponent(
    componentContext: ComponentContext,
) : RootComponent,
    CoroutineScopeComponent,
    ComponentContext by componentContext {

    @Serializable
    sealed interface Config {

        @Serializable
        data object Onboarding : Config

        @Serializable
        data class OrangeLinkQrCodeScanner(val linkedQrCodesCount: Int?) : Config

        @Serializable
        data class Photo(
            val params: TakePhotoParams,
            // Callbacks can't be serialized; a restored config gets a no-op callback
            @Transient val onResult: (results: List<String>) -> Unit = {},
        ) : Config

        @Serializable
        class PdfViewer(val uri: String) : Config

        @Serializable
        data object OrangeReferralDetails : Config

        @Serializable
        data class NotificationsList(
            val deeplink: NotificationsDeeplinkRoute? = null
        ) : Config
    }

}
