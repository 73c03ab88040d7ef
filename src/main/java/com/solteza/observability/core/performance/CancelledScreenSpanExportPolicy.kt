package com.solteza.observability.core.performance

/**
 * Controls whether cancelled screen spans are exported.
 */
enum class CancelledScreenSpanExportPolicy {
    /**
     * The cancelled span is left unended.
     */
    DROP,
    /**
     * Ended as cancelled with cancel reason app_hidden.
     */
    EXPORT_MARKED,
}
