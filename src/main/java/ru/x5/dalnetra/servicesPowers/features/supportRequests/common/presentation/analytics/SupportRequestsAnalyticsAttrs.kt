/*
 * Tags support-request analytics with the backend, either as a one-entry map or set into an
 * AttributesBuilderScope; both share one key and value mapping.
 */
package ru.x5.dalnetra.servicesPowers.features.supportRequests.common.presentation.analytics

import ru.x5.dalnetra.aura.common.analytics.AttributesBuilderScope
import ru.x5.dalnetra.servicesPowers.features.supportRequests.common.presentation.SupportRequestsBackend

/** Имя атрибута бэкенда обращений (`backend` = `sap` / `expl`). */
internal const val SUPPORT_REQUESTS_ATTR_BACKEND = "backend"

/**
 * Explicit lowercase strings rather than enum names, so renaming an entry does not change reported
 * values.
 */
internal fun SupportRequestsBackend.analyticsAttributeValue(): String =
    when (this) {
        SupportRequestsBackend.Sap -> "sap"
        SupportRequestsBackend.Expl -> "expl"
    }

internal fun SupportRequestsBackend.toAnalyticsAttributes(): Map<String, Any> =
    mapOf(SUPPORT_REQUESTS_ATTR_BACKEND to analyticsAttributeValue())

internal fun AttributesBuilderScope.setSupportRequestsBackend(backend: SupportRequestsBackend) {
    set(SUPPORT_REQUESTS_ATTR_BACKEND, backend.analyticsAttributeValue())
}
