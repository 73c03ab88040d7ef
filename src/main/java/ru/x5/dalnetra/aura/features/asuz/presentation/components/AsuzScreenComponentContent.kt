/*
 * Draws a screen that shows a web page inside a web view under a top bar, with full-screen loading
 * and error overlays and a foreground child (PDF viewer, photo viewer or camera) drawn on top.
 * Content subscribes to the component's foreground slot and builds the web view state and
 * navigator, which is wired to a request interceptor. It reacts to loading-state changes and to
 * component effects, and turns back, retry and file-chooser actions into intents. On iOS only,
 * file-chooser requests also reach the component through a JavaScript bridge. The file also has
 * helpers that build the auth cookie and map a file name to a MIME type.
 */
package ru.x5.dalnetra.aura.features.asuz.presentation.components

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
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

import aura.features.asuz.presentation.generated.resources.Res
import aura.features.asuz.presentation.generated.resources.asuz
import aura.features.asuz.presentation.generated.resources.configuration_loading_failed

import co.touchlab.kermit.Logger

import com.arkivanov.decompose.extensions.compose.subscribeAsState
import com.multiplatform.webview.cookie.Cookie
import com.multiplatform.webview.request.withLogging
import com.multiplatform.webview.setting.WebSettings
import com.multiplatform.webview.web.WebViewState
import com.multiplatform.webview.web.fileChooser.WebViewFileChooserRequest
import com.multiplatform.webview.web.fileChooser.WebViewFileChooserResult
import com.multiplatform.webview.web.fileChooser.fileChooserWebViewParams
import com.multiplatform.webview.web.rememberWebViewState

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.common.features.takePhoto.presentation.root.Content as TakePhotoContent
import ru.x5.dalnetra.aura.common.features.viewers.photo.components.Content as PhotoViewerContent
import ru.x5.dalnetra.aura.common.ui.ds.components.iconButton.HaloIconButton
import ru.x5.dalnetra.aura.common.ui.ds.components.state.HaloErrorState
import ru.x5.dalnetra.aura.common.ui.ds.components.topBar.HaloTopBar
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.aura.common.ui.wv.AuraWebView
import ru.x5.dalnetra.aura.common.ui.wv.AuraWebViewNavigator
import ru.x5.dalnetra.aura.common.ui.wv.rememberAuraWebViewJsBridge
import ru.x5.dalnetra.aura.common.ui.wv.rememberAuraWebViewNavigator
import ru.x5.dalnetra.aura.features.asuz.presentation.jsBridge.IosFilePickerJsBridge
import ru.x5.dalnetra.aura.features.asuz.presentation.model.UiAsuzAuthorization
import ru.x5.dalnetra.platform.common.features.viewers.pdf.component.Content as PdfViewerContent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.AuraMessageHost
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.AuraMessageHostState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.ScreenMviComponentContent
import ru.x5.dalnetra.platform.core.utils.PlatformType
import ru.x5.dalnetra.platform.core.utils.platform
import ru.x5.dalnetra.platform.core.utils.io.FileUtils

