/*
 * Attaches the controller to a WebView as the global JavaScript object MobileApp, after enabling
 * cookies.
 */
package ru.x5.dalnetra.aura.common.features.webPortal.presentation.jsBridge

import android.webkit.CookieManager
import android.webkit.WebView

private const val BRIDGE_NAME = "MobileApp"

fun installMobileAppBridge(
    webView: WebView,
    controller: MobileAppBridgeController,
) {
    CookieManager.getInstance().apply {
        setAcceptCookie(true)
        // Third-party cookies are enabled per WebView, so this WebView instance must be passed.
        setAcceptThirdPartyCookies(webView, true)
    }

    webView.addJavascriptInterface(
        AndroidMobileAppJsInterface(controller),
        BRIDGE_NAME,
    )
}
