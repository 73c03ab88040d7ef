/*
 * Mutable state that the JavaScript bridge reads; callers replace the fields and lambdas after
 * construction.
 */
package ru.x5.dalnetra.aura.common.features.webPortal.presentation.jsBridge

class MobileAppBridgeController(
    mobileType: String,
) {
    val mobileType: String = mobileType

    @Volatile
    var token: String = ""

    @Volatile
    var userJson: String = ""

    var onHandle401: () -> String = { "error" }

    var onAnalyticsEvent: (String, String) -> Unit = { _, _ -> }
}
