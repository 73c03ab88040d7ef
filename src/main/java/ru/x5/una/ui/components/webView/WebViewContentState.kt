/*
 * Owns one WebView, created when the state is constructed, and passes loading, history, reload and
 * script calls straight to it. Callers go through these methods rather than touching the view.
 */
package ru.x5.una.ui.components.webView

import android.content.Context
import android.webkit.ValueCallback
import android.webkit.WebView
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

public class WebViewContentState(
    context: Context,
    onConfigure: (WebView) -> Unit
) {
    /**
     * Held in Compose state so readers of webView, such as WebViewContent, recompose if it is ever
     * replaced.
     */
    internal var webView by mutableStateOf(
        createWebView(context = context, onConfigure = onConfigure)
    )

    public fun loadUrl(url: String): Unit = webView.loadUrl(url)

    /**
     * Uses WebView.loadData, which takes the content itself rather than a URL.
     */
    public fun loadContent(data: String, mimeType: String, encoding: String): Unit =
        webView.loadData(data, mimeType, encoding)

    public fun reload(): Unit = webView.reload()

    public fun canGoBack(): Boolean = webView.canGoBack()

    public fun goBack(): Unit = webView.goBack()

    public fun canGoForward(): Boolean = webView.canGoForward()

    public fun goForward(): Unit = webView.goForward()

    /**
     * Runs the script in the current page; a null callback discards the result.
     */
    public fun evaluateJavaScript(script: String, callback: ValueCallback<String>?): Unit =
        webView.evaluateJavascript(script, callback)
}
