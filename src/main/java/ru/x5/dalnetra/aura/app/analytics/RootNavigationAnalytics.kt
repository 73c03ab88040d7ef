/*
 * Reports root navigation: each navigateTo call sends one NavigationEvents event from the
 * NAVIGATION source to the given target screen.
 */
package ru.x5.dalnetra.aura.app.analytics

import ru.x5.dalnetra.aura.common.analytics.events.NavigationEvents
import ru.x5.dalnetra.aura.common.analytics.model.Screen
import ru.x5.dalnetra.platform.core.analytics.base.Analytics

class RootNavigationAnalytics(
    private val analytics: Analytics
) {

    private val events = NavigationEvents()

    fun navigateTo(targetScreen: Screen) {
        analytics.sendEvent(events.navigateTo(NAVIGATION, targetScreen))
    }
}
