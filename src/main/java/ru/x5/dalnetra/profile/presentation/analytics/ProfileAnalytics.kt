/*
 * Reports profile screen analytics. Lifecycle events come from ComponentLifecycleAnalytics, which
 * is tagged with Screen.Profile. The click methods build click events through WidgetEvents under
 * the shared profile section. Every event goes out through the same injected Analytics instance.
 */
package ru.x5.dalnetra.profile.presentation.analytics

import ru.x5.dalnetra.aura.common.analytics.decompose.ComponentLifecycleAnalyticEvents
import ru.x5.dalnetra.aura.common.analytics.decompose.ComponentLifecycleAnalytics
import ru.x5.dalnetra.aura.common.analytics.events.WidgetEvents
import ru.x5.dalnetra.aura.common.analytics.model.Button
import ru.x5.dalnetra.aura.common.analytics.model.Screen
import ru.x5.dalnetra.platform.core.analytics.base.Analytics

internal class ProfileAnalytics(
    private val analytics: Analytics,
) : ComponentLifecycleAnalyticEvents by ComponentLifecycleAnalytics(
    analytics = analytics,
    source = Screen.Profile,
) {

    /**
     * A single WidgetEvents instance is built once and reused by both click methods.
     */
    private val widgetEvents = WidgetEvents()

    fun ideasChampionshipClick() {
        analytics.sendEvent(
            widgetEvents.clicked(
                fragment = SECTION,
                widget = Button.IdeasChampionship,
            ),
        )
    }

    fun readTaskCardClick(
        unreadCount: Int,
        maxExceeded: Boolean,
    ) {
        // The trailing block attaches the unread count and the max-exceeded flag to the click
        // event. It uses the attribute keys declared next to SECTION.
        analytics.sendEvent(
            widgetEvents.clicked(
                fragment = SECTION,
                widget = ReadTaskButton,
            ) {
                set(ATTRIBUTE_UNREAD_COUNT, unreadCount)
                set(ATTRIBUTE_MAX_EXCEEDED, maxExceeded)
            },
        )
    }
}
