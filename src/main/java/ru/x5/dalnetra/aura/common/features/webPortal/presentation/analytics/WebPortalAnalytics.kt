/*
 * Sends web-portal events to analytics under a prefixed name, turning a JSON params string into a
 * flat map of strings. Lifecycle event methods are delegated to a ComponentLifecycleAnalytics
 * built from the same analytics and screen.
 */
package ru.x5.dalnetra.aura.common.features.webPortal.presentation.analytics

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

import ru.x5.dalnetra.aura.common.analytics.decompose.ComponentLifecycleAnalyticEvents
import ru.x5.dalnetra.aura.common.analytics.decompose.ComponentLifecycleAnalytics
import ru.x5.dalnetra.aura.common.analytics.model.Screen
import ru.x5.dalnetra.platform.core.analytics.base.Analytics
import ru.x5.dalnetra.platform.core.analytics.base.AnalyticsEvent

internal class WebPortalAnalytics(
    private val analytics: Analytics,
    screen: Screen
) : ComponentLifecycleAnalyticEvents by ComponentLifecycleAnalytics(analytics, screen) {
    fun trackWebEvent(name: String, params: String) {
        // For name "open", the event is sent as "webportal_open".
        analytics.sendEvent(AnalyticsEvent("$EVENT_PREFIX$name", parseParams(params)))
    }

    // Flattens a JSON object into string values; anything that isn't a JSON object yields null.
    private fun parseParams(rawParams: String): Map<String, Any>? {
        // Malformed JSON throws inside runCatching and becomes null, so the event is still sent,
        // just with null params.
        return runCatching {
            // Primitives use content, so strings lose their quotes; nested values keep their JSON
            // text, e.g. {"id":5,"tags":[1]} gives id="5", tags="[1]".
            Json.parseToJsonElement(rawParams)
                .let { it as? JsonObject }
                ?.mapValues { (_, value) -> (value as? JsonPrimitive)?.content ?: value.toString() }
        }.getOrElse {
            null
        }
    }
}

private const val EVENT_PREFIX = "webportal_"
