/*
 * Builds a LoggerProvider, or a no-op one when the config is disabled. An enabled provider sends
 * each record to two processors: a simple one printing to standard output and a batch one shipping
 * over OTLP/HTTP to logsEndpoint with a tenant header. Both share the given resource and attribute
 * limits.
 */
package com.solteza.observability.otel.android.health

import com.solteza.observability.otel.android.ObservabilityConfig
import io.opentelemetry.api.logs.LoggerProvider
import io.opentelemetry.exporter.logging.SystemOutLogRecordExporter
import io.opentelemetry.exporter.otlp.http.logs.OtlpHttpLogRecordExporter
import io.opentelemetry.sdk.logs.LogLimits
import io.opentelemetry.sdk.logs.SdkLoggerProvider
import io.opentelemetry.sdk.logs.export.BatchLogRecordProcessor
import io.opentelemetry.sdk.logs.export.SimpleLogRecordProcessor
import io.opentelemetry.sdk.resources.Resource
import java.util.concurrent.TimeUnit

class OpenTelemetryLoggerProvider {
    companion object {
        @JvmOverloads
        fun getLoggerProvider(
            resource: Resource,
            logsEndpoint: String,
            config: ObservabilityConfig = ObservabilityConfig(),
        ): LoggerProvider {
            // When disabled, no exporter is built and nothing is sent or printed.
            if (!config.isEnabled) {
                return LoggerProvider.noop()
            }

            val otlpHttpExporter = OtlpHttpLogRecordExporter.builder()
                .setEndpoint(logsEndpoint)
                .addHeader("x-tenant-id", config.tenantId)
                .setTimeout(30L, TimeUnit.SECONDS)
                .build()

            // Up to 2048 records wait in the queue and are exported every 5 seconds in requests of
            // at most 512.
            val batchProcessor = BatchLogRecordProcessor.builder(otlpHttpExporter)
                .setScheduleDelay(5000L, TimeUnit.MILLISECONDS)
                .setMaxQueueSize(2048)
                .setMaxExportBatchSize(512)
                .setExporterTimeout(30000L, TimeUnit.MILLISECONDS)
                .build()

            // Attributes past 128 per record are dropped and longer values are cut to 16 × 1024 =
            // 16384 characters.
            val logLimits = LogLimits.builder()
                .setMaxNumberOfAttributes(128)
                .setMaxAttributeValueLength(16 * 1024) // 16 KB
                .build()

            return SdkLoggerProvider.builder()
                .setResource(resource)
                .setLogLimits { logLimits }
                .addLogRecordProcessor(
                    SimpleLogRecordProcessor.create(SystemOutLogRecordExporter.create())
                )
                .addLogRecordProcessor(batchProcessor)
                .build()
        }
    }
}
