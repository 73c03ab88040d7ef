// Stand-in for compose-webview-multiplatform's request interception (asked before the WebView stand-in loads a main-frame URL).
package com.multiplatform.webview.request

import co.touchlab.kermit.Logger
import com.multiplatform.webview.web.WebViewNavigator

data class WebRequest(
    val url: String,
    val headers: MutableMap<String, String> = mutableMapOf(),
    val isForMainFrame: Boolean = false,
    val isRedirect: Boolean = false,
    val method: String = "GET",
)

sealed interface WebRequestInterceptResult {
    data object Allow : WebRequestInterceptResult
    data object Reject : WebRequestInterceptResult
    data class Modify(val request: WebRequest) : WebRequestInterceptResult
}

interface RequestInterceptor {
    fun onInterceptUrlRequest(request: WebRequest, navigator: WebViewNavigator): WebRequestInterceptResult
}

/**
 * The same interceptor, logging every request and its result under [tag].
 */
fun RequestInterceptor.withLogging(tag: String): RequestInterceptor {
    val inner = this
    return object : RequestInterceptor {
        override fun onInterceptUrlRequest(request: WebRequest, navigator: WebViewNavigator): WebRequestInterceptResult =
            inner.onInterceptUrlRequest(request, navigator).also {
                Logger.withTag(tag).d { "${request.method} ${request.url} -> $it" }
            }
    }
}
