/*
 * Extension builders that turn a fragment, a widget and one fixed action into an analytics event,
 * so the caller chooses the action by choosing the function. Each passes its optional attribute
 * block to the imported attributes helper and stores the result on the event, and each leaves the
 * block as null when the caller gives none. The receivers WidgetEvents and BottomSheetEvents limit
 * where each builder can be called.
 */
package ru.x5.aura.support.features.aichat.presentation.components.metrics

import ru.x5.dalnetra.aura.common.analytics.AttributesBuilderScope
import ru.x5.dalnetra.aura.common.analytics.attributes
import ru.x5.dalnetra.aura.common.analytics.events.BottomSheetEvents
import ru.x5.dalnetra.aura.common.analytics.events.WidgetEvents
import ru.x5.dalnetra.aura.common.analytics.model.Action
import ru.x5.dalnetra.aura.common.analytics.model.Fragment
import ru.x5.dalnetra.aura.common.analytics.model.Widget
import ru.x5.dalnetra.aura.common.analytics.naming.eventName
import ru.x5.dalnetra.platform.core.analytics.base.AnalyticsEvent

/**
 * Names the event with Action.Focused; any attribute block runs inside AttributesBuilderScope
 * through the attributes helper.
 */
internal fun WidgetEvents.focused(
    fragment: Fragment,
    widget: Widget,
    attributes: (AttributesBuilderScope.() -> Unit)? = null,
) : AnalyticsEvent = AnalyticsEvent(
    name = eventName(fragment, widget, Action.Focused),
    attributes = attributes(attributes)
)

/**
 * The function is named changed but builds its name with Action.ChangeTo, so search for ChangeTo
 * when matching logged names back to this builder.
 */
internal fun WidgetEvents.changed(
    fragment: Fragment,
    widget: Widget,
    attributes: (AttributesBuilderScope.() -> Unit)? = null,
) : AnalyticsEvent = AnalyticsEvent(
    name = eventName(fragment, widget, Action.ChangeTo),
    attributes = attributes(attributes)
)

/**
 * Uses Action.Failed; error details, if any, go in through the attribute block.
 */
internal fun WidgetEvents.failed(
    fragment: Fragment,
    widget: Widget,
    attributes: (AttributesBuilderScope.() -> Unit)? = null,
) : AnalyticsEvent = AnalyticsEvent(
    name = eventName(fragment, widget, Action.Failed),
    attributes = attributes(attributes)
)

/**
 * Same shape as focused, with Action.Started as the action part of the name.
 */
internal fun WidgetEvents.started(
    fragment: Fragment,
    widget: Widget,
    attributes: (AttributesBuilderScope.() -> Unit)? = null,
) : AnalyticsEvent = AnalyticsEvent(
    name = eventName(fragment, widget, Action.Started),
    attributes = attributes(attributes)
)

/**
 * The function is named closed but uses Action.Close.
 */
internal fun WidgetEvents.closed(
    fragment: Fragment,
    widget: Widget,
    attributes: (AttributesBuilderScope.() -> Unit)? = null,
) : AnalyticsEvent = AnalyticsEvent(
    name = eventName(fragment, widget, Action.Close),
    attributes = attributes(attributes)
)

/**
 * Passes null as the widget, so the name comes from the fragment and Action.Open alone, and the
 * bottom sheet builder takes no widget parameter.
 */
internal fun BottomSheetEvents.opened(
    fragment: Fragment,
    attributes: (AttributesBuilderScope.() -> Unit)? = null,
) : AnalyticsEvent = AnalyticsEvent(
    name = eventName(fragment, null, Action.Open),
    attributes = attributes(attributes)
)
