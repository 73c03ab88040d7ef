// Stand-in for compose-webview-multiplatform's state and navigator, handing on to android.webkit.WebView.
package com.multiplatform.webview.web

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.multiplatform.webview.cookie.AndroidCookieManager
import com.multiplatform.webview.cookie.CookieManager
import com.multiplatform.webview.request.RequestInterceptor
import com.multiplatform.webview.setting.WebSettings
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch

sealed class WebContent {
    data class Url(val url: String, val additionalHttpHeaders: Map<String, String> = emptyMap()) : WebContent()
    data class Data(val data: String, val baseUrl: String?, val encoding: String, val mimeType: String?, val historyUrl: String?) : WebContent()
    data object NavigatorOnly : WebContent()
}

sealed class LoadingState {
    data object Initializing : LoadingState()
    data class Loading(val progress: Float) : LoadingState()
    data object Finished : LoadingState()
}

data class WebViewError(val code: Int, val description: String, val isFromMainFrame: Boolean)

class WebViewState(webContent: WebContent) {
    var lastLoadedUrl: String? by mutableStateOf(null)
        internal set
    var content: WebContent by mutableStateOf(webContent)
    var loadingState: LoadingState by mutableStateOf(LoadingState.Initializing)
        internal set
    val isLoading: Boolean get() = loadingState !is LoadingState.Finished
    var pageTitle: String? by mutableStateOf(null)
        internal set
    val errorsForCurrentRequest: SnapshotStateList<WebViewError> = mutableStateListOf()
    val webSettings: WebSettings = WebSettings()
    val cookieManager: CookieManager = AndroidCookieManager
    var viewState: Bundle? = null
        internal set
    internal var webView: android.webkit.WebView? = null
}

@Composable
fun rememberWebViewState(
    url: String,
    additionalHttpHeaders: Map<String, String> = emptyMap(),
    extraSettings: WebSettings.() -> Unit = {},
): WebViewState = remember { WebViewState(WebContent.Url(url, additionalHttpHeaders)).apply { webSettings.extraSettings() } }
    .apply { content = WebContent.Url(url, additionalHttpHeaders) }

@Composable
fun rememberWebViewStateWithHTMLData(
    data: String,
    baseUrl: String? = null,
    encoding: String = "utf-8",
    mimeType: String? = null,
    historyUrl: String? = null,
): WebViewState = remember { WebViewState(WebContent.Data(data, baseUrl, encoding, mimeType, historyUrl)) }
    .apply { content = WebContent.Data(data, baseUrl, encoding, mimeType, historyUrl) }

/**
 * Commands for the web view, queued until the WebView composable runs them.
 */
open class WebViewNavigator(
    private val coroutineScope: CoroutineScope,
    val requestInterceptor: RequestInterceptor? = null,
) {
    internal val commands = Channel<(android.webkit.WebView) -> Unit>(Channel.UNLIMITED)
    var canGoBack: Boolean by mutableStateOf(false)
        internal set
    var canGoForward: Boolean by mutableStateOf(false)
        internal set

    private fun send(command: (android.webkit.WebView) -> Unit) {
        coroutineScope.launch { commands.send(command) }
    }

    open fun loadUrl(url: String, additionalHttpHeaders: Map<String, String> = emptyMap()) = send { it.loadUrl(url, additionalHttpHeaders) }
    open fun postUrl(url: String, postData: ByteArray) = send { it.postUrl(url, postData) }
    fun loadHtml(html: String? = null, baseUrl: String? = null, mimeType: String? = "text/html", encoding: String? = "utf-8", historyUrl: String? = null) =
        send { it.loadDataWithBaseURL(baseUrl, html.orEmpty(), mimeType, encoding, historyUrl) }
    fun evaluateJavaScript(script: String, callback: ((String) -> Unit)? = null) = send { it.evaluateJavascript(script) { result -> callback?.invoke(result) } }
    fun reload() = send { it.reload() }
    fun navigateBack() = send { if (it.canGoBack()) it.goBack() }
    fun navigateForward() = send { if (it.canGoForward()) it.goForward() }
    fun stopLoading() = send { it.stopLoading() }
}

@Composable
fun rememberWebViewNavigator(
    coroutineScope: CoroutineScope = rememberCoroutineScope(),
    requestInterceptor: RequestInterceptor? = null,
): WebViewNavigator = remember(coroutineScope) { WebViewNavigator(coroutineScope, requestInterceptor) }
