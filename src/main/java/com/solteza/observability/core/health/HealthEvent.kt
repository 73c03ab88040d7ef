package com.solteza.observability.core.health

/**
 * 自由記述の health event。
 *
 * @property message Optional free-text description.
 */
data class HealthEvent(
    val name: HealthEventName,
    val severity: EventSeverity,
    val message: String? = null,
    val exception: Throwable? = null,
    val location: LocationContext,
    val attributes: Map<HealthEventAttribute, Any> = emptyMap(),
    val timeMillis: Long? = null,
)
