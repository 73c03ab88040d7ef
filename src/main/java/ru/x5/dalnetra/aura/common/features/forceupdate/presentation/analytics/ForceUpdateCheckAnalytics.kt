/*
 * Reports a force-update status check to analytics in three steps: when it starts, when it fails
 * with the error message, and when it finishes. The finished event depends on the
 * ForceUpdateStatus. An available update sends all of its details, while a not-required result
 * sends a plain event with no attributes.
 */
package ru.x5.dalnetra.aura.common.features.forceupdate.presentation.analytics

import ru.x5.dalnetra.aura.common.analytics.AnalyticsFacadeScope
import ru.x5.dalnetra.aura.common.analytics.attributes
import ru.x5.dalnetra.aura.common.analytics.model.Action
import ru.x5.dalnetra.aura.common.analytics.model.Subject
import ru.x5.dalnetra.aura.common.analytics.naming.eventName
import ru.x5.dalnetra.aura.common.features.forceupdate.domain.model.ForceUpdateStatus
import ru.x5.dalnetra.platform.core.analytics.base.Analytics
import ru.x5.dalnetra.platform.core.analytics.base.AnalyticsEvent

/**
 * Every event sent from this file uses the force-update subject as the first part of its name.
 */
private val SOURCE = Subject.ForceUpdate

class ForceUpdateCheckAnalytics(private val analytics: Analytics) : AnalyticsFacadeScope {

    fun statusCheckStarted() {
        analytics.sendEvent(
            AnalyticsEvent(
                eventName(SOURCE, Subject.Check, Action.Started)
            )
        )
    }

    /**
     * The throwable's message can be null, and it is passed to the attribute unchanged.
     */
    fun statusCheckFailed(throwable: Throwable) {
        analytics.sendEvent(
            AnalyticsEvent(
                eventName(SOURCE, Subject.Check, Action.Failed),
                attributes {
                    set("errorMessage", throwable.message)
                }
            )
        )
    }

    fun statusCheckFinished(status: ForceUpdateStatus) {
        // This when is used as an expression and has no else branch, so a new ForceUpdateStatus
        // subtype will not compile until it gets its own event here.
        val event = when (status) {
            is ForceUpdateStatus.Available -> {
                // Unlike the other events, this one passes null as the middle subject, so its name
                // is built only from the source and the Available action.
                AnalyticsEvent(
                    eventName(SOURCE, null, Action.Available),
                    attributes {
                        set("isMandatory", status.isMandatory)
                        set("title", status.title)
                        set("description", status.description)
                        set("defaultUpdateUri", status.defaultUpdateUri)
                        set("targetVersion", status.targetVersion)
                    }
                )
            }

            ForceUpdateStatus.NotRequired -> {
                AnalyticsEvent(
                    eventName(SOURCE, Subject.Check, Action.NotRequired)
                )
            }
        }

        analytics.sendEvent(event)
    }
}
