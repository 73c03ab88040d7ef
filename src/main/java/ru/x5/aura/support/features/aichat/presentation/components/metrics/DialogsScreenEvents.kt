/*
 * Builds analytics events for the dialogs screen: each method joins the given fragment and widget
 * with the Open action into an event name and returns a new event with no attributes.
 */
package ru.x5.aura.support.features.aichat.presentation.components.metrics

import ru.x5.dalnetra.aura.common.analytics.AnalyticsFacadeScope
import ru.x5.dalnetra.aura.common.analytics.model.Action
import ru.x5.dalnetra.aura.common.analytics.model.Fragment
import ru.x5.dalnetra.aura.common.analytics.model.Widget
import ru.x5.dalnetra.aura.common.analytics.naming.eventName
import ru.x5.dalnetra.platform.core.analytics.base.AnalyticsEvent

class DialogsScreenEvents: AnalyticsFacadeScope {

    /**
     * The event's name depends only on the two arguments and Action.Open, so the caller's fragment
     * and widget set what is logged.
     */
    fun errorLoad(
        fragment: Fragment,
        widget: Widget
    ) = AnalyticsEvent(name = eventName(fragment, widget, Action.Open))

    /**
     * Built the same way as errorLoad, from the passed fragment, widget and Action.Open.
     */
    fun emptyData(
        fragment: Fragment,
        widget: Widget
    ) = AnalyticsEvent(name = eventName(fragment, widget, Action.Open))
}
