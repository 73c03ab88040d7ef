/*
 * Sends analytics for the support-request comments screen. Lifecycle events come from a delegated
 * ComponentLifecycleAnalytics built with the SOURCE screen and the backend's attributes. Each
 * click method builds a clicked-widget event for one button on SOURCE, tags it with the backend,
 * and sends it through the same Analytics.
 */
package ru.x5.dalnetra.servicesPowers.features.supportRequests.comments.presentation.analytics

import ru.x5.dalnetra.aura.common.analytics.decompose.ComponentLifecycleAnalyticEvents
import ru.x5.dalnetra.aura.common.analytics.decompose.ComponentLifecycleAnalytics
import ru.x5.dalnetra.aura.common.analytics.events.WidgetEvents
import ru.x5.dalnetra.platform.core.analytics.base.Analytics
import ru.x5.dalnetra.servicesPowers.features.supportRequests.common.presentation.SupportRequestsBackend
import ru.x5.dalnetra.servicesPowers.features.supportRequests.common.presentation.analytics.setSupportRequestsBackend
import ru.x5.dalnetra.servicesPowers.features.supportRequests.common.presentation.analytics.toAnalyticsAttributes

class SupportRequestsCommentsAnalytics(
    private val analytics: Analytics,
    backend: SupportRequestsBackend,
) : ComponentLifecycleAnalyticEvents by ComponentLifecycleAnalytics(
    analytics = analytics,
    source = SOURCE,
    attributes = backend.toAnalyticsAttributes()
) {

    /**
     * A single WidgetEvents instance builds every click event this class sends.
     */
    private val widgetEvents = WidgetEvents()
    /**
     * Kept as a property because a plain constructor parameter is readable only in initializers,
     * not inside the click methods.
     */
    private val backendAttr = backend

    fun addAttachmentClick() {
        analytics.sendEvent(
            widgetEvents.clicked(
                fragment = SOURCE,
                widget = AddAttachmentButton
            ) {
                // The builder lambda attaches the backend to this event before it is sent.
                setSupportRequestsBackend(backendAttr)
            }
        )
    }

    fun deleteAttachmentClick() {
        analytics.sendEvent(
            widgetEvents.clicked(
                fragment = SOURCE,
                widget = DeleteAttachmentButton
            ) {
                setSupportRequestsBackend(backendAttr)
            }
        )
    }

    fun openAttachmentClick() {
        analytics.sendEvent(
            widgetEvents.clicked(
                fragment = SOURCE,
                widget = OpenAttachmentButton
            ) {
                setSupportRequestsBackend(backendAttr)
            }
        )
    }


    fun sendCommentClick() {
        analytics.sendEvent(
            widgetEvents.clicked(
                fragment = SOURCE,
                widget = SendCommentButton
            ) {
                // As in the other click methods, every button event carries the backend, so events
                // can be split by backend.
                setSupportRequestsBackend(backendAttr)
            }
        )
    }
}