@Composable
fun AsuzScreenComponent.Content(modifier: Modifier = Modifier) = ScreenMviComponentContent {
    // Subscribing to the slot recomposes the screen whenever the foreground child changes; the
    // child is null when nothing is shown.
    val slot by foregroundChildSlot.subscribeAsState()
    val foregroundChild = slot.child?.instance

    val webViewBackgroundColor = HaloTheme.colors.surface
    // The settings lambda is keyed on the surface colour, so a theme colour change yields a new
    // lambda that applies the new background.
    val webSettings = remember<(WebSettings) -> Unit>(webViewBackgroundColor) {
        { webSettings -> webSettings.setup(webViewBackgroundColor) }
    }
    val webViewState: WebViewState = rememberWebViewState(url = "", extraSettings = webSettings)

    // Created once per composition with no keys and bound to this component; withLogging tags its
    // output with LOG_TAG.
    val requestInterceptor = remember { AsuzRequestInterceptor(this@Content).withLogging(LOG_TAG) }
    val webViewNavigator: AuraWebViewNavigator =
        rememberAuraWebViewNavigator(requestInterceptor = requestInterceptor)

    val loadingState = webViewState.loadingState
    // The effect restarts each time the loading state changes, so handlePageFinished runs again
    // for every loading transition. Its block is remembered against the state, navigator and
    // component.
    LaunchedEffect(
        loadingState,
        block = remember(webViewState, webViewNavigator, this@Content) {
            { handlePageFinished(webViewState, webViewNavigator, this@Content) }
        }
    )

    // Mutable holder shared by handleEffect, which receives it below, and by the back-press check
    // in the Box.
    val originalAsuzUrl = remember { mutableStateOf<String?>("") }

    // Every effect the component emits is routed to handleEffect together with the web view state,
    // navigator and the originalAsuzUrl holder.
    UiEffect(
        remember(webViewState, webViewNavigator) {
            { effect: AsuzScreenComponent.Effect -> handleEffect(effect, webViewState, webViewNavigator, originalAsuzUrl) }
        }
    )

    Box(modifier = modifier) {
        // Back presses go to the web view only while no child is shown and the page differs from the start one
        val captureBackPresses = foregroundChild == null &&
            webViewState.lastLoadedUrl != originalAsuzUrl.value
        // Each callback is remembered per component, so the same lambda instances are passed down
        // on every recomposition; they only post intents to the component.
        AsuzScreenComponentContent(uiState, webViewState, webViewNavigator, captureBackPresses, onBackButtonClick = remember(this@Content) {
            { postIntent(AsuzScreenComponent.Intent.BackButtonClicked) }
        }, onWebViewFileChooserRequest = remember(this@Content) {
            { request, callback -> postIntent(AsuzScreenComponent.Intent.UploadFileRequested(request, callback)) }
        }, messageHostState, onRetryButtonClick = remember(this@Content) {
            { postIntent(AsuzScreenComponent.Intent.RetryButtonClicked) }
        })
        // Composed after the Scaffold inside the same Box, so a shown child is drawn over the web
        // view and fills the box; null draws nothing.
        when (foregroundChild) {
            is AsuzScreenComponent.Child.PdfViewer -> foregroundChild.component.PdfViewerContent(
                modifier = Modifier.fillMaxSize(),
            )
            is AsuzScreenComponent.Child.PhotosViewer -> foregroundChild.component.PhotoViewerContent(
                modifier = Modifier.fillMaxSize(),
            )
            is AsuzScreenComponent.Child.Camera -> foregroundChild.component.TakePhotoContent(
                modifier = Modifier.fillMaxSize(),
            )
            null -> Unit
        }
    }
}

/**
 * Lays out the Scaffold with a back-arrow top bar, the message host as snackbar host and the web
 * view, with an overlay chosen by the current UI state.
 */
@Composable
private fun AsuzScreenComponentContent(
    uiState: State<AsuzScreenComponent.State>,
    webViewState: WebViewState,
    webViewNavigator: AuraWebViewNavigator,
    captureBackPresses: Boolean,
    onBackButtonClick: () -> Unit,
    onWebViewFileChooserRequest: (WebViewFileChooserRequest, (WebViewFileChooserResult) -> Unit) -> Unit,
    messageHostState: AuraMessageHostState,
    onRetryButtonClick: () -> Unit,
) {
    val colors = HaloTheme.colors
    Scaffold(
        topBar = {
            HaloTopBar(
                title = stringResource(Res.string.asuz),
                navigationIcon = {
                    HaloIconButton(
                        onClick = onBackButtonClick,
                    ) {
                        Icon(
                            imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                            contentDescription = null,
                        )
                    }
                }
            )
        },
        snackbarHost = { AuraMessageHost(messageHostState) },
        containerColor = colors.surface,
        content = { paddingValues ->
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(paddingValues),
            ) {
                // The web view is composed in every state, so the page stays alive beneath the
                // loading and error overlays instead of being recreated when the state changes.
                AsuzWebView(
                    webViewState = webViewState,
                    webViewNavigator = webViewNavigator,
                    captureBackPresses = captureBackPresses,
                    onWebViewFileChooserRequest = onWebViewFileChooserRequest,
                    modifier = Modifier.fillMaxSize(),
                )
                // Reading uiState.value here makes only this content recompose on state changes.
                // Loading and Error draw full-size overlays after the web view; Success draws
                // nothing extra.
                when (val state = uiState.value) {
                    is AsuzScreenComponent.State.Loading -> {
                        // These log calls run on every recomposition of their branch, not just
                        // once per state change.
                        Logger.withTag(LOG_TAG).d("LoadingState")
                        LoadingState(Modifier.fillMaxSize())
                    }
                    is AsuzScreenComponent.State.Success -> {
                        Logger.withTag(LOG_TAG).d("SuccessState")
                    }
                    is AsuzScreenComponent.State.Error -> {
                        Logger.withTag(LOG_TAG).d("ErrorState")
                        ErrorState(onRetryButtonClick, Modifier.fillMaxSize())
                    }
                }
            }

        }
    )
}

