/*
 * Reports that startup content became visible as one event named from the Application and Content
 * subjects with the Visible action. The event carries the supplied startup metrics as attributes.
 */
package ru.x5.dalnetra.aura.app.analytics

import ru.x5.dalnetra.aura.common.analytics.AnalyticsFacadeScope
import ru.x5.dalnetra.aura.common.analytics.attributes
import ru.x5.dalnetra.aura.common.analytics.model.Action
import ru.x5.dalnetra.aura.common.analytics.model.Subject
import ru.x5.dalnetra.aura.common.analytics.naming.eventName
import ru.x5.dalnetra.aura.common.analytics.startup.ApplicationStartupMetrics
import ru.x5.dalnetra.platform.core.analytics.base.Analytics
import ru.x5.dalnetra.platform.core.analytics.base.AnalyticsEvent

class StartupAnalytics(
    private val analytics: Analytics,
) : AnalyticsFacadeScope {

    /**
     * Nothing guards against repeat calls, so each call sends another event.
     */
    fun contentVisible(
        metrics: ApplicationStartupMetrics,
    ) {
        // Both durations are truncated to whole milliseconds, so 1234.9 ms is sent as 1234.
        // startTime is sent in whatever form its toString produces.
        analytics.sendEvent(
            AnalyticsEvent(
                name = eventName(
                    sourceSubject = Subject.Application,
                    actionSubject = Subject.Content,
                    action = Action.Visible,
                ),
                attributes = attributes {
                    set("ttid_ms", metrics.timeToInitialDisplay.inWholeMilliseconds)
                    set("ttfd_ms", metrics.timeToFullDisplay.inWholeMilliseconds)
                    set("startTime", metrics.startTime.toString())
                },
            )
        )
    }
}
