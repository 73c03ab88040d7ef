/*
 * Sends the profile block's analytics events through the injected Analytics, all tagged with the
 * Profile section. Lifecycle events are handed off to a ComponentLifecycleAnalytics built from the
 * same analytics and section. The methods below build a fragment or widget event and send it at
 * once, with no buffering or state of their own.
 */
package ru.x5.dalnetra.aura.features.main.topBar.profileBlock.presentation.analytics

import ru.x5.dalnetra.aura.common.analytics.decompose.ComponentLifecycleAnalyticEvents
import ru.x5.dalnetra.aura.common.analytics.decompose.ComponentLifecycleAnalytics
import ru.x5.dalnetra.aura.common.analytics.events.FragmentEvents
import ru.x5.dalnetra.aura.common.analytics.events.WidgetEvents
import ru.x5.dalnetra.aura.common.analytics.model.Image
import ru.x5.dalnetra.aura.common.analytics.model.Text
import ru.x5.dalnetra.aura.common.features.employees.domain.model.Employee
import ru.x5.dalnetra.platform.core.analytics.base.Analytics

internal class ProfileBlockAnalytics(
    private val analytics: Analytics
) : ComponentLifecycleAnalyticEvents by ComponentLifecycleAnalytics(
    analytics = analytics,
    source = SECTION
) {
    private val fragmentEvents = FragmentEvents()
    private val widgetEvents = WidgetEvents()

    /**
     * The content-ready event carries the employee's id under the key "id", so each load can be
     * matched to a user.
     */
    fun contentReady(employee: Employee) =
        analytics.sendEvent(
            fragmentEvents.contentReady(fragment = SECTION) {
                set("id", employee.id)
            }
        )

    fun avatarClick() =
        analytics.sendEvent(widgetEvents.clicked(fragment = SECTION, widget = Image.Avatar))

    fun initialsClick() =
        analytics.sendEvent(widgetEvents.clicked(fragment = SECTION, widget = Text.Initials))
}
