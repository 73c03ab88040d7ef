/*
 * Reports analytics for informational banners. Lifecycle events go through the delegated
 * ComponentLifecycleAnalytics, while contentReady, contentShown and contentHidden build
 * FragmentEvents under the shared SOURCE section and send them through the same Analytics
 * instance. Every event carries componentPlacement under "place", so one instance covers one
 * banner placement.
 */
package ru.x5.dalnetra.aura.common.features.infobanner.presentation.analytics

import ru.x5.dalnetra.aura.common.analytics.decompose.ComponentLifecycleAnalyticEvents
import ru.x5.dalnetra.aura.common.analytics.decompose.ComponentLifecycleAnalytics
import ru.x5.dalnetra.aura.common.analytics.events.FragmentEvents
import ru.x5.dalnetra.aura.common.features.infobanner.domain.model.InformationalBanner
import ru.x5.dalnetra.platform.core.analytics.base.Analytics

internal class InformationalBannersComponentAnalytics(
    private val analytics: Analytics,
    private val componentPlacement: String
) : ComponentLifecycleAnalyticEvents by ComponentLifecycleAnalytics(
                                            analytics = analytics,
                                            source = SOURCE,
                                            attributes = mapOf("place" to componentPlacement)
                                       )
{

    private val fragmentEvents = FragmentEvents()


    /**
     * Sends the ids of all banners in list order; an empty list sends an empty bannerIds list.
     */
    fun contentReady(
        banners: List<InformationalBanner>
    ) {
        analytics.sendEvent(
            fragmentEvents.contentReady(SOURCE) {
                set("place", componentPlacement)
                set("bannerIds", banners.map { it.id })
            }
        )
    }

    /**
     * Reports a single banner by id and title.
     */
    fun contentShown(
        banner: InformationalBanner
    ) {
        analytics.sendEvent(
            fragmentEvents.contentShown(SOURCE) {
                set("place", componentPlacement)
                set("bannerId", banner.id)
                set("bannerTitle", banner.title)
            }
        )
    }

    fun contentHidden() {
        analytics.sendEvent(
            fragmentEvents.contentHidden(SOURCE) {
                set("place", componentPlacement)
            }
        )
    }

}
