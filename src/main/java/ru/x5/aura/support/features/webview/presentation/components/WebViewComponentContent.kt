/*
 * Renders the component's state as a full-screen web view inside the safe-drawing insets. It
 * collects the state flow and builds a web view state from the URL and headers. After each page
 * load, it injects a script that hides certain page elements every 200 ms. On creation it fixes
 * the zoom at 1.0, enables JavaScript and DOM storage, and sets white backgrounds on Android and
 * iOS.
 */
package ru.x5.aura.support.features.webview.presentation.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.multiplatform.webview.util.KLogSeverity
import com.multiplatform.webview.web.getFileChooserWebViewParams
import com.multiplatform.webview.web.rememberWebViewState
import ru.x5.dalnetra.aura.common.ui.wv.AuraWebView
import ru.x5.dalnetra.aura.common.ui.wv.rememberAuraWebViewNavigator

@Composable
fun WebViewComponentContent(
    component: WebViewComponent,
    modifier: Modifier = Modifier,
) {
    Box(
        modifier = modifier.safeDrawingPadding(), contentAlignment = Alignment.TopStart
    ) {
        val state by component.state.collectAsState()

        // A null URL becomes an empty string, so the web view state always gets a non-null URL.
        val url = state.supportUrl ?: ""
        val headers = state.headers

        val webViewState = rememberWebViewState(url, headers) {
            // These two flags relax same-origin limits for pages loaded from file URLs.
            allowFileAccessFromFileURLs = true
            allowUniversalAccessFromFileURLs = true
        }
        val navigator = rememberAuraWebViewNavigator()

        // After each page load, periodically hide the page header, breadcrumbs and appeal form container
        LaunchedEffect(webViewState.lastLoadedUrl) {
            // Each run starts a new interval on the loaded page, and it re-hides the elements if
            // the page redraws them. Both try blocks swallow errors, so a missing element or a
            // script failure is never reported.
            navigator.evaluateJavaScript("""    try {
        setInterval(function() {
            try {
                var header = document.getElementById('scroll-top-anchor');
                if (header) {
                    header.style.display = 'none';
                }

                var crumbs = document.querySelector('.breadcrumbs_breadcrumbs__RMXygXg');
                if (crumbs) {
                    crumbs.style.display = 'none';
                }
                var body = document.querySelector('[data-chatbot="createAppealForm_create-appeal-form__container"]')
                if (body){
                    body.style.display = 'none';
                }
            } catch (innerError) {

        }
    }, 200);
} catch (e) {

}""")
        }

        val chooserParams = getFileChooserWebViewParams()

        AuraWebView(
            modifier = Modifier.fillMaxSize(),
            state = webViewState,
            captureBackPresses = false,
            navigator = navigator,
            onCreate = {
                val minimumScale = 1.0
                webViewState.webSettings.zoomLevel = minimumScale
                webViewState.webSettings.apply {
                    zoomLevel = minimumScale
                    logSeverity = KLogSeverity.Debug

                    backgroundColor = Color.White
                    androidWebSettings.isAlgorithmicDarkeningAllowed = true
                    androidWebSettings.safeBrowsingEnabled = true
                    androidWebSettings.allowFileAccess = false

                    // JavaScript must stay enabled, or the injected hiding script cannot run.
                    isJavaScriptEnabled = true
                    androidWebSettings.domStorageEnabled = true
                    androidWebSettings.loadWithOverviewMode = true
                    androidWebSettings.useWideViewPort = true
                    iOSWebSettings.backgroundColor = Color.White
                    iOSWebSettings.underPageBackgroundColor = Color.White
                }
            },
            platformWebViewParams = chooserParams,
        )
    }
}
