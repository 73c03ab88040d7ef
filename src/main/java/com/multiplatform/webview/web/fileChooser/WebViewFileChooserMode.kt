/*
 * Says whether the page accepts one file or several.
 */
package com.multiplatform.webview.web.fileChooser

enum class WebViewFileChooserMode {
    Single,
    Multiple,
}
