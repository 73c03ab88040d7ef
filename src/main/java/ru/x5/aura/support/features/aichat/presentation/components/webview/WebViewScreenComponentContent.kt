/*
 * Shows a web view screen for an MVI component and coordinates page loads with it. The view starts
 * on a blank page; when that page finishes loading, the component is told it may proceed. When the
 * component emits LoadUrlWithCookies, the script it carries is kept in local state and the url
 * from the current UI state is loaded. While a page on the same origin as that url is loading, the
 * kept script is evaluated in it. The header's back click posts an intent, and every web request
 * is logged and allowed.
 */
package ru.x5.aura.support.features.aichat.presentation.components.webview

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier

import talvonia.aichat.presentation.generated.resources.Res
import talvonia.aichat.presentation.generated.resources.default_title

import com.multiplatform.webview.request.RequestInterceptor
import com.multiplatform.webview.request.WebRequest
import com.multiplatform.webview.request.WebRequestInterceptResult
import com.multiplatform.webview.setting.WebSettings
import com.multiplatform.webview.web.LoadingState
import com.multiplatform.webview.web.WebViewNavigator
import com.multiplatform.webview.web.rememberWebViewState

import co.touchlab.kermit.Logger

import org.jetbrains.compose.resources.stringResource

import ru.x5.aura.support.features.aichat.presentation.components.webview.WebViewScreenComponent.Effect
import ru.x5.aura.support.features.aichat.presentation.components.webview.WebViewScreenComponent.Intent
import ru.x5.aura.support.features.aichat.presentation.ui.PageScaffold
import ru.x5.aura.support.features.aichat.presentation.ui.WebViewHeader
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.aura.common.ui.wv.AuraWebView
import ru.x5.dalnetra.aura.common.ui.wv.rememberAuraWebViewNavigator
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.ScreenMviComponentContent

/**
 * Serves as the starting url and as the marker the loading effect checks to tell the ready signal
 * apart from real pages; originOf returns null for it because it has no "://".
 */
private const val BLANK_PAGE = "about:blank"

private fun originOf(url: String?): String? {
    if (url == null) return null
    val schemeEnd = url.indexOf("://")
    // A result of -1 means there is no "://", and 0 means the scheme is empty; both return null.
    if (schemeEnd <= 0) return null
    val rest = url.substring(schemeEnd + 3)
    val end = rest.indexOfFirst { it == '/' || it == '?' || it == '#' }
    val authority = if (end == -1) rest else rest.substring(0, end)
    return url.substring(0, schemeEnd).lowercase() + "://" + authority.substringAfterLast('@').lowercase()
}

@Composable
public fun WebViewScreenComponent.Content(
    modifier: Modifier = Modifier
) {
    ScreenMviComponentContent {
        val uiState by state.collectAsState()

        // Holds the script from the most recent LoadUrlWithCookies effect; it is remembered so it
        // survives recomposition until the next effect replaces it.
        var javaScript by remember {
            mutableStateOf("")
        }

        // Keyed on the component, so the same lambda instance is passed to the header across
        // recompositions.
        val onBackButtonClick = remember(this@Content) { { postIntent(Intent.BackButtonClicked) } }

        val bgColor = HaloTheme.colors.surface
        // Keyed on the theme surface color, so a change of that color builds a new settings
        // lambda; cookies and cached data are cleared on both Android and iOS.
        val webSettingsInit: (WebSettings) -> Unit = remember(bgColor) {
            { webSettings ->
                webSettings.run {
                    backgroundColor = bgColor
                    isJavaScriptEnabled = true
                    androidWebSettings.apply {
                        domStorageEnabled = true
                        safeBrowsingEnabled = true
                        useWideViewPort = true
                        loadWithOverviewMode = true
                        clearAllCachedData = true
                        clearCookies = true
                    }
                    iOSWebSettings.apply {
                        clearCookies = true
                        clearAllCachedData = true
                    }
                }
            }
        }

        val webViewState = rememberWebViewState(BLANK_PAGE, extraSettings = webSettingsInit)

        // Remembered without keys, so one interceptor lasts for the whole composition.
        val requestInterceptor = remember {
            object : RequestInterceptor {
                override fun onInterceptUrlRequest(
                    request: WebRequest,
                    navigator: WebViewNavigator
                ): WebRequestInterceptResult {
                    Logger.i("webView") { "request: ${request.url} " }
                    return WebRequestInterceptResult.Allow
                }
            }
        }

        val webViewNavigator = rememberAuraWebViewNavigator(requestInterceptor = requestInterceptor)

        // The blank page signals readiness; real pages get the pending script injected while loading
        LaunchedEffect(webViewState.loadingState) {
            if (webViewState.loadingState == LoadingState.Finished
                && webViewState.lastLoadedUrl == BLANK_PAGE) {
                postIntent(Intent.EmptyPageLoadingFinished)
            }
            // Runs whatever script the last LoadUrlWithCookies stored, on every change into a
            // Loading state for a page on the same origin as the requested url.
            if (webViewState.loadingState is LoadingState.Loading
                && webViewState.lastLoadedUrl != BLANK_PAGE
                && originOf(webViewState.lastLoadedUrl) != null
                && originOf(webViewState.lastLoadedUrl) == originOf(uiState.url)) {
               webViewNavigator.evaluateJavaScript(javaScript)
            }
        }

        PageScaffold(
            topBar = {
                WebViewHeader(
                    title = stringResource(Res.string.default_title),
                    onClick = onBackButtonClick
                )
            },
            modifier = modifier,
        ) {
            AuraWebView(
                webViewState,
                Modifier.fillMaxSize(),
                false,
                navigator = webViewNavigator,
            )
        }

        // The script is stored before loadUrl is called, so it is already in place when the
        // resulting Loading state reaches the effect above; the url comes from the UI state, not
        // from the effect.
        UiEffect { effect ->
            when (effect) {
                is Effect.LoadUrlWithCookies -> {
                    javaScript = effect.jsScript
                    webViewNavigator.loadUrl(uiState.url)
                }
            }
        }
    }
}
