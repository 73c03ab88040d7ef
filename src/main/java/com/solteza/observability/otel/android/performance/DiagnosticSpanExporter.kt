/*
 * Wraps another SpanExporter and passes every export, flush and shutdown straight through to it
 * while logging to Logcat. Each export's outcome is added to one of two running span totals once
 * its result completes, and flush and shutdown log those totals before delegating.
 */
package com.solteza.observability.otel.android.performance

import android.util.Log
import io.opentelemetry.sdk.common.CompletableResultCode
import io.opentelemetry.sdk.trace.data.SpanData
import io.opentelemetry.sdk.trace.export.SpanExporter
import java.util.concurrent.atomic.AtomicLong

/**
 * Diagnostic wrapper around a SpanExporter that logs all export operations.
 *
 * Logs:
 * - Span batch size when an export completes
 * - Whether export succeeded or failed
 * - Flush operations
 * - Shutdown operations
 */
class DiagnosticSpanExporter(private val delegate: SpanExporter) : SpanExporter {
    private companion object {
        const val TAG = "OTelDiagnostic"
    }

    /**
     * Running span counts across all batches, kept atomic because completion callbacks may run on
     * whichever thread completes the delegate's result.
     */
    private val totalExported = AtomicLong(0)
    private val totalFailed = AtomicLong(0)

    override fun export(spans: Collection<SpanData>): CompletableResultCode {
        val spanCount = spans.size
        val result = delegate.export(spans)

        // Log the result after export completes
        result.whenComplete {
            if (result.isSuccess) {
                // A whole batch counts at once, e.g. 10 spans already exported plus a 5-span batch
                // logs total exported 15.
                val total = totalExported.addAndGet(spanCount.toLong())
                Log.d(TAG, "Exported batch: $spanCount spans (total exported: $total)")
            } else {
                val total = totalFailed.addAndGet(spanCount.toLong())
                Log.w(TAG, "Failed to export batch: $spanCount spans (total failed: $total)")
            }
        }

        // The delegate's result is returned unchanged; the logging callback does not alter its
        // outcome.
        return result
    }

    override fun flush(): CompletableResultCode {
        // Totals can lag exports still in flight, since counters change only when a result
        // completes.
        Log.d(TAG, "Flush requested. Total exported: ${totalExported.get()}, total failed: ${totalFailed.get()}")
        return delegate.flush()
    }

    override fun shutdown(): CompletableResultCode {
        Log.d(TAG, "Shutdown. Total exported: ${totalExported.get()}, total failed: ${totalFailed.get()}")
        return delegate.shutdown()
    }
}
