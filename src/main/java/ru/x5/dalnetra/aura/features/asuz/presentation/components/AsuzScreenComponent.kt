/*
 * Declares the contract for an MVI screen that hosts a web page. The view sends user and web view
 * events as intents, and the component answers with one of three states, one-shot effects and a
 * Back route. A slot shows overlay children such as a camera, photo viewer or PDF viewer above the
 * page, and BackHandlerOwner lets the component take system back presses.
 */
package ru.x5.dalnetra.aura.features.asuz.presentation.components

import com.arkivanov.decompose.router.slot.ChildSlot
import com.arkivanov.decompose.value.Value
import com.arkivanov.essenty.backhandler.BackHandlerOwner
import com.multiplatform.webview.web.FileDownloadRequest
import com.multiplatform.webview.web.fileChooser.WebViewFileChooserRequest
import com.multiplatform.webview.web.fileChooser.WebViewFileChooserResult
import ru.x5.dalnetra.aura.common.features.takePhoto.presentation.root.TakePhotoRootComponent
import ru.x5.dalnetra.aura.common.features.viewers.photo.components.PhotoViewerComponent
import ru.x5.dalnetra.aura.features.asuz.presentation.model.UiAsuzAuthorization
import ru.x5.dalnetra.platform.common.features.viewers.pdf.component.DefaultPdfViewerComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.ScreenMviComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.UiRoute

interface AsuzScreenComponent : ScreenMviComponent<AsuzScreenComponent.Intent, AsuzScreenComponent.State, AsuzScreenComponent.Effect, AsuzScreenComponent.Route>, BackHandlerOwner {
    /**
     * ChildSlot holds at most one child, so only one overlay can be active at a time, and the slot
     * is empty while the page alone is shown.
     */
    val foregroundChildSlot: Value<ChildSlot<*, Child>>

    sealed interface State : UiState {
        data object Loading : State
        data object Error : State
        data object Success : State
    }

    sealed interface Intent: UiIntent {
        data object BackButtonClicked : Intent
        data object RetryButtonClicked : Intent
        data object WebViewPageFinished : Intent
        /**
         * Both fields are nullable, so handlers must cope with a missing code or description.
         */
        data class WebViewErrorReceived(val errorCode: Int?, val errorDescription: String?) : Intent
        /**
         * The intent carries the web view's own callback, so whoever handles it answers the file
         * chooser by calling it.
         */
        data class UploadFileRequested(
            val request: WebViewFileChooserRequest,
            val callback: (WebViewFileChooserResult) -> Unit
        ) : Intent
        data class DownloadFileRequested(val request: FileDownloadRequest) : Intent
    }

    sealed interface Effect : UiEffect {
        /**
         * The URL and the authorization travel in one effect, so the view gets both together
         * before it loads the page.
         */
        data class LoadUrlWithCookies(
            val url: String,
            val asuzAuthorization: UiAsuzAuthorization
        ) : Effect
    }

    sealed interface Route : UiRoute {
        data object Back : Route
    }

    /**
     * Being sealed, a when over Child is exhaustive, so adding an overlay type forces every
     * renderer to handle it.
     */
    sealed class Child {
        data class Camera(val component: TakePhotoRootComponent) : Child()
        data class PhotosViewer(val component: PhotoViewerComponent) : Child()
        data class PdfViewer(val component: DefaultPdfViewerComponent) : Child()
    }
}
