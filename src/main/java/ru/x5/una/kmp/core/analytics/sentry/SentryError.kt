package ru.x5.una.kmp.core.analytics.sentry

/**
 * Only throwable is required; the other fields default to null and may be set later.
 */
class SentryError(
    val throwable: Throwable,
    var message: String? = null,
    var xRequestId: String? = null,
    var request: String? = null,
    var response: String? = null
)
