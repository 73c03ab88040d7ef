/*
 * Base for task analytics classes: a subclass supplies a Fragment, and every event is sent through
 * analytics.sendEvent with that fragment as its source. Lifecycle callbacks are delegated to the
 * tracker that lifecycleAnalytics builds at construction. The protected helpers cover click,
 * content ready, content failed and custom action events.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.commonV2.presentation.analytics

import ru.x5.dalnetra.aura.common.analytics.AnalyticsFacadeScope
import ru.x5.dalnetra.aura.common.analytics.AttributesBuilderScope
import ru.x5.dalnetra.aura.common.analytics.attributes
import ru.x5.dalnetra.aura.common.analytics.decompose.ComponentLifecycleAnalyticEvents
import ru.x5.dalnetra.aura.common.analytics.events.FragmentEvents
import ru.x5.dalnetra.aura.common.analytics.events.WidgetEvents
import ru.x5.dalnetra.aura.common.analytics.model.Action
import ru.x5.dalnetra.aura.common.analytics.model.Fragment
import ru.x5.dalnetra.aura.common.analytics.model.Widget
import ru.x5.dalnetra.aura.common.analytics.naming.eventName
import ru.x5.dalnetra.platform.core.analytics.base.Analytics
import ru.x5.dalnetra.platform.core.analytics.base.AnalyticsEvent
import ru.x5.dalnetra.taskManager.features.tasks.details.commonV2.presentation.reassign.analytics.model.ReassignButtons

/**
 * The delegate is built once, while the constructor runs, from the same analytics and fragment;
 * null attribute values are dropped, and trackContentLifecycle set to false limits it to open and
 * close events.
 */
abstract class TaskCommonAnalyticsImpl(
    protected val analytics: Analytics,
    protected val fragment: Fragment,
    attributes: Map<String, Any?> = emptyMap(),
    trackContentLifecycle: Boolean = true,
) : TaskCommonAnalytics,
    AnalyticsFacadeScope,
    ComponentLifecycleAnalyticEvents by analytics.lifecycleAnalytics(
        fragment = fragment,
        attributes = attributes,
        trackContentLifecycle = trackContentLifecycle,
    ) {

    internal val widgetEvents: WidgetEvents = WidgetEvents()
    protected val fragmentEvents: FragmentEvents = FragmentEvents()

    /**
     * The optional attributes lambda goes to the event factory as it is, so a null is passed on
     * unchanged.
     */
    protected fun sendWidgetClickedEvent(
        widget: Widget,
        attributes: (AttributesBuilderScope.() -> Unit)? = null,
    ) {
        analytics.sendEvent(widgetEvents.clicked(fragment, widget, attributes))
    }

    protected fun sendContentReadyEvent(
        attributes: (AttributesBuilderScope.() -> Unit)? = null,
    ) {
        analytics.sendEvent(fragmentEvents.contentReady(fragment, attributes))
    }

    protected fun sendContentFailedEvent(
        attributes: (AttributesBuilderScope.() -> Unit)? = null,
    ) {
        analytics.sendEvent(fragmentEvents.contentFailed(fragment, attributes))
    }

    /**
     * Unlike the other helpers, this builds the event itself: the name comes from eventName with
     * the fragment, a null second argument and the action, and the attributes come from the
     * attributes builder called on this scope.
     */
    protected fun sendFragmentActionEvent(
        action: Action,
        attributes: (AttributesBuilderScope.() -> Unit)? = null,
    ) {
        analytics.sendEvent(
            AnalyticsEvent(
                name = eventName(fragment, null, action),
                attributes = this.attributes(attributes),
            ),
        )
    }

    /**
     * Reuses the button from the reassign model, so the event names the AssignToSelf widget under
     * this instance's fragment.
     */
    override fun taskAssignedToSelfClicked() =
        sendWidgetClickedEvent(ReassignButtons.AssignToSelf)
}
