/*
 * Declares the screen contract for a web portal as MVI types. State is Loading, Ready with a
 * config, or Error. Intent carries button clicks and web view events: page finished, load failure,
 * file download and file upload. Effect asks the view to load a URL, and Route leads back. A
 * foreground slot can show a photo viewer, camera or PDF viewer.
 */
package ru.x5.dalnetra.aura.common.features.webPortal.presentation.components

import com.arkivanov.decompose.router.slot.ChildSlot
import com.arkivanov.decompose.value.Value
import com.arkivanov.essenty.backhandler.BackHandlerOwner
import com.multiplatform.webview.web.FileDownloadRequest
import com.multiplatform.webview.web.fileChooser.WebViewFileChooserRequest
import com.multiplatform.webview.web.fileChooser.WebViewFileChooserResult
import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponent
import ru.x5.dalnetra.aura.common.features.takePhoto.presentation.root.TakePhotoRootComponent
import ru.x5.dalnetra.aura.common.features.viewers.photo.components.PhotoViewerComponent
import ru.x5.dalnetra.aura.common.features.webPortal.domain.model.WebPortalConfig
import ru.x5.dalnetra.aura.common.features.webPortal.presentation.jsBridge.MobileAppBridgeController
import ru.x5.dalnetra.platform.common.features.viewers.pdf.component.DefaultPdfViewerComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.UiRoute

interface WebPortalComponent : BaseScreenComponent<WebPortalComponent.Intent, WebPortalComponent.State, WebPortalComponent.Effect, WebPortalComponent.Route>, BackHandlerOwner {
    val bridgeController: MobileAppBridgeController
    /**
     * A Decompose child slot holds zero or one child, so at most one of these components is shown
     * in front at a time.
     */
    val foregroundChildSlot: Value<ChildSlot<*, Child>>

    sealed class Child {
        data class PhotoViewer(val component: PhotoViewerComponent) : Child()
        data class Camera(val component: TakePhotoRootComponent) : Child()
        data class PdfViewer(val component: DefaultPdfViewerComponent) : Child()
    }

    sealed interface State : UiState {
        data object Loading : State
        /**
         * isWebContentLoading defaults to true, so a Ready built from the config alone reports the
         * page as still loading.
         */
        data class Ready(val config: WebPortalConfig, val isWebContentLoading: Boolean = true) : State
        data object Error : State
    }

    sealed interface Intent : UiIntent {
        data object BackButtonClicked : Intent
        data object RetryButtonClicked : Intent
        data object WebViewPageFinished : Intent
        data class WebViewLoadFailed(val code: Int, val description: String) : Intent
        data class DownloadFileRequested(val request: FileDownloadRequest) : Intent
        /**
         * The callback is a lambda, so the generated equals compares it by reference: two intents
         * with the same request differ unless they share the callback.
         */
        data class UploadFileRequested(
            val request: WebViewFileChooserRequest,
            val callback: (WebViewFileChooserResult) -> Unit,
        ) : Intent
    }

    sealed interface Effect : UiEffect {
        data class LoadUrl(val url: String) : Effect
    }

    sealed interface Route : UiRoute {
        data object Back : Route
    }
}
