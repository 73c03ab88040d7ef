/*
 * Answers the page's FilePicker message by asking the host for a multi-select chooser limited to
 * JPEG images, then replies through the JS callback. A cancelled pick gets the cancelled reply at
 * once. Chosen URIs are encoded on a background scope into a JSON array of base64 files, and any
 * encoding failure is answered with the cancelled reply.
 */
package ru.x5.dalnetra.aura.features.asuz.presentation.jsBridge

import com.multiplatform.webview.jsbridge.IJsMessageHandler
import com.multiplatform.webview.jsbridge.JsMessage
import com.multiplatform.webview.web.WebViewNavigator
import com.multiplatform.webview.web.fileChooser.WebViewFileChooserMode
import com.multiplatform.webview.web.fileChooser.WebViewFileChooserRequest
import com.multiplatform.webview.web.fileChooser.WebViewFileChooserResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.encodeToJsonElement

private const val CANCELLED_JSON = ""

private const val JS_METHOD_NAME = "FilePicker"

internal val MIMETYPES_IMAGE = setOf("image/jpeg")

internal class IosFilePickerJsBridge(
    private val onWebViewFileChooserRequest: (
        request: WebViewFileChooserRequest,
        onResult: (WebViewFileChooserResult) -> Unit,
    ) -> Unit,
) : IJsMessageHandler {
    // SupervisorJob keeps one failed send from cancelling the scope for later picks, and IO suits
    // the file reads done during encoding.
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    override fun methodName(): String = JS_METHOD_NAME
    override fun handle(
        message: JsMessage,
        navigator: WebViewNavigator?,
        callback: (String) -> Unit,
    ) {
        // Exceptions thrown while starting the chooser are caught and dropped, so the page gets no
        // reply in that case.
        runCatching {
            val request =
                WebViewFileChooserRequest(
                    acceptTypes = MIMETYPES_IMAGE,
                    mode = WebViewFileChooserMode.Multiple,
                )
            // The host invokes this lambda with the user's outcome, and only Success carries URIs
            // to encode.
            onWebViewFileChooserRequest(request) { result ->
                when (result) {
                    is WebViewFileChooserResult.Cancelled -> sendCancelled(callback)
                    is WebViewFileChooserResult.Success ->
                        send(result.localUris, callback)
                }
            }
        }
    }

    private fun send(
        data: List<String>,
        callback: (String) -> Unit,
    ) {
        scope.launch {
            runCatching {
                callback(data.toJsonOfBase64Images())
            }.onFailure {
                // Report a failed encoding as a cancelled pick
                sendCancelled(callback)
            }
        }
    }

    internal fun sendCancelled(callback: (String) -> Unit) {
        callback(CANCELLED_JSON)
    }

    // Each URI becomes one AsuzCallbackFilePicker via MapAsuzCallbackFilePicker, and the list is
    // then serialized as JSON array text, so two URIs give a two-element array.
    internal fun List<String>.toJsonOfBase64Images(): String = Json.encodeToJsonElement<List<AsuzCallbackFilePicker>>(MapAsuzCallbackFilePicker(this)).toString()
}
