/*
 * Wraps the multiplatform WebView composable so that JavaScript runs only for navigations the
 * whitelist validator accepts. Each recomposition installs a policy callback on the web settings,
 * and each change of loading state re-checks JS against the last loaded URL. Both paths use the
 * same pure check at the bottom of the file. WebView debugging is switched on once when the app
 * config asks for it.
 */
package ru.x5.dalnetra.aura.common.ui.wv

import android.webkit.WebView as AndroidWebView
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import co.touchlab.kermit.Logger
import com.multiplatform.webview.web.FileDownloadRequest
import com.multiplatform.webview.web.LoadingState
import com.multiplatform.webview.web.PlatformWebViewParams
import com.multiplatform.webview.web.WebView
import com.multiplatform.webview.web.WebViewState
import io.ktor.http.URLProtocol
import io.ktor.http.Url
import org.koin.compose.currentKoinScope
import ru.x5.dalnetra.aura.common.appConfig.AppConfig
import ru.x5.dalnetra.aura.common.ui.wv.whitelist.AuraWhitelistUrlValidator
import ru.x5.dalnetra.aura.common.ui.wv.whitelist.WhitelistUrlValidator

@Composable
public fun AuraWebView(
    state: WebViewState,
    modifier: Modifier = Modifier,
    captureBackPresses: Boolean = true,
    navigator: AuraWebViewNavigator = rememberAuraWebViewNavigator(),
    webViewJsBridge: AuraWebViewJsBridge? = null,
    onCreate: (AndroidWebView) -> Unit = {},
    onDispose: () -> Unit = {},
    onDownloadFile: (FileDownloadRequest) -> Unit = {},
    platformWebViewParams: PlatformWebViewParams? = null,
    whitelistValidator: WhitelistUrlValidator = AuraWhitelistUrlValidator(),
) {
    val logger = remember { Logger.withTag("AuraWebView") }
    // Keyed on the settings object, so this keeps the flag as first read; later writes of false
    // below don't change it, and JS can come back for an allowed URL.
    val isJsEnabled = remember(state.webSettings) { state.webSettings.isJavaScriptEnabled }
    val koinScope = currentKoinScope()
    val appConfig = remember(koinScope) { koinScope.get<AppConfig>() }
    // Kept stable across recompositions unless the flag or validator changes, so the policy
    // assigned below is the same lambda each time.
    val isJavaScriptEnabledPerPolicy = remember(isJsEnabled, whitelistValidator) {
        { url: String? -> isJavaScriptAllowedForNavigation(url, isJsEnabled, whitelistValidator, logger) }
    }

    SideEffect {
        state.webSettings.javaScriptPolicy = isJavaScriptEnabledPerPolicy
    }
    // With no keys this runs only on the first composition, as a one-time setup step.
    remember {
        if (appConfig.isAndroidWebViewDebugEnabled) {
            state.webSettings.androidWebSettings.isDebugEnabled = true
        }
    }

    // Restarts whenever the loading state changes. Nothing is done when JS was off from the start,
    // so this can never turn JS on.
    LaunchedEffect(state.loadingState) {
        if (state.loadingState is LoadingState.Loading && isJsEnabled) {
            state.webSettings.isJavaScriptEnabled = isJavaScriptAllowedForNavigation(
                state.lastLoadedUrl,
                isJsEnabled,
                whitelistValidator,
                logger,
            )
        }
    }

    WebView(
        state = state,
        modifier = modifier,
        captureBackPresses = captureBackPresses,
        navigator = navigator,
        webViewJsBridge = webViewJsBridge,
        onCreate = onCreate,
        onDispose = { onDispose() },
        onDownloadFile = onDownloadFile,
        platformWebViewParams = platformWebViewParams,
    )
}

// Blank, unparsable and non-HTTP(S) URLs keep JS; HTTP(S) URLs must pass the whitelist.
public fun isJavaScriptAllowedForNavigation(
    url: String?,
    enabled: Boolean,
    validator: WhitelistUrlValidator,
    logger: Logger,
): Boolean {
    if (!enabled) return false
    if (url.isNullOrBlank()) return true
    val protocol = runCatching { Url(url).protocol }.getOrNull() ?: return true
    if (protocol != URLProtocol.HTTP && protocol != URLProtocol.HTTPS) return true
    return validator.isValid(url).also { isAllowed ->
        if (!isAllowed) {
            logger.w("JS disabled for non-whitelisted navigation: \"$url\"")
        }
    }
}
