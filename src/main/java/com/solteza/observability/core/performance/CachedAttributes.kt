/*
 * Pairs a source object with attributes built from it, reused only while that exact instance stays
 * current.
 */
package com.solteza.observability.core.performance

internal class CachedAttributes<T>(
    val source: T,
    val attributes: Map<String, Any>,
)
