package com.solteza.observability.otel.android.performance

import android.os.Build
import com.solteza.observability.core.performance.SpanAttribute
import com.solteza.observability.otel.android.ObservabilityConfig
import com.solteza.observability.otel.android.ObservabilityResourceConfig
import io.opentelemetry.api.OpenTelemetry
import io.opentelemetry.api.trace.propagation.W3CTraceContextPropagator
import io.opentelemetry.context.propagation.ContextPropagators
import io.opentelemetry.exporter.logging.LoggingSpanExporter
import io.opentelemetry.exporter.otlp.http.trace.OtlpHttpSpanExporter
import io.opentelemetry.sdk.OpenTelemetrySdk
import io.opentelemetry.sdk.resources.Resource
import io.opentelemetry.sdk.trace.SdkTracerProvider
import io.opentelemetry.sdk.trace.export.BatchSpanProcessor
import io.opentelemetry.sdk.trace.export.SimpleSpanProcessor
import io.opentelemetry.semconv.ServiceAttributes
import java.util.concurrent.TimeUnit

class OpenTelemetryTracer {

    companion object {
        /**
         * Receives [ObservabilityResourceConfig], which is the configuration class for the [Resource] to be built.
         *
         * @return the built [Resource]
         */
        fun getResource(config: ObservabilityResourceConfig) = buildResource(config)
      
        /**
         * Receives the [Resource]'s configurations, creates a [ObservabilityResourceConfig] with the received data and then sends it to [buildResource] for building
         *
         * @return the built [Resource]
         */
        fun getResource(
            appName: String,
            version: String,
            deviceId: String? = null,
            versionCode: Int? = null,
            environment: String? = null,
            userId: String? = null
        ): Resource =
            buildResource(
                ObservabilityResourceConfig(
                    appName,
                    version,
                    versionCode?.toString(),
                    deviceId,
                    environment,
                    userId
                )
            )

    /**
     * Receives a [Resource], the collector endpoint and an [ObservabilityConfig], then uses the parameters
     * to create an [OpenTelemetrySdk] configured with OTLP HTTP exporters and W3C trace propagation.
     *
     * If tracing is disabled, returns an [OpenTelemetry] noop instance without initializing the SDK.
     *
     * @return The configured [OpenTelemetry] instance
     */
    @JvmOverloads
    fun getTracesOpenTelemetry(
        resource: Resource,
        tracesEndpoint: String,
        config: ObservabilityConfig = ObservabilityConfig()
    ): OpenTelemetry {

        // When tracing is disabled nothing is built: no exporter, no processors and no export
        // thread. Callers still get a working OpenTelemetry whose spans are dropped.
        if (!config.isEnabled) return OpenTelemetry.noop()

        // Every OTLP HTTP export request carries the tenant id header. The endpoint is used
        // exactly as passed.
        val spanExporter = OtlpHttpSpanExporter.builder()
            .setEndpoint(tracesEndpoint)
            .addHeader("x-tenant-id", config.tenantId)
            .build()

        // The batch processor reaches the OTLP exporter only through this wrapper.
        val diagnosticSpanExporter = DiagnosticSpanExporter(spanExporter)

        // Spans are exported every 5 s, or sooner once 512 are waiting. Up to 2048 ended spans are
        // queued, and spans ending while the queue is full are dropped. An export gets up to 30 s.
        // The batch size must not exceed the queue size.
        val batchSpanProcessor = BatchSpanProcessor.builder(diagnosticSpanExporter)
            .setScheduleDelay(5000L, TimeUnit.MILLISECONDS)
            .setMaxQueueSize(2048)
            .setMaxExportBatchSize(512)
            .setExporterTimeout(30000L, TimeUnit.MILLISECONDS)
            .build()
        
        // Every ended span goes to both processors, in the order they are added. The logging
        // processor exports each span synchronously on the thread that ends it. The batch
        // processor hands spans off to its own worker.
        val sdkTracerProvider = SdkTracerProvider.builder()
            .setResource(resource)
            .addSpanProcessor(SimpleSpanProcessor.create(LoggingSpanExporter.create()))
            .addSpanProcessor(batchSpanProcessor)
            .build()

        // Only W3C traceparent/tracestate headers are injected and extracted, so baggage is not
        // propagated.
        return OpenTelemetrySdk.builder()
            .setTracerProvider(sdkTracerProvider)
            .setPropagators(
                ContextPropagators.create(
                    W3CTraceContextPropagator.getInstance()
                )
            )
            .build()
    }

    
    /**
     * Checks if the App is running in an emulator, based on the Build information.
     * 
     *
     * @return `true` if running on an emulator, `false` otherwise.
     */
    private fun isEmulator(): Boolean {
        // Any single match counts as an emulator. The result is stored in the resource as the
        // string "true" or "false".
        return Build.FINGERPRINT.startsWith("generic")
                || Build.FINGERPRINT.startsWith("unknown")
                || Build.MODEL.contains("google_sdk")
                || Build.MODEL.contains("Emulator")
                || Build.MODEL.contains("Android SDK built for x86")
                || Build.MANUFACTURER.contains("Genymotion")
                || (Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic"))
                || "google_sdk" == Build.PRODUCT
    }

    /**
     * Builds an [Resource] with an [ObservabilityResourceConfig] to supply the static data to be collected.
     *
     * @return The built [Resource]
     */
    private fun buildResource(config: ObservabilityResourceConfig) =
        Resource.getDefault().toBuilder()
            .put(ServiceAttributes.SERVICE_NAME, config.serviceName)
            .put(ServiceAttributes.SERVICE_VERSION, config.serviceVersion)
            .put(SpanAttribute.Os.ApiLevel.name, Build.VERSION.SDK_INT.toString())
            .put(SpanAttribute.Device.Manufacturer.name, Build.MANUFACTURER)
            .put(SpanAttribute.Device.Model.Name.name, Build.MODEL)
            .put(SpanAttribute.Os.Name.name, "Android")
            .put(SpanAttribute.Os.Version.name, Build.VERSION.RELEASE)
            .put(SpanAttribute.Os.BuildId.name, Build.ID)
            .put(SpanAttribute.Emulator.name, isEmulator().toString())
            .apply {
                // Optional attributes are added only when non-null, so an absent value leaves no
                // key at all.
                config.deviceId?.let {
                    put(SpanAttribute.Device.Id.name, it)
                }
            }
            .apply {
                config.serviceVersionCode?.let {
                    put(SpanAttribute.Service.VersionCode.name, it)
                }
            }
            .apply {
                config.environment?.let {
                    put(SpanAttribute.Deployment.Environment.name, it)
                }
            }
            .apply {
                config.userId?.let {
                    put(SpanAttribute.User.Id.name, it)
                }
            }
            .build()
}
}
