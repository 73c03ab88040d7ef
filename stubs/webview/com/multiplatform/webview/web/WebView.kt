// Stand-in for compose-webview-multiplatform's WebView composable: an android.webkit.WebView in an AndroidView.
package com.multiplatform.webview.web

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.net.Uri
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebViewClient
import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.viewinterop.AndroidView
import com.multiplatform.webview.jsbridge.WebViewJsBridge
import com.multiplatform.webview.request.WebRequest
import com.multiplatform.webview.request.WebRequestInterceptResult
import android.webkit.WebView as AndroidWebView

/**
 * Extra clients for the web view; a file chooser passes its chrome client here.
 */
class PlatformWebViewParams(
    val webViewChromeClient: AccompanistWebChromeClient? = null,
)

/**
 * Keeps the state's title and progress current.
 */
open class AccompanistWebChromeClient : WebChromeClient() {
    internal lateinit var state: WebViewState

    override fun onReceivedTitle(view: AndroidWebView, title: String?) {
        super.onReceivedTitle(view, title)
        state.pageTitle = title
    }

    override fun onProgressChanged(view: AndroidWebView, newProgress: Int) {
        super.onProgressChanged(view, newProgress)
        if (state.loadingState is LoadingState.Finished) return
        state.loadingState = LoadingState.Loading(newProgress / 100f)
    }
}

/**
 * Keeps the state's URL, loading state and errors current, runs JavaScript per the policy, and
 * asks the navigator's interceptor before a main-frame URL loads.
 */
open class AccompanistWebViewClient : WebViewClient() {
    internal lateinit var state: WebViewState
    internal lateinit var navigator: WebViewNavigator
    internal var jsBridge: WebViewJsBridge? = null

    override fun onPageStarted(view: AndroidWebView, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        state.webSettings.javaScriptPolicy?.let { view.settings.javaScriptEnabled = it(url) }
        state.loadingState = LoadingState.Loading(0f)
        state.errorsForCurrentRequest.clear()
        state.pageTitle = null
        state.lastLoadedUrl = url
    }

    override fun onPageFinished(view: AndroidWebView, url: String?) {
        super.onPageFinished(view, url)
        state.loadingState = LoadingState.Finished
        state.lastLoadedUrl = url
        jsBridge?.let { view.evaluateJavascript(it.initScript(), null) }
    }

    override fun doUpdateVisitedHistory(view: AndroidWebView, url: String?, isReload: Boolean) {
        super.doUpdateVisitedHistory(view, url, isReload)
        navigator.canGoBack = view.canGoBack()
        navigator.canGoForward = view.canGoForward()
    }

    override fun onReceivedError(view: AndroidWebView, request: WebResourceRequest?, error: WebResourceError?) {
        super.onReceivedError(view, request, error)
        if (error != null) {
            state.errorsForCurrentRequest.add(WebViewError(error.errorCode, error.description.toString(), request?.isForMainFrame == true))
        }
    }

    override fun shouldOverrideUrlLoading(view: AndroidWebView, request: WebResourceRequest): Boolean {
        val interceptor = navigator.requestInterceptor ?: return false
        if (!request.isForMainFrame) return false
        val webRequest = WebRequest(
            url = request.url.toString(),
            headers = request.requestHeaders.orEmpty().toMutableMap(),
            isForMainFrame = true,
            isRedirect = request.isRedirect,
            method = request.method ?: "GET",
        )
        return when (val result = interceptor.onInterceptUrlRequest(webRequest, navigator)) {
            WebRequestInterceptResult.Allow -> false
            WebRequestInterceptResult.Reject -> true
            is WebRequestInterceptResult.Modify -> {
                navigator.loadUrl(result.request.url, result.request.headers)
                true
            }
        }
    }
}

@SuppressLint("SetJavaScriptEnabled")
private fun AndroidWebView.apply(state: WebViewState) {
    val s = state.webSettings
    settings.javaScriptEnabled = s.isJavaScriptEnabled
    settings.userAgentString = s.customUserAgentString ?: (settings.userAgentString + (s.userAgentSuffix?.let { " $it" } ?: ""))
    settings.setSupportZoom(s.supportZoom)
    settings.allowFileAccessFromFileURLs = s.allowFileAccessFromFileURLs
    settings.allowUniversalAccessFromFileURLs = s.allowUniversalAccessFromFileURLs
    settings.allowFileAccess = s.androidWebSettings.allowFileAccess
    settings.domStorageEnabled = s.androidWebSettings.domStorageEnabled
    settings.useWideViewPort = s.androidWebSettings.useWideViewPort
    settings.loadWithOverviewMode = s.androidWebSettings.loadWithOverviewMode
    settings.safeBrowsingEnabled = s.androidWebSettings.safeBrowsingEnabled
    settings.textZoom = (s.zoomLevel * 100).toInt()
    setBackgroundColor(s.backgroundColor.toArgb())
    AndroidWebView.setWebContentsDebuggingEnabled(s.androidWebSettings.isDebugEnabled)
    if (s.androidWebSettings.clearAllCachedData) clearCache(true)
    if (s.androidWebSettings.clearCookies) android.webkit.CookieManager.getInstance().removeAllCookies(null)
}

