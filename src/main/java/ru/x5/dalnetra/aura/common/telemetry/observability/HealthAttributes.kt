package ru.x5.dalnetra.aura.common.telemetry.observability

import com.solteza.observability.core.health.HealthEventAttribute

/**
 * Each key becomes a health event attribute of that name; values stay strings.
 */
fun Map<String, String>.toHealthAttributes(): Map<HealthEventAttribute, Any> =
    entries.associate { (key, value) -> KeyedHealthEventAttribute(key) to value }

/**
 * A health event attribute with a key of the caller's choosing.
 */
private class KeyedHealthEventAttribute(override val name: String) : HealthEventAttribute()
