package com.solteza.observability.core.performance

/**
 * Provides the current time in milliseconds for instrumentation.
 */
fun interface ConsistentTiming {
    /**
     * Milliseconds; as a fun interface, any lambda returning Long fits.
     */
    fun nowMillis(): Long
}
