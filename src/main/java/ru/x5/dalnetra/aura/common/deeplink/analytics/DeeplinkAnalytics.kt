/*
 * Reports the outcome of deeplink resolution to analytics. trackDeeplink branches on the result: a
 * resolved route becomes a navigation event that names a screen derived from the route type and
 * carries an availability flag, while an unmatched link becomes a NotMatched event. Both events
 * also carry the link's raw URI as an originalUrl attribute.
 */
package ru.x5.dalnetra.aura.common.deeplink.analytics

import ru.x5.dalnetra.aura.common.analytics.AnalyticsFacadeScope
import ru.x5.dalnetra.aura.common.analytics.events.NavigationEvents
import ru.x5.dalnetra.aura.common.analytics.model.Action
import ru.x5.dalnetra.aura.common.analytics.model.Navigation
import ru.x5.dalnetra.aura.common.analytics.model.Screen
import ru.x5.dalnetra.aura.common.analytics.naming.eventName
import ru.x5.dalnetra.aura.common.deeplink.model.DeeplinkUrl
import ru.x5.dalnetra.aura.common.deeplink.router.DeeplinkResult
import ru.x5.dalnetra.aura.common.deeplink.routes.DeeplinkRoute
import ru.x5.dalnetra.aura.common.deeplink.routes.NotificationsDeeplinkRoute
import ru.x5.dalnetra.aura.common.deeplink.routes.PoliceReportsDeeplinkRoute
import ru.x5.dalnetra.aura.common.deeplink.routes.SupportRequestsDeeplinkRoute
import ru.x5.dalnetra.platform.core.analytics.base.Analytics
import ru.x5.dalnetra.platform.core.analytics.base.AnalyticsEvent

/**
 * Shared navigation kind, used both for the navigate-to event and for the NotMatched event name.
 */
private val NAVIGATION = Navigation.Deeplink

class DeeplinkAnalytics(private val analytics: Analytics) : AnalyticsFacadeScope {

    private val events = NavigationEvents()

    fun trackDeeplink(
        result: DeeplinkResult<DeeplinkRoute>,
        deeplink: DeeplinkUrl,
    ) {
        // Available and Unavailable results both take the resolved path; only the isAvailable flag
        // tells them apart.
        when (result) {
            is DeeplinkResult.Resolved -> trackResolvedDeeplink(
                route = result.route,
                deeplink = deeplink,
                isAvailable = result is DeeplinkResult.Resolved.Available,
            )

            is DeeplinkResult.NotMatched -> trackNotMatchedDeeplink(deeplink)
        }
    }

    private fun trackResolvedDeeplink(
        route: DeeplinkRoute,
        deeplink: DeeplinkUrl,
        isAvailable: Boolean,
    ) {
        // isAvailable is set inside the builder, and originalUrl is then merged on top of whatever
        // attributes the builder produced.
        analytics.sendEvent(
            events
                .navigateTo(NAVIGATION, route.toScreenEvent()) {
                    set("isAvailable", isAvailable)
                }
                .withOriginalUrl(deeplink),
        )
    }

    private fun trackNotMatchedDeeplink(deeplink: DeeplinkUrl) {
        analytics.sendEvent(
            AnalyticsEvent(eventName(NAVIGATION, Action.NotMatched))
                .withOriginalUrl(deeplink),
        )
    }

    private fun DeeplinkRoute.toScreenEvent(): Screen {
        // There is no else branch, so any new route subtype needs its own label here.
        val routeName = when (this) {
            is NotificationsDeeplinkRoute.List -> "NOTIFICATIONS_LIST"
            is NotificationsDeeplinkRoute.Details -> "NOTIFICATIONS_DETAILS"
            is SupportRequestsDeeplinkRoute.SupportRequests -> "SUPPORT_REQUESTS"
            is SupportRequestsDeeplinkRoute.SupportRequestCreation -> "SUPPORT_REQUEST_CREATE"
            is PoliceReportsDeeplinkRoute.ReportDetails -> "POLICE_REPORT_DETAILS"
            is PoliceReportsDeeplinkRoute.ArchiveReports -> "POLICE_REPORTS_ARCHIVE"
        }
        // An anonymous Screen whose name is the fixed label for the route type, so the route's own
        // arguments never appear in the screen name.
        return object : Screen() {
            override val name: String
                get() = routeName
        }
    }

    private fun AnalyticsEvent.withOriginalUrl(deeplink: DeeplinkUrl): AnalyticsEvent {
        val originalUrlAttributes = mapOf("originalUrl" to deeplink.rawUri)
        // Existing attributes are kept and originalUrl is added; an existing originalUrl key is
        // overwritten, and null attributes yield only the URL map.
        return withAttributes(
            attributes?.plus(originalUrlAttributes) ?: originalUrlAttributes,
        )
    }
}
