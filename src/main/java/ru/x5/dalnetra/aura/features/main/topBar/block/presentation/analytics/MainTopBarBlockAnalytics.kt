/*
 * Reports main top bar analytics: lifecycle events come from the delegated
 * ComponentLifecycleAnalytics, while contentReady sends the configuration flags and
 * storeTeamButtonClick sends a store team button click, all through the injected Analytics.
 */
package ru.x5.dalnetra.aura.features.main.topBar.block.presentation.analytics

import ru.x5.dalnetra.aura.common.analytics.decompose.ComponentLifecycleAnalyticEvents
import ru.x5.dalnetra.aura.common.analytics.decompose.ComponentLifecycleAnalytics
import ru.x5.dalnetra.aura.common.analytics.events.FragmentEvents
import ru.x5.dalnetra.aura.common.analytics.events.WidgetEvents
import ru.x5.dalnetra.aura.common.analytics.model.Button
import ru.x5.dalnetra.aura.common.analytics.model.Section
import ru.x5.dalnetra.aura.features.main.topBar.block.domain.model.MainTopBarBlockConfiguration
import ru.x5.dalnetra.platform.core.analytics.base.Analytics

/**
 * Shared by the lifecycle delegate and both event builders, so every event here carries the same
 * section.
 */
private val SECTION = Section.MainTopBar

class MainTopBarBlockAnalytics(
    private val analytics: Analytics,
) : ComponentLifecycleAnalyticEvents by ComponentLifecycleAnalytics(analytics, SECTION) {

    private val fragmentEvents = FragmentEvents()
    private val widgetEvents = WidgetEvents()

    /**
     * Both availability booleans go out as event parameters under fixed keys, which the receiving
     * side depends on.
     */
    fun contentReady(configuration: MainTopBarBlockConfiguration) = analytics.sendEvent(
        fragmentEvents.contentReady(SECTION) {
            set("storeTeamAction", configuration.isStoreTeamActionAvailable)
            set("notificationsBell", configuration.isNotificationsBellAvailable)
        }
    )

    fun storeTeamButtonClick() = analytics.sendEvent(
        widgetEvents.clicked(SECTION, Button.StoreTeam)
    )
}
