/*
 * Passes JavaScript messages from the page to the base bridge only while the WebView's last loaded
 * URL passes the whitelist validator; messages from any other page are logged and dropped.
 * rememberAuraWebViewJsBridge keeps one bridge per WebViewState across recompositions.
 */
package ru.x5.dalnetra.aura.common.ui.wv

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import co.touchlab.kermit.Logger
import com.multiplatform.webview.jsbridge.JsMessage
import com.multiplatform.webview.jsbridge.WebViewJsBridge
import com.multiplatform.webview.web.WebViewNavigator
import com.multiplatform.webview.web.WebViewState
import ru.x5.dalnetra.aura.common.ui.wv.whitelist.AuraWhitelistUrlValidator
import ru.x5.dalnetra.aura.common.ui.wv.whitelist.WhitelistUrlValidator

class AuraWebViewJsBridge(
    private val webViewState: WebViewState,
    navigator: WebViewNavigator? = null,
    jsBridgeName: String = "kmpJsBridge",
    private val whitelistValidator: WhitelistUrlValidator = AuraWhitelistUrlValidator(),
) : WebViewJsBridge(navigator, jsBridgeName) {

    private val logger = Logger.withTag("AuraWebViewJsBridge")

    override fun dispatch(message: JsMessage) {
        // A null lastLoadedUrl becomes an empty string and is judged by the validator like any
        // other URL.
        val url = webViewState.lastLoadedUrl.orEmpty()

        if (whitelistValidator.isValid(url)) {
            logger.d { "Allowing executing for \"$url\". JsMessage is \"$message\"" }

            super.dispatch(message)
        } else {
            logger.d { "Rejecting executing for \"$url\". JsMessage is \"$message\"" }
        }
    }
}

@Composable
fun rememberAuraWebViewJsBridge(
    state: WebViewState,
    navigator: WebViewNavigator? = null,
): AuraWebViewJsBridge {
    // Keyed only on state, so a different navigator passed later is not used until state changes
    // and a new bridge is built.
    return remember(state) {
        AuraWebViewJsBridge(
            webViewState = state,
            navigator = navigator,
        )
    }
}
