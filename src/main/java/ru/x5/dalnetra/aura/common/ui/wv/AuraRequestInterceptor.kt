/*
 * Decides, for each URL request a WebView makes, whether to hand it to the app, let it load or
 * block it. Requests with a listed non-web scheme go to onExternalUri and are rejected. Otherwise,
 * whitelisted URLs go to the wrapped interceptor, or are allowed when there is none, and all
 * others are rejected. Any exception thrown while deciding also yields Reject.
 */
package ru.x5.dalnetra.aura.common.ui.wv

import co.touchlab.kermit.Logger
import com.multiplatform.webview.request.RequestInterceptor
import com.multiplatform.webview.request.WebRequest
import com.multiplatform.webview.request.WebRequestInterceptResult
import com.multiplatform.webview.web.WebViewNavigator
import ru.x5.dalnetra.aura.common.ui.wv.whitelist.AuraWhitelistUrlValidator
import ru.x5.dalnetra.aura.common.ui.wv.whitelist.WhitelistUrlValidator

class AuraRequestInterceptor(
    private val interceptor: RequestInterceptor? = null,
    private val whitelistValidator: WhitelistUrlValidator = AuraWhitelistUrlValidator(),
    private val onExternalUri: ((uri: String) -> Unit)? = null,
) : RequestInterceptor {

    private val logger = Logger.withTag("AuraRequestInterceptor")

    override fun onInterceptUrlRequest(request: WebRequest, navigator: WebViewNavigator): WebRequestInterceptResult {
        return try {
            // The scheme check runs before the whitelist, so a mailto: link reaches onExternalUri
            // even if the validator would reject it; with no callback set, such URLs fall through
            // to the whitelist check instead.
            if (onExternalUri != null && isExternalScheme(request.url)) {
                logger.d { "Opening external uri \"${request.url}\"" }

                onExternalUri.invoke(request.url)

                WebRequestInterceptResult.Reject
            } else if (whitelistValidator.isValid(request.url)) {
                (interceptor?.onInterceptUrlRequest(request, navigator) ?: WebRequestInterceptResult.Allow)
                    .also { logger.d { "Intercept result for \"${request.url}\" is $it" } }
            } else {
                logger.d { "Rejecting \"${request.url}\"" }

                WebRequestInterceptResult.Reject
            }
        } catch (throwable: Throwable) {
            logger.e(throwable) { "Error while resolving intercept policy for url: \"${request.url}\"" }

            WebRequestInterceptResult.Reject
        }
    }

    private fun isExternalScheme(url: String): Boolean {
        // Takes the text before the first colon and lowercases it, so "TEL:+100" gives "tel"; a
        // URL with no colon gives an empty string, which is not in the set.
        return EXTERNAL_OPEN_SCHEMES.contains(url.substringBefore(':', "").lowercase())
    }

    private companion object {

        // Schemes handed to onExternalUri instead of being loaded in the WebView
        private val EXTERNAL_OPEN_SCHEMES = setOf(
            "mailto",
            "tel",
            "sms",
            "smsto",
            "mms",
            "geo",
        )
    }
}
