/*
 * Sends analytics events for the support request details screen. Lifecycle events are delegated to
 * a ComponentLifecycleAnalytics built from SOURCE and the backend's analytics attributes. The
 * class adds one method per button, and each sends a widget click event through the same Analytics
 * instance. Each click event names SOURCE as the fragment and a button object as the widget, and
 * its builder block attaches the backend. As a result, lifecycle and click events both take their
 * backend data from the one constructor value. No call order is required between the methods.
 */
package ru.x5.dalnetra.servicesPowers.features.supportRequests.details.presentation.analytics

import ru.x5.dalnetra.aura.common.analytics.decompose.ComponentLifecycleAnalyticEvents
import ru.x5.dalnetra.aura.common.analytics.decompose.ComponentLifecycleAnalytics
import ru.x5.dalnetra.aura.common.analytics.events.WidgetEvents
import ru.x5.dalnetra.platform.core.analytics.base.Analytics
import ru.x5.dalnetra.servicesPowers.features.supportRequests.common.presentation.SupportRequestsBackend
import ru.x5.dalnetra.servicesPowers.features.supportRequests.common.presentation.analytics.setSupportRequestsBackend
import ru.x5.dalnetra.servicesPowers.features.supportRequests.common.presentation.analytics.toAnalyticsAttributes

class SupportRequestsDetailsAnalytics(
    private val analytics: Analytics,
    backend: SupportRequestsBackend,
) : ComponentLifecycleAnalyticEvents by ComponentLifecycleAnalytics(
    analytics = analytics,
    source = SOURCE,
    attributes = backend.toAnalyticsAttributes(),
) {
    /**
     * One WidgetEvents instance is shared by every click method to build its event.
     */
    private val widgetEvents = WidgetEvents()
    /**
     * The backend constructor parameter is visible only during initialization, so it is kept here
     * for the click builders that run later.
     */
    private val backendAttr = backend

    /**
     * Each click method builds and sends its event at once, and only the widget object differs
     * between them.
     */
    fun supportRequestAttachmentClick() {
        analytics.sendEvent(
            widgetEvents.clicked(
                fragment = SOURCE,
                widget = SupportRequestAttachmentButton,
            ) {
                // Adds the backend to this single event's attributes, in the same way as in the
                // other click methods.
                setSupportRequestsBackend(backendAttr)
            },
        )
    }

    fun resolutionAttachmentClick() {
        analytics.sendEvent(
            widgetEvents.clicked(
                fragment = SOURCE,
                widget = ResolutionAttachmentButton,
            ) {
                setSupportRequestsBackend(backendAttr)
            },
        )
    }

    fun solveClick() {
        analytics.sendEvent(
            widgetEvents.clicked(
                fragment = SOURCE,
                widget = SolveButton,
            ) {
                setSupportRequestsBackend(backendAttr)
            },
        )
    }

    fun cancelClick() {
        analytics.sendEvent(
            widgetEvents.clicked(
                fragment = SOURCE,
                widget = CancelButton,
            ) {
                setSupportRequestsBackend(backendAttr)
            },
        )
    }

    fun confirmSolveClick() {
        analytics.sendEvent(
            widgetEvents.clicked(
                fragment = SOURCE,
                widget = ConfirmSolveButton,
            ) {
                setSupportRequestsBackend(backendAttr)
            },
        )
    }

    fun confirmCancelClick() {
        analytics.sendEvent(
            widgetEvents.clicked(
                fragment = SOURCE,
                widget = ConfirmCancelButton,
            ) {
                setSupportRequestsBackend(backendAttr)
            },
        )
    }
}
