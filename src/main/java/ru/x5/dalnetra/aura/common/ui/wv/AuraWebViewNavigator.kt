/*
 * Builds a WebView navigator that applies one whitelist validator to loads and posts started by
 * the app and to the page's own requests, by wrapping any caller interceptor in an
 * AuraRequestInterceptor. Rejected loadUrl and postUrl calls are only logged; nothing is loaded
 * and no error reaches the caller. rememberAuraWebViewNavigator keeps the instance across
 * recompositions.
 */
package ru.x5.dalnetra.aura.common.ui.wv

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import co.touchlab.kermit.Logger
import com.multiplatform.webview.request.RequestInterceptor
import com.multiplatform.webview.web.WebViewNavigator
import kotlinx.coroutines.CoroutineScope
import ru.x5.dalnetra.aura.common.ui.wv.whitelist.AuraWhitelistUrlValidator
import ru.x5.dalnetra.aura.common.ui.wv.whitelist.WhitelistUrlValidator
import ru.x5.dalnetra.aura.common.ui.wv.whitelist.x5WhitelistHosts

/**
 * whitelistValidator guards loadUrl and postUrl, and the requests reaching the AuraRequestInterceptor
 * built here.
 */
class AuraWebViewNavigator(
    coroutineScope: CoroutineScope,
    requestInterceptor: RequestInterceptor? = null,
    private val whitelistValidator: WhitelistUrlValidator = AuraWhitelistUrlValidator(x5WhitelistHosts),
    onExternalUri: ((uri: String) -> Unit)? = null,
) : WebViewNavigator(
    coroutineScope = coroutineScope,
    requestInterceptor = AuraRequestInterceptor(
        interceptor = requestInterceptor,
        whitelistValidator = whitelistValidator,
        onExternalUri = onExternalUri,
    )
) {

    private val logger = Logger.withTag("AuraWebViewNavigator")

    override fun postUrl(
        url: String,
        postData: ByteArray
    ) {
        // The check runs on the URL exactly as passed, before the base class sees it; postData is
        // not inspected here.
        if (whitelistValidator.isValid(url)) {
            logger.d { "Allowing post url: \"$url\"" }

            super.postUrl(url, postData)
        } else {
            logger.d { "Rejecting post url: \"$url\"" }
        }
    }

    override fun loadUrl(
        url: String,
        additionalHttpHeaders: Map<String, String>
    ) {
        // When the URL passes, the headers are forwarded to the base class unchanged.
        if (whitelistValidator.isValid(url)) {
            logger.d { "Allowing loading url for \"$url\" with headers: \"$additionalHttpHeaders\"" }

            super.loadUrl(url, additionalHttpHeaders)
        } else {
            logger.d { "Rejecting loading url for \"$url\" with headers: \"$additionalHttpHeaders\"" }
        }
    }
}


@Composable
fun rememberAuraWebViewNavigator(
    coroutineScope: CoroutineScope = rememberCoroutineScope(),
    requestInterceptor: RequestInterceptor? = null,
    whitelistValidator: WhitelistUrlValidator = AuraWhitelistUrlValidator(),
    onExternalUri: ((uri: String) -> Unit)? = null,
): AuraWebViewNavigator {
    // Only coroutineScope and requestInterceptor are keys, so a changed whitelistValidator or
    // onExternalUri has no effect until one of them changes and a new navigator is built.
    return remember(coroutineScope, requestInterceptor) {
        AuraWebViewNavigator(coroutineScope, requestInterceptor, whitelistValidator, onExternalUri)
    }
}
