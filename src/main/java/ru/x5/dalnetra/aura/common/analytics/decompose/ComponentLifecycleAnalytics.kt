/*
 * Implements the lifecycle hooks by building the matching FragmentEvents event for a fixed source
 * and sending it through Analytics right away. The same attributes map is attached to every event,
 * so one instance reports one source with constant context.
 */
package ru.x5.dalnetra.aura.common.analytics.decompose

import ru.x5.dalnetra.aura.common.analytics.events.FragmentEvents
import ru.x5.dalnetra.aura.common.analytics.model.Fragment
import ru.x5.dalnetra.platform.core.analytics.base.Analytics

class ComponentLifecycleAnalytics(
    private val analytics: Analytics,
    private val source: Fragment,
    private val attributes: Map<String, Any> = emptyMap(),
) : ComponentLifecycleAnalyticEvents {
    private val events = FragmentEvents()

    override fun open() {
        // addAll runs inside each event's attribute builder; with the default empty map it adds
        // nothing, leaving only what the event itself carries.
        analytics.sendEvent(events.opened(source) { addAll(attributes) })
    }

    override fun contentVisible() {
        analytics.sendEvent(events.contentVisible(source) { addAll(attributes) })
    }

    override fun contentInvisible() {
        analytics.sendEvent(events.contentInvisible(source) { addAll(attributes) })
    }

    override fun contentFocused() {
        analytics.sendEvent(events.contentFocused(source) { addAll(attributes) })
    }

    override fun contentUnfocused() {
        analytics.sendEvent(events.contentUnfocused(source) { addAll(attributes) })
    }

    override fun close() {
        analytics.sendEvent(events.closed(source) { addAll(attributes) })
    }
}
