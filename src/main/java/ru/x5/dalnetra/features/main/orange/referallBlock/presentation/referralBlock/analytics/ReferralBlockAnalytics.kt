/*
 * Sends referral block analytics events through the injected Analytics. Lifecycle events are
 * delegated to ComponentLifecycleAnalytics, which gets the same analytics and SOURCE. contentReady
 * and widgetClick build their fragment and widget events here, and both name SOURCE as the
 * fragment.
 */
package ru.x5.dalnetra.features.main.orange.referallBlock.presentation.referralBlock.analytics

import ru.x5.dalnetra.aura.common.analytics.decompose.ComponentLifecycleAnalyticEvents
import ru.x5.dalnetra.aura.common.analytics.decompose.ComponentLifecycleAnalytics
import ru.x5.dalnetra.aura.common.analytics.events.FragmentEvents
import ru.x5.dalnetra.aura.common.analytics.events.WidgetEvents
import ru.x5.dalnetra.platform.core.analytics.base.Analytics

class ReferralBlockAnalytics(
    private val analytics: Analytics,
) : ComponentLifecycleAnalyticEvents by ComponentLifecycleAnalytics(
    analytics = analytics,
    source = SOURCE,
)
{

    private val fragmentEvents = FragmentEvents()
    private val widgetEvents = WidgetEvents()

    fun contentReady() {
        analytics.sendEvent(
            fragmentEvents.contentReady(
                fragment = SOURCE,
            )
        )
    }

    /**
     * Reports a tap on the block as a click on the CARD widget inside SOURCE.
     */
    fun widgetClick() {
        analytics.sendEvent(
            widgetEvents.clicked(
                fragment = SOURCE,
                widget = CARD,
            )
        )
    }
}
