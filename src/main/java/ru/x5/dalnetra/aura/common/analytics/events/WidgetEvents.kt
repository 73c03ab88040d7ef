/*
 * Builds analytics events for widget interactions. Each method combines a fragment, a widget and a
 * fixed action into an event name through eventName, and attaches attributes built from the
 * caller's optional lambda. clicked and visible differ only in the action they pass.
 */
package ru.x5.dalnetra.aura.common.analytics.events

import ru.x5.dalnetra.aura.common.analytics.AnalyticsFacadeScope
import ru.x5.dalnetra.aura.common.analytics.AttributesBuilderScope
import ru.x5.dalnetra.aura.common.analytics.attributes
import ru.x5.dalnetra.aura.common.analytics.model.Action
import ru.x5.dalnetra.aura.common.analytics.model.Fragment
import ru.x5.dalnetra.aura.common.analytics.model.Widget
import ru.x5.dalnetra.aura.common.analytics.naming.eventName
import ru.x5.dalnetra.platform.core.analytics.base.AnalyticsEvent

internal class WidgetEvents : AnalyticsFacadeScope {

    /**
     * Action.Click fixes the action part of the name. attributes(attributes) passes the possibly
     * null lambda to the imported builder function.
     */
    fun clicked(
        fragment: Fragment,
        widget: Widget,
        attributes: (AttributesBuilderScope.() -> Unit)? = null
    ): AnalyticsEvent = AnalyticsEvent(
        name = eventName(
            fragment = fragment,
            widget = widget,
            action = Action.Click,
        ),
        attributes = attributes(attributes)
    )

    fun visible(
        fragment: Fragment,
        widget: Widget,
        attributes: (AttributesBuilderScope.() -> Unit)? = null
    ): AnalyticsEvent = AnalyticsEvent(
        name = eventName(
            fragment = fragment,
            widget = widget,
            action = Action.Visible,
        ),
        attributes = attributes(attributes)
    )
}
