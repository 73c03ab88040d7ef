// Stand-in for compose-webview-multiplatform's JS bridge: page scripts call window.<name>.callNative(method, params, callback).
package com.multiplatform.webview.jsbridge

import com.multiplatform.webview.web.WebViewNavigator
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonPrimitive

data class JsMessage(
    val callbackId: Int,
    val methodName: String,
    val params: String,
)

interface IJsMessageHandler {
    fun methodName(): String
    fun handle(message: JsMessage, navigator: WebViewNavigator?, callback: (String) -> Unit)
}

open class WebViewJsBridge(
    val navigator: WebViewNavigator? = null,
    val jsBridgeName: String = "kmpJsBridge",
) {
    private val handlers = mutableMapOf<String, IJsMessageHandler>()

    fun register(handler: IJsMessageHandler) {
        handlers[handler.methodName()] = handler
    }

    fun unregister(handler: IJsMessageHandler) {
        handlers.remove(handler.methodName())
    }

    /** Hands the message to the handler of its method and the handler's answer back to the page. */
    open fun dispatch(message: JsMessage) {
        handlers[message.methodName]?.handle(message, navigator) { result ->
            navigator?.evaluateJavaScript("window.$jsBridgeName.onCallback(${message.callbackId}, ${JsonPrimitive(result)});")
        }
    }

    /** The script the page gets on every load: it defines callNative and keeps the callbacks. */
    fun initScript(): String = """
        window.$jsBridgeName = {
          callbacks: {}, callbackId: 0,
          callNative: function (methodName, params, callback) {
            var id = this.callbackId++;
            this.callbacks[id] = callback;
            window.${jsBridgeName}Native.call(JSON.stringify({ callbackId: id, methodName: methodName, params: params }));
          },
          onCallback: function (id, data) {
            var cb = this.callbacks[id];
            if (cb) { delete this.callbacks[id]; cb(data); }
          }
        };
    """.trimIndent()

    internal fun parse(json: String): JsMessage? = runCatching {
        val obj = Json.parseToJsonElement(json) as kotlinx.serialization.json.JsonObject
        JsMessage(
            callbackId = (obj["callbackId"] as JsonPrimitive).content.toInt(),
            methodName = (obj["methodName"] as JsonPrimitive).content,
            params = obj["params"]?.let { if (it is JsonPrimitive && it.isString) it.content else it.toString() }.orEmpty(),
        )
    }.getOrNull()
}