@Composable
private fun AsuzWebView(
    webViewState: WebViewState,
    webViewNavigator: AuraWebViewNavigator,
    captureBackPresses: Boolean,
    onWebViewFileChooserRequest: (WebViewFileChooserRequest, (WebViewFileChooserResult) -> Unit) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Remembered once, because the platform type does not change during the composition.
    val isIOS = remember { platform.type == PlatformType.IOS }
    // Only iOS gets a JS bridge carrying the file-picker handler; on other platforms the bridge is
    // null and file choosing relies on the platform params alone.
    val webViewJsBridge = if (isIOS) {
        val bridge = rememberAuraWebViewJsBridge(
            state = webViewState,
            navigator = webViewNavigator
        )
        // rememberUpdatedState lets the once-created bridge below always call the latest callback
        // instead of the one captured on first composition.
        val currentPostIntent by rememberUpdatedState(onWebViewFileChooserRequest)
        val filePickerJsBridge = remember {
            IosFilePickerJsBridge { request, callback -> currentPostIntent(request, callback) }
        }

        // Registration reruns only if either bridge instance changes, so recompositions do not
        // register the handler again.
        LaunchedEffect(bridge, filePickerJsBridge) {
            bridge.register(filePickerJsBridge)
        }
        bridge
    } else {
        null
    }

    AuraWebView(
        state = webViewState,
        modifier = modifier,
        captureBackPresses = captureBackPresses,
        navigator = webViewNavigator,
        webViewJsBridge = webViewJsBridge,
        platformWebViewParams = fileChooserWebViewParams(onWebViewFileChooserRequest)
    )
}

private const val S3_PATH = "/dtwt-s3/"

// Opens links to S3 files in the current page instead of downloading them
private const val JS_INJECTION_LINK_REDIRECT_SCRIPT = """
                document.addEventListener('click', function(event) {
                    var target = event.target.closest('a');

                    if (target && target.href && target.href.includes('$S3_PATH')) {

                        if (target.hasAttribute('download')) {
                            target.removeAttribute('download');
                        }

                        target.target = '_self';
                    }
                }, true);
            """

/**
 * Shared by the request interceptor's logging and every Logger call in this file.
 */
private const val LOG_TAG = "AsuzWebView"

/**
 * Turns on JavaScript and DOM storage and clears cookies and cached data on both Android and iOS.
 * On Android it also disables Safe Browsing, allows file access and uses wide-viewport overview
 * mode.
 */
private fun WebSettings.setup(
    webViewBackgroundColor: Color,
) {
    backgroundColor = webViewBackgroundColor
    isJavaScriptEnabled = true
    androidWebSettings.domStorageEnabled = true
    androidWebSettings.safeBrowsingEnabled = false
    androidWebSettings.useWideViewPort = true
    androidWebSettings.loadWithOverviewMode = true
    androidWebSettings.clearAllCachedData = true
    androidWebSettings.clearCookies = true
    androidWebSettings.allowFileAccess = true
    iOSWebSettings.clearCookies = true
    iOSWebSettings.clearAllCachedData = true
}


/**
 * Builds a cookie named AURA whose value is a JSON-style object of both tokens, using the
 * authorization's domain and path. For accessToken a and refreshToken r the value is
 * {"accessToken": "a", "refreshToken": "r"}. The log lines print placeholders, never the tokens.
 */
internal fun UiAsuzAuthorization.toCookie(): Cookie {
    Logger.withTag(LOG_TAG).d("toCookie, accessToken [***]")
    Logger.withTag(LOG_TAG).d("toCookie, refreshToken [***]")
    // Values are inserted between quotes exactly as given, with no escaping.
    val cookieValue = listOf(
        "accessToken" to accessToken,
        "refreshToken" to refreshToken,
    ).joinToString(", ", "{", "}") { (key, value) -> "\"$key\": \"$value\"" }
    return Cookie(
        name = "AURA",
        value = cookieValue,
        domain = domain,
        path = path,
    )
}

/**
 * Centres an indeterminate progress spinner in whatever size the modifier gives.
 */
@Composable
private fun LoadingState(modifier: Modifier = Modifier) {
    Box(modifier = modifier, contentAlignment = Alignment.Center) {
        CircularProgressIndicator()
    }
}

/**
 * Shows the configuration-loading failure title with an action that calls the retry callback.
 */
@Composable
private fun ErrorState(
    onRetryButtonClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    HaloErrorState(
        title = stringResource(Res.string.configuration_loading_failed),
        onActionClick = onRetryButtonClick,
        modifier = modifier,
    )
}

/**
 * Takes the file name from the path via FileUtils and matches the text after its last dot,
 * case-sensitively. "docs/report.pdf" gives "application/pdf", while "scan.PDF" gives "PDF" and
 * falls to "application/octet-stream". A name without a dot is matched whole, so it also falls to
 * the default.
 */
internal fun String.getMimeType(): String {
    return when (FileUtils.getFileName(this).substringAfterLast(".")) {
        "pdf" -> "application/pdf"
        "png" -> "image/png"
        "jpg" -> "image/jpeg"
        "jpeg" -> "image/jpeg"
        else -> "application/octet-stream"
    }
}
