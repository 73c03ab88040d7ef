/*
 * Immutable context of optional user and session ids plus string properties.
 */
package ru.x5.dalnetra.core.unleash

data class UnleashContext(
    val userId: String? = null,
    val sessionId: String? = null,
    val properties: Map<String, String> = emptyMap()
)
