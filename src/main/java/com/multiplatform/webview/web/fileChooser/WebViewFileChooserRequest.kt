/*
 * Accepted types and the selection mode passed to the chooser handler.
 */
package com.multiplatform.webview.web.fileChooser

data class WebViewFileChooserRequest(
    val acceptTypes: Set<String>,
    val mode: WebViewFileChooserMode,
)
