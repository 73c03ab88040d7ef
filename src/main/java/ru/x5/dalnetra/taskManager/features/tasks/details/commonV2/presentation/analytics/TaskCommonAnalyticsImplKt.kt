/*
 * Holds attribute key constants, an error-naming helper and the factory that picks the lifecycle
 * tracker for TaskCommonAnalyticsImpl.
 */
@file:JvmName("TaskCommonAnalyticsImplKt")

package ru.x5.dalnetra.taskManager.features.tasks.details.commonV2.presentation.analytics

import ru.x5.dalnetra.aura.common.analytics.decompose.ComponentLifecycleAnalyticEvents
import ru.x5.dalnetra.aura.common.analytics.decompose.ComponentLifecycleAnalytics
import ru.x5.dalnetra.aura.common.analytics.model.Fragment
import ru.x5.dalnetra.platform.core.analytics.base.Analytics

const val ATTRIBUTE_EMPLOYEES_COUNT = "employees_count"
const val ATTRIBUTE_ENABLED = "enabled"
const val ATTRIBUTE_ERROR_TYPE = "error_type"
const val ATTRIBUTE_HAS_ASSIGNEE = "has_assignee"

/**
 * An anonymous class has no simple name, so it falls back to "Unknown"; an IllegalStateException
 * gives "IllegalStateException".
 */
fun Throwable.analyticsErrorType(): String = this::class.simpleName ?: "Unknown"

/**
 * Null-valued attributes are dropped, so mapOf("a" to 1, "b" to null) reaches the tracker as
 * {a=1}.
 */
internal fun Analytics.lifecycleAnalytics(
    fragment: Fragment,
    attributes: Map<String, Any?>,
    trackContentLifecycle: Boolean,
): ComponentLifecycleAnalyticEvents = ComponentLifecycleAnalytics(
    analytics = this,
    source = fragment,
    attributes = attributes.mapNotNull { (key, value) -> value?.let { key to it } }.toMap(),
).let { lifecycleAnalytics ->
    when {
        // When false, the tracker is wrapped so that visibility and focus calls do nothing.
        trackContentLifecycle -> lifecycleAnalytics
        else -> OpenCloseLifecycleAnalytics(lifecycleAnalytics)
    }
}
