/*
 * Wraps every HTTP call made by a Ktor client in a telemetry span. The onRequest hook copies the
 * caller's trace context from the coroutine into request attributes, and the Send hook reads it
 * back to choose a parent span. It then starts the span through startRequestSpan, adds a
 * traceparent header, proceeds, and ends or fails the span based on the outcome.
 * installNetworkTelemetry installs the plugin into a client config.
 */
package ru.x5.dalnetra.aura.common.telemetry.trace

import io.ktor.client.HttpClientConfig
import io.ktor.client.plugins.api.ClientPlugin
import io.ktor.client.plugins.api.Send
import io.ktor.client.plugins.api.createClientPlugin
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.http.HttpHeaders
import io.ktor.http.content.OutgoingContent
import io.ktor.util.AttributeKey
import ru.x5.dalnetra.aura.common.session.AppSession
import ru.x5.dalnetra.aura.common.telemetry.tracker.TelemetryTracker
import ru.x5.dalnetra.aura.common.telemetry.tracker.TraceHandle
import kotlin.coroutines.coroutineContext

/**
 * Both the child span and the root-trace fallback use this single name.
 */
private const val SPAN_NAME = "http_client_request"

private const val ATTRIBUTE_CLIENT_NAME = "client.name"
private const val ATTRIBUTE_NETWORK_SCOPE = "network.scope"
private const val ATTRIBUTE_NETWORK_TRANSPORT = "network.transport"
private const val ATTRIBUTE_REQUEST_METHOD = "http.request.method"
private const val ATTRIBUTE_SERVER_ADDRESS = "server.address"
private const val ATTRIBUTE_URL_PATH = "url.path"
private const val ATTRIBUTE_STATUS_CODE = "http.response.status_code"
private const val ATTRIBUTE_REQUEST_SIZE = "http.request.body.size"
private const val ATTRIBUTE_RESPONSE_SIZE = "http.response.body.size"
private const val ATTRIBUTE_ERROR_TYPE = "error.type"

/**
 * The onRequest hook writes this key and the Send hook reads it.
 */
internal val TRACE_CONTEXT_KEY =
    AttributeKey<TraceContextElement>("NetworkTelemetryTraceContext")

fun createNetworkTelemetryPlugin(
    telemetryTracker: TelemetryTracker,
    session: AppSession,
    screenRecorder: ScreenLifecycleTelemetryTraceRecorder?,
    clientName: String,
    networkScope: String,
    transportProvider: () -> String?,
): ClientPlugin<Unit> = createClientPlugin("NetworkTelemetry") {
    // Built once per plugin instance and shared by every request span it starts.
    val baseAttributes: Map<String, String> = mapOf(
        ATTRIBUTE_CLIENT_NAME to clientName,
        ATTRIBUTE_NETWORK_SCOPE to networkScope,
    )

    // Carry the caller's trace context over to the send phase via request attributes.
    onRequest { request, _ ->
        val contextElement = coroutineContext[TraceContextElement.Key]
        // The key is left unset when the calling coroutine has no trace context, so the Send phase
        // then falls back to the screen recorder.
        if (contextElement != null) {
            request.attributes.put(TRACE_CONTEXT_KEY, contextElement)
        }
    }

    // Parent precedence is the captured request context if it resolves to a handle, then the
    // screen recorder's current handle, then none, which gives a root trace.
    on(Send) { request ->
        val parentHandle = request.attributes.getOrNull(TRACE_CONTEXT_KEY)?.resolveParent()
            ?: screenRecorder?.currentTraceHandle()
        val handle = telemetryTracker.startRequestSpan(
            request = request,
            session = session,
            baseAttributes = baseAttributes,
            transport = transportProvider(),
            parent = parentHandle,
        )
        // Appended before proceed so the outgoing request carries it, and only when the handle
        // supplies a value.
        handle.traceParentHeader?.let { request.headers.append("traceparent", it) }

        try {
            val call = proceed(request)
            val statusCode = call.response.status.value
            handle.setAttribute(ATTRIBUTE_STATUS_CODE, statusCode.toString())
            // Response size comes only from the Content-Length header and is stored as the raw
            // header text.
            call.response.headers[HttpHeaders.ContentLength]
                ?.let { handle.setAttribute(ATTRIBUTE_RESPONSE_SIZE, it) }
            // A 404 records error.type "http.404" and fails the span; any 2xx or 3xx status ends
            // it normally.
            if (statusCode >= 400) {
                handle.setAttribute(ATTRIBUTE_ERROR_TYPE, "http.$statusCode")
                handle.fail(HttpSpanStatusException(statusCode))
            } else {
                handle.end()
            }
            call
        } catch (error: Throwable) {
            // Coroutine cancellation is also caught here and recorded as a failure. An IOException
            // records "IOException", and a class without a simple name records "unknown". The
            // error is rethrown, so callers see the original failure.
            handle.setAttribute(ATTRIBUTE_ERROR_TYPE, error::class.simpleName ?: "unknown")
            handle.fail(error)
            throw error
        }
    }
}

internal fun TelemetryTracker.startRequestSpan(
    request: HttpRequestBuilder,
    session: AppSession,
    baseAttributes: Map<String, String>,
    transport: String?,
    parent: TraceHandle?,
): TraceHandle {
    val attributes = buildMap<String, String> {
        putAll(baseAttributes)
        put(ATTRIBUTE_REQUEST_METHOD, request.method.value)
        put(ATTRIBUTE_SERVER_ADDRESS, request.url.host)
        // Empty segments are dropped, so ["", "api", "v1", ""] becomes "/api/v1" and no segments
        // gives "/"; the query string is never included.
        put(
            ATTRIBUTE_URL_PATH,
            request.url.encodedPathSegments
                .filter { it.isNotEmpty() }
                .joinToString(prefix = "/", separator = "/"),
        )
        transport?.let { put(ATTRIBUTE_NETWORK_TRANSPORT, it) }
        requestBodySize(request)?.let { put(ATTRIBUTE_REQUEST_SIZE, it.toString()) }
        // The session id is read for each request and added only when present.
        session.id?.let { put("session.id", it) }
    }
    // Falls back to a root trace when there is no parent or the sub-trace could not be created.
    val subTrace = parent?.let { subTrace(it, SPAN_NAME, attributes) }
    return subTrace ?: trace(SPAN_NAME, attributes)
}

/**
 * A numeric Content-Length header wins. Otherwise the OutgoingContent length is used, which may be
 * null; any other body type yields null, and the size attribute is omitted.
 */
private fun requestBodySize(request: HttpRequestBuilder): Long? {
    request.headers[HttpHeaders.ContentLength]?.toLongOrNull()?.let { return it }
    return (request.body as? OutgoingContent)?.contentLength
}

/**
 * Creates a new plugin instance for each config it is installed into.
 */
fun installNetworkTelemetry(
    config: HttpClientConfig<*>,
    telemetryTracker: TelemetryTracker,
    session: AppSession,
    screenRecorder: ScreenLifecycleTelemetryTraceRecorder?,
    clientName: String,
    networkScope: String,
    transportProvider: () -> String?,
) {
    config.install(
        createNetworkTelemetryPlugin(
            telemetryTracker = telemetryTracker,
            session = session,
            screenRecorder = screenRecorder,
            clientName = clientName,
            networkScope = networkScope,
            transportProvider = transportProvider,
        ),
    )
}
