/*
 * Shows the Keycloak web login page in a full-size web view and supplies remembered builders for
 * the state and navigator it needs. Callers build the state with rememberKeycloakWebViewState and
 * the navigator with rememberKeycloakWebViewNavigator, then pass both to
 * KeycloakAuthorizationContent.
 */
package ru.x5.dalnetra.aura.features.auth.keycloak.presentation.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

import com.multiplatform.webview.request.RequestInterceptor
import com.multiplatform.webview.web.WebViewState
import com.multiplatform.webview.web.rememberWebViewState

import kotlinx.coroutines.CoroutineScope

import ru.x5.dalnetra.aura.common.ui.wv.AuraWebView
import ru.x5.dalnetra.aura.common.ui.wv.AuraWebViewNavigator
import ru.x5.dalnetra.aura.common.ui.wv.rememberAuraWebViewNavigator

/**
 * Выделенный composable с веб-контентом Keycloak.
 */
@Composable
fun KeycloakAuthorizationContent(
    webViewState: WebViewState,
    webViewNavigator: AuraWebViewNavigator,
    modifier: Modifier = Modifier
) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        // The caller's modifier sizes the Box, while the web view always fills it.
        AuraWebView(
            state = webViewState,
            navigator = webViewNavigator,
            modifier = Modifier.fillMaxSize()
        )
    }
}

/**
 * Remembers web view state for the given URL with JavaScript on, zoom off and a white background;
 * Android and iOS are asked to clear cookies and cached data, and Android gets DOM storage and
 * wide-viewport layout.
 */
@Composable
fun rememberKeycloakWebViewState(url: String): WebViewState =
    rememberWebViewState(
        url = url,
        extraSettings = {
            backgroundColor = Color.White
            supportZoom = false
            isJavaScriptEnabled = true
            desktopWebSettings.transparent = true
            androidWebSettings.domStorageEnabled = true
            androidWebSettings.useWideViewPort = true
            androidWebSettings.loadWithOverviewMode = true
            androidWebSettings.clearAllCachedData = true
            androidWebSettings.clearCookies = true
            iOSWebSettings.clearCookies = true
            iOSWebSettings.clearAllCachedData = true
        }
    )

/**
 * Delegates to rememberAuraWebViewNavigator; by default it uses the composition's coroutine scope
 * and no request interceptor.
 */
@Composable
fun rememberKeycloakWebViewNavigator(
    coroutineScope: CoroutineScope = rememberCoroutineScope(),
    requestInterceptor: RequestInterceptor? = null
): AuraWebViewNavigator = rememberAuraWebViewNavigator(coroutineScope = coroutineScope, requestInterceptor = requestInterceptor)
