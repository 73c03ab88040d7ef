@file:JvmName("ObservabilityTraceHandleKt")

package ru.x5.dalnetra.aura.common.telemetry.observability

import com.solteza.observability.core.performance.ConsistentTiming
import com.solteza.observability.core.performance.SpanAttribute
import kotlin.time.Duration

/** Zero means "now" (null); otherwise the moment this long ago, never before 0. */
fun Duration.toTimestamp(timing: ConsistentTiming): Long? =
    if (this == Duration.ZERO) null else (timing.nowMillis() - inWholeMilliseconds).coerceAtLeast(0L)

/**
 * Each key becomes a CustomSpanAttribute. Values stay strings, though the SDK map accepts Any.
 */
fun Map<String, String>.toSdkAttributes(): Map<SpanAttribute, Any> =
    entries.associate { (key, value) -> CustomSpanAttribute(key) to value }
