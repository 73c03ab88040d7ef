/*
 * Renders the screen of a web portal component: a top bar, a body chosen by `uiState`, and an
 * overlay for whichever foreground child is active. While the state is `Ready`, the body hosts a
 * WebView. The WebView's state and navigator are remembered above the state switch, and the
 * component supplies the page address later through `Effect.LoadUrl`. The page's load results and
 * its file-chooser and download requests go back to the component as intents. The native WebView
 * is also wired to the component's `bridgeController` when it is created.
 */
package ru.x5.dalnetra.aura.common.features.webPortal.presentation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalUriHandler
import co.touchlab.kermit.Logger
import com.arkivanov.decompose.extensions.compose.subscribeAsState
import com.multiplatform.webview.setting.WebSettings
import com.multiplatform.webview.web.LoadingState
import com.multiplatform.webview.web.rememberWebViewState
import com.multiplatform.webview.web.fileChooser.fileChooserWebViewParams
import org.jetbrains.compose.resources.StringResource
import org.jetbrains.compose.resources.stringResource
import org.koin.compose.koinInject
import ru.x5.dalnetra.aura.common.appConfig.AppConfig
import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponentContent
import ru.x5.dalnetra.aura.common.features.takePhoto.presentation.root.Content as TakePhotoRootContent
import ru.x5.dalnetra.aura.common.features.viewers.photo.components.Content as PhotoViewerContent
import ru.x5.dalnetra.aura.common.features.webPortal.domain.model.WebPortalId
import ru.x5.dalnetra.aura.common.features.webPortal.presentation.components.WebPortalComponent.Child
import ru.x5.dalnetra.aura.common.features.webPortal.presentation.components.WebPortalComponent.Effect
import ru.x5.dalnetra.aura.common.features.webPortal.presentation.components.WebPortalComponent.Intent
import ru.x5.dalnetra.aura.common.features.webPortal.presentation.components.WebPortalComponent.State
import ru.x5.dalnetra.aura.common.features.webPortal.presentation.generated.resources.Res
import ru.x5.dalnetra.aura.common.features.webPortal.presentation.generated.resources.config_load_failed
import ru.x5.dalnetra.aura.common.features.webPortal.presentation.generated.resources.ideas_championship_title
import ru.x5.dalnetra.aura.common.features.webPortal.presentation.jsBridge.installMobileAppBridge
import ru.x5.dalnetra.aura.common.ui.ds.components.iconButton.HaloIconButton
import ru.x5.dalnetra.aura.common.ui.ds.components.state.HaloErrorState
import ru.x5.dalnetra.aura.common.ui.ds.components.topBar.HaloTopBar
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.aura.common.ui.wv.AuraWebView
import ru.x5.dalnetra.aura.common.ui.wv.rememberAuraWebViewNavigator
import ru.x5.dalnetra.platform.common.features.viewers.pdf.component.Content as PdfViewerContent

/**
 * Used only to log failures when an external URI cannot be opened.
 */
private val logger = Logger.withTag("WebPortalWebView")

/**
 * Wrapped in `BaseScreenComponentContent`, which supplies the `uiState`, `postIntent`, `snackbar`
 * and `UiEffect` used below.
 */
