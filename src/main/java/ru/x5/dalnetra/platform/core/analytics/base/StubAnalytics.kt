/*
 * Implements Analytics with empty methods, so every call is accepted and discarded without sending
 * anything.
 */
package ru.x5.dalnetra.platform.core.analytics.base

class StubAnalytics : Analytics {
    override fun sendMessage(message: String) {}

    override fun sendError(groupId: String, message: String, throwable: Throwable?) {}

    override fun sendEvent(event: AnalyticsEvent) {}

    override fun setUserId(id: String) {}
}
