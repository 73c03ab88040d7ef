package com.solteza.observability.core.performance

/**
 * Provides propagated span attributes.
 */
interface AttributesProvider {
    /**
     * Implementations here return an empty map, never null, when nothing is known.
     */
    val attributes: Map<String, Any>
}
