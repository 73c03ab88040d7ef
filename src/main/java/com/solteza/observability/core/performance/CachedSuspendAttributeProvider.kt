package com.solteza.observability.core.performance

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Attribute provider that asynchronously loads a suspend [load] once and uses it
 * for [attributes] on all subsequent calls.
 *
 * Until loading completes (or if it fails), [attributes] is empty.
 */
class CachedSuspendAttributeProvider(
    private val attributeKey: String,
    scope: CoroutineScope,
    load: suspend () -> String,
) : AttributesProvider {

    /**
     * Written by the loading coroutine and read from other threads.
     */
    @Volatile
    private var cached: String? = null

    init {
        scope.launch {
            // A failed load leaves cached null, so attributes stay empty from then on; nothing
            // retries.
            runCatching {
                cached = load()
            }
        }
    }

    override val attributes: Map<String, Any>
        get() = cached?.let { mapOf(attributeKey to it) } ?: emptyMap()
}