private fun AndroidWebView.load(content: WebContent) {
    when (content) {
        is WebContent.Url -> if (content.url.isNotEmpty() && content.url != url) loadUrl(content.url, content.additionalHttpHeaders)
        is WebContent.Data -> loadDataWithBaseURL(content.baseUrl, content.data, content.mimeType, content.encoding, content.historyUrl)
        WebContent.NavigatorOnly -> Unit
    }
}

@Composable
fun WebView(
    state: WebViewState,
    modifier: Modifier = Modifier,
    captureBackPresses: Boolean = true,
    navigator: WebViewNavigator = rememberWebViewNavigator(),
    webViewJsBridge: WebViewJsBridge? = null,
    onCreate: (AndroidWebView) -> Unit = {},
    onDispose: (AndroidWebView) -> Unit = {},
    onDownloadFile: (FileDownloadRequest) -> Unit = {},
    platformWebViewParams: PlatformWebViewParams? = null,
) {
    val client = remember { AccompanistWebViewClient() }
    val chromeClient = remember(platformWebViewParams) { platformWebViewParams?.webViewChromeClient ?: AccompanistWebChromeClient() }
    client.state = state
    client.navigator = navigator
    client.jsBridge = webViewJsBridge
    chromeClient.state = state
    BackHandler(captureBackPresses && navigator.canGoBack) { navigator.navigateBack() }
    LaunchedEffect(navigator) {
        for (command in navigator.commands) state.webView?.let(command)
    }
    LaunchedEffect(state.content) {
        state.webView?.load(state.content)
    }
    AndroidView(
        modifier = modifier,
        factory = { context ->
            AndroidWebView(context).apply {
                apply(state)
                webViewClient = client
                webChromeClient = chromeClient
                setDownloadListener { url, _, _, mimetype, contentLength ->
                    onDownloadFile(FileDownloadRequest(url, mimetype.orEmpty(), contentLength))
                }
                webViewJsBridge?.let { bridge ->
                    addJavascriptInterface(object {
                        @JavascriptInterface
                        fun call(request: String) {
                            bridge.parse(request)?.let { message -> post { bridge.dispatch(message) } }
                        }
                    }, "${bridge.jsBridgeName}Native")
                }
                state.webView = this
                onCreate(this)
                state.viewState?.let { restoreState(it) } ?: load(state.content)
            }
        },
        onRelease = { view ->
            state.viewState = android.os.Bundle().also { view.saveState(it) }
            state.webView = null
            onDispose(view)
        },
    )
}

/**
 * A chrome client that answers the page's file chooser from an activity the caller starts with
 * the intent it is handed.
 */
class FileChoosableWebChromeClient(
    private val onFileChooserIntent: (android.content.Intent) -> Unit,
) : AccompanistWebChromeClient() {
    private var filePathCallback: android.webkit.ValueCallback<Array<Uri>>? = null

    override fun onShowFileChooser(
        webView: AndroidWebView?,
        filePathCallback: android.webkit.ValueCallback<Array<Uri>>?,
        fileChooserParams: FileChooserParams?,
    ): Boolean {
        this.filePathCallback?.onReceiveValue(null)
        this.filePathCallback = filePathCallback
        val intent = fileChooserParams?.createIntent() ?: run {
            cancelFileChooser()
            return false
        }
        if (fileChooserParams.mode == FileChooserParams.MODE_OPEN_MULTIPLE) {
            intent.putExtra(android.content.Intent.EXTRA_ALLOW_MULTIPLE, true)
        }
        onFileChooserIntent(intent)
        return true
    }

    fun onReceiveFiles(uris: Array<Uri>) {
        filePathCallback?.onReceiveValue(uris)
        filePathCallback = null
    }

    fun cancelFileChooser() {
        filePathCallback?.onReceiveValue(null)
        filePathCallback = null
    }
}
