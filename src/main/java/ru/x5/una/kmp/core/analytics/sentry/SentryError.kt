package ru.x5.una.kmp.core.analytics.sentry

/**
 * Only throwable is required; the other fields default to null and may be set later.
 */
class SentryError(
    val throwable: Throwable,
    var screenName: String? = null,
    var requestId: String? = null,
    var httpRequest: String? = null,
    var httpResponse: String? = null
)
