package ru.x5.dalnetra.platform.core.observability

/**
 * What [createObservability] needs from the app: its name and version for the telemetry resource,
 * the OTLP endpoints, and extra resource attributes (a null value leaves its key out).
 * [metricsUrl] is carried for the app's settings; the SDK exports traces and logs only.
 */
public data class ObservabilityConfig(
    val serviceName: String,
    val serviceVersion: String,
    val appVersionCode: Int?,
    val tracesUrl: String,
    val logsUrl: String,
    val metricsUrl: String?,
    val environment: String?,
    val resourceAttributes: Map<String, String?>,
)