@Composable
fun WebPortalComponent.Content(modifier: Modifier = Modifier) = BaseScreenComponentContent(this) {
    // Drives the overlay at the end of the outer `Box`; a null child means nothing is drawn over
    // the screen.
    val foregroundChild by foregroundChildSlot.subscribeAsState()
    // Read here in composable scope so that the settings block receives a plain colour value.
    val webViewBackgroundColor = HaloTheme.colors.surface

    // Its version name is appended to the user agent, so a version name of 1.2.3 gives the suffix
    // x5Aura/1.2.3.
    val appConfig = koinInject<AppConfig>()
    // Remembered outside the state `when`, so the same WebView state survives switches between
    // `Loading`, `Error` and `Ready`. The page address is not set here; it arrives later through
    // `Effect.LoadUrl`.
    val state = rememberWebViewState("") {
        setupWebSettings(
            webSettings = this,
            backgroundColor = webViewBackgroundColor,
            userAgentSuffix = "x5Aura/${appConfig.versionName}"
        )
    }

    // Внешние ссылки открываем через uriHandler; если обработчика нет, только логируем ошибку.
    val uriHandler = LocalUriHandler.current
    // The same navigator is handed to `AuraWebView` and used by the `LoadUrl` effect, so URLs
    // posted by the component load into this WebView.
    val navigator = rememberAuraWebViewNavigator(
        onExternalUri = { url ->
            runCatching { uriHandler.openUri(url) }.onFailure { t ->
                logger.e(t) { "No handler for external uri: $url" }
            }
        }
    )

    // The title stays blank until the component reaches `Ready` and its config names a portal id.
    val webPortalTitle = when (val portalState = uiState.value) {
        is State.Ready -> stringResource(portalState.config.id.titleRes())
        else -> ""
    }

    // The foreground child is drawn after the `Scaffold` in this `Box`, so it covers both the top
    // bar and the body.
    Box(
        modifier = modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        // The back arrow only posts `BackButtonClicked`; deciding what "back" means is left to the
        // component.
        Scaffold(
            topBar = {
                HaloTopBar(
                    title = webPortalTitle,
                    navigationIcon = {
                        HaloIconButton(
                            onClick = {
                                postIntent(Intent.BackButtonClicked)
                            }
                        ) {
                            Icon(
                                imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                                contentDescription = null
                            )
                        }
                    }
                )
            },
            snackbarHost = {
                snackbar()
            },
            containerColor = HaloTheme.colors.surface,
        ) { paddingValues ->

            Box(
                modifier = Modifier.fillMaxSize().padding(paddingValues),
                contentAlignment = Alignment.TopStart
            ) {
                // Exactly one body is shown per state; only `Ready` composes the WebView and its
                // effects.
                when (val currentState = uiState.value) {
                    is State.Loading -> {
                        LoadingScreen(modifier = Modifier.fillMaxSize())
                    }

                    is State.Error -> {
                        // Retry posts an intent rather than reloading directly, so the component
                        // decides what to fetch again.
                        ErrorState(
                            onRetryButtonClick = { postIntent(Intent.RetryButtonClicked) },
                            modifier = Modifier.fillMaxSize()
                        )
                    }

                    is State.Ready -> {
                        // Запрос выбора файла из WebView передаём в компонент вместе с колбэком результата.
                        val fileChooserParams = fileChooserWebViewParams { chooserRequest, onResult ->
                            postIntent(Intent.UploadFileRequested(chooserRequest, onResult))
                        }
                        // После завершения загрузки сообщаем об ошибке главного фрейма либо об успешной загрузке.
                        LaunchedEffect(state.loadingState, state.lastLoadedUrl) {
                            // Keyed on both the loading state and the last loaded URL. A later
                            // navigation that finishes on a new URL therefore reports again, while
                            // intermediate states are ignored.
                            if (state.loadingState == LoadingState.Finished) {
                                // Only main-frame errors count. A page whose sub-resource failed
                                // still ends in `WebViewPageFinished`, and the first main-frame
                                // error is the one reported.
                                val nativeError = state.errorsForCurrentRequest
                                    .firstOrNull { it.isFromMainFrame }
                                if (nativeError != null) {
                                    postIntent(
                                        Intent.WebViewLoadFailed(
                                            code = nativeError.code,
                                            description = nativeError.description
                                        )
                                    )
                                } else {
                                    postIntent(Intent.WebViewPageFinished)
                                }
                            }
                        }

                        // Registered only in the `Ready` branch, where the WebView that
                        // `navigator` drives is composed.
                        UiEffect {
                            when (it) {
                                is Effect.LoadUrl -> {
                                    navigator.loadUrl(it.url)
                                }
                            }
                        }

                        // `onCreate` hands the native view to `installMobileAppBridge` together
                        // with the component's `bridgeController`. Downloads are forwarded as
                        // intents instead of being handled here.
                        AuraWebView(
                            state = state,
                            navigator = navigator,
                            modifier = Modifier.fillMaxSize(),
                            platformWebViewParams = fileChooserParams,
                            onCreate = { nativeWebView ->
                                installMobileAppBridge(nativeWebView, this@Content.bridgeController)
                            },
                            onDownloadFile = { download ->
                                postIntent(Intent.DownloadFileRequested(download))
                            },
                        )

                        // Drawn over the WebView rather than in its place, so the page stays
                        // composed and keeps loading underneath the spinner.
                        if (currentState.isWebContentLoading) {
                            LoadingScreen(modifier = Modifier.fillMaxSize())
                        }
                    }
                }
            }
        }

        // Each child kind renders its own component full-screen; the `when` has no `else`, so
        // every `Child` case is listed.
        when (val instance = foregroundChild.child?.instance) {
            is Child.Camera -> instance.component.TakePhotoRootContent(
                modifier = Modifier.fillMaxSize()
            )

            is Child.PdfViewer ->
                instance.component.PdfViewerContent(
                    modifier = Modifier.fillMaxSize()
                )

            is Child.PhotoViewer -> instance.component.PhotoViewerContent(
                modifier = Modifier.fillMaxSize()
            )

            // No active foreground child leaves the screen uncovered.
            null -> {}
        }
    }
}

/**
 * Called once from the `rememberWebViewState` settings block with colour and suffix values
 * computed in composition.
 */
private fun setupWebSettings(
    webSettings: WebSettings,
    backgroundColor: Color,
    userAgentSuffix: String,
) {
    // Matches the `Scaffold` and `LoadingScreen` surface colour, so the WebView area blends with
    // the screen before the page paints.
    webSettings.backgroundColor = backgroundColor
    webSettings.userAgentSuffix = userAgentSuffix

    webSettings.isJavaScriptEnabled = true

    // Lets pages use `localStorage` and `sessionStorage` on Android.
    webSettings.androidWebSettings.domStorageEnabled = true

    webSettings.androidWebSettings.safeBrowsingEnabled = false

    // Страница раскладывается по viewport meta и показывается целиком по ширине экрана.
    webSettings.androidWebSettings.useWideViewPort = true
    webSettings.androidWebSettings.loadWithOverviewMode = true

    webSettings.androidWebSettings.allowFileAccess = true
}

/**
 * Used as an expression, so this `when` must cover every `WebPortalId`; adding an id without a
 * title branch fails to compile.
 */
private fun WebPortalId.titleRes(): StringResource = when (this) {
    WebPortalId.IdeasChampionship -> Res.string.ideas_championship_title
}

/**
 * The opaque surface background hides a partly drawn page when this is laid over the WebView.
 */
@Composable
private fun LoadingScreen(modifier: Modifier = Modifier) {
    Box(
        modifier = modifier.background(HaloTheme.colors.surface),
        contentAlignment = Alignment.Center
    ) {
        CircularProgressIndicator()
    }
}

/**
 * Shown for `State.Error` with the config-load-failed text; the retry callback comes from the
 * caller.
 */
@Composable
private fun ErrorState(onRetryButtonClick: () -> Unit, modifier: Modifier = Modifier) {
    HaloErrorState(
        modifier = modifier,
        text = stringResource(Res.string.config_load_failed),
        onButtonClick = onRetryButtonClick,
    )
}
