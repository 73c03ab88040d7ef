/*
 * Exposes MobileAppBridgeController to page JavaScript: each @JavascriptInterface method reads the
 * controller's current token, platform name or user JSON, or forwards 401 handling and analytics
 * events to its replaceable lambdas.
 */
package ru.x5.dalnetra.aura.common.features.webPortal.presentation.jsBridge

import android.webkit.JavascriptInterface

internal class AndroidMobileAppJsInterface(
    private val controller: MobileAppBridgeController
) {
    @JavascriptInterface
    fun getToken(): String = controller.token

    @JavascriptInterface
    fun getMobileType(): String = controller.mobileType

    @JavascriptInterface
    fun getUserCurrent(): String = controller.userJson

    @JavascriptInterface
    fun handle401(): String = controller.onHandle401()

    @JavascriptInterface
    fun sendAnalyticsEvent(name: String, params: String) {
        controller.onAnalyticsEvent(name, params)
    }
}
