/*
 * Connects Android WebView's file-chooser callback to a handler supplied by the caller.
 * onShowFileChooser stores the platform callback, turns the chooser params into a
 * WebViewFileChooserRequest, and passes that request to the handler along with a completion
 * lambda. The lambda turns the returned path strings into Uris and answers the stored callback.
 * completeFileChooser and cancelFileChooser both clear the field after answering, so a stored
 * callback is answered at most once through it.
 */
package com.multiplatform.webview.web.fileChooser

import android.net.Uri
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import com.multiplatform.webview.web.AccompanistWebChromeClient
import java.io.File

internal class FileChooserAccompanistWebChromeClient(
    private val onWebViewFileChooserRequest: (WebViewFileChooserRequest, (WebViewFileChooserResult) -> Unit) -> Unit,
) : AccompanistWebChromeClient() {
    /**
     * Callback of the pending request, or null when none is pending; each new request replaces it.
     */
    private var filePathCallback: ValueCallback<Array<Uri>>? = null

    override fun onShowFileChooser(
        webView: WebView?,
        filePathCallback: ValueCallback<Array<Uri>>?,
        fileChooserParams: WebChromeClient.FileChooserParams?
    ): Boolean {
        // Cancel any unfinished previous request.
        this.filePathCallback?.onReceiveValue(null)
        this.filePathCallback = filePathCallback

        val request = mapParamsToRequest(fileChooserParams)
        // With null params there is no request, so the new callback gets null and false is
        // returned.
        if (request == null) {
            cancelFileChooser()
            return false
        }

        onWebViewFileChooserRequest(request) { result ->
            // Only the request that is still pending may answer its own callback.
            if (this.filePathCallback === filePathCallback) when (result) {
                WebViewFileChooserResult.Cancelled -> cancelFileChooser()
                is WebViewFileChooserResult.Success -> {
                    // Any exception thrown while building the Uri array cancels the request
                    // instead of completing it.
                    runCatching {
                        // content:// and file:// strings are parsed as they are; plain paths become file URIs.
                        val uris = result.localUris
                            .map { path ->
                                if (path.startsWith("content://") || path.startsWith("file://")) {
                                    Uri.parse(path)
                                } else {
                                    Uri.fromFile(File(path))
                                }
                            }
                            .toTypedArray()
                        completeFileChooser(uris)
                    }.onFailure { cancelFileChooser() }
                }
            }
        }

        // Returning true tells WebView that this client now owns the callback and will answer it.
        return true
    }

    private fun mapParamsToRequest(params: WebChromeClient.FileChooserParams?): WebViewFileChooserRequest? {
        if (params == null) return null

        val acceptTypes = params.acceptTypes.filter { it.isNotBlank() }.toSet()
        val mode =
            if (params.mode == WebChromeClient.FileChooserParams.MODE_OPEN_MULTIPLE) {
                WebViewFileChooserMode.Multiple
            } else {
                WebViewFileChooserMode.Single
            }

        return WebViewFileChooserRequest(
            acceptTypes = acceptTypes,
            mode = mode,
        )
    }

    /**
     * Reports the chosen Uris and then clears the field so the callback is not answered again.
     */
    private fun completeFileChooser(uris: Array<Uri>) {
        filePathCallback?.onReceiveValue(uris)
        filePathCallback = null
    }

    private fun cancelFileChooser() {
        filePathCallback?.onReceiveValue(null)
        filePathCallback = null
    }
}
