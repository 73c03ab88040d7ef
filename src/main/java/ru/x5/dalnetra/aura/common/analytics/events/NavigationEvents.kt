/*
 * Builds the analytics event for moving from a navigation point to a target screen; the result is
 * returned for the caller to send.
 */
package ru.x5.dalnetra.aura.common.analytics.events

import ru.x5.dalnetra.aura.common.analytics.AnalyticsFacadeScope
import ru.x5.dalnetra.aura.common.analytics.AttributesBuilderScope
import ru.x5.dalnetra.aura.common.analytics.attributes
import ru.x5.dalnetra.aura.common.analytics.model.Action
import ru.x5.dalnetra.aura.common.analytics.model.Navigation
import ru.x5.dalnetra.aura.common.analytics.model.Screen
import ru.x5.dalnetra.aura.common.analytics.naming.eventName
import ru.x5.dalnetra.platform.core.analytics.base.AnalyticsEvent

class NavigationEvents: AnalyticsFacadeScope {

    /**
     * action is named but kept in its own position, which Kotlin requires so that targetScreen can
     * follow positionally as the third argument.
     */
    fun navigateTo(
        navigation: Navigation,
        targetScreen: Screen,
        attributes: (AttributesBuilderScope.() -> Unit)? = null
    ) = AnalyticsEvent(
        name = eventName(navigation, action = Action.NavigateTo, targetScreen),
        attributes = attributes(attributes)
    )

}
