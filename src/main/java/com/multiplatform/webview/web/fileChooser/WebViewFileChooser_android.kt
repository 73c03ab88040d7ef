/*
 * Builds Android PlatformWebViewParams whose chrome client sends file-chooser requests to the
 * given handler. remember keeps one client across recompositions, so the client uses the handler
 * passed on the first composition.
 */
@file:Suppress("ACTUAL_WITHOUT_EXPECT")

package com.multiplatform.webview.web.fileChooser

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.multiplatform.webview.web.PlatformWebViewParams

@Composable
actual fun fileChooserWebViewParams(
    onWebViewFileChooserRequest: (WebViewFileChooserRequest, (WebViewFileChooserResult) -> Unit) -> Unit,
): PlatformWebViewParams {
    val webViewChromeClient =
        remember {
            FileChooserAccompanistWebChromeClient(
                onWebViewFileChooserRequest = onWebViewFileChooserRequest,
            )
        }
    val params =
        PlatformWebViewParams(
            webViewChromeClient = webViewChromeClient,
        )
    return params
}
