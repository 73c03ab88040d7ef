/*
 * Handler outcome: either file paths or URIs, or a cancellation.
 */
package com.multiplatform.webview.web.fileChooser

sealed interface WebViewFileChooserResult {
    data class Success(
        val localUris: List<String>,
    ) : WebViewFileChooserResult

    data object Cancelled : WebViewFileChooserResult
}
