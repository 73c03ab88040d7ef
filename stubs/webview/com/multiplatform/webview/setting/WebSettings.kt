// Stand-in for compose-webview-multiplatform's WebSettings: what the WebView stand-in applies to android.webkit.WebSettings.
package com.multiplatform.webview.setting

import androidx.compose.ui.graphics.Color
import com.multiplatform.webview.util.KLogSeverity

class WebSettings {
    var isJavaScriptEnabled: Boolean = true

    /** Decides per URL whether JavaScript runs; null leaves isJavaScriptEnabled alone. */
    var javaScriptPolicy: ((String?) -> Boolean)? = null
    var customUserAgentString: String? = null
    var userAgentSuffix: String? = null
    var supportZoom: Boolean = true
    var zoomLevel: Double = 1.0
    var allowFileAccessFromFileURLs: Boolean = false
    var allowUniversalAccessFromFileURLs: Boolean = false
    var logSeverity: KLogSeverity = KLogSeverity.Info
    var backgroundColor: Color = Color.Transparent
    val androidWebSettings = PlatformWebSettings.AndroidWebSettings()
    val desktopWebSettings = PlatformWebSettings.DesktopWebSettings()
    val iOSWebSettings = PlatformWebSettings.IOSWebSettings()
}

sealed class PlatformWebSettings {
    class AndroidWebSettings : PlatformWebSettings() {
        var allowFileAccess: Boolean = false
        var domStorageEnabled: Boolean = false
        var useWideViewPort: Boolean = false
        var loadWithOverviewMode: Boolean = false
        var safeBrowsingEnabled: Boolean = true
        var isAlgorithmicDarkeningAllowed: Boolean = false
        var isDebugEnabled: Boolean = false
        var clearCookies: Boolean = false
        var clearAllCachedData: Boolean = false
    }

    /** Kept for the common settings code; Android ignores it. */
    class DesktopWebSettings : PlatformWebSettings() {
        var transparent: Boolean = true
    }

    /** Kept for the common settings code; Android ignores it. */
    class IOSWebSettings : PlatformWebSettings() {
        var backgroundColor: Color? = null
        var underPageBackgroundColor: Color? = null
        var clearCookies: Boolean = false
        var clearAllCachedData: Boolean = false
    }
}
