/*
 * Sends analytics events for the police all-reports screen. Lifecycle events are delegated to a
 * ComponentLifecycleAnalytics bound to the same screen. The two methods build click events through
 * WidgetEvents and pass them to PoliceAnalytics.sendEvent.
 */
package ru.x5.dalnetra.aura.sap.features.policeReports.presentation.allReports

import ru.x5.dalnetra.aura.common.analytics.decompose.ComponentLifecycleAnalyticEvents
import ru.x5.dalnetra.aura.common.analytics.decompose.ComponentLifecycleAnalytics
import ru.x5.dalnetra.aura.common.analytics.events.WidgetEvents
import ru.x5.dalnetra.aura.sap.features.policeReports.presentation.common.analytics.PoliceAnalytics
import ru.x5.dalnetra.aura.sap.features.policeReports.presentation.common.analytics.PoliceButton
import ru.x5.dalnetra.aura.sap.features.policeReports.presentation.common.analytics.PoliceScreen

class AllReportsAnalytics(
    private val analytics: PoliceAnalytics,
) : ComponentLifecycleAnalyticEvents by ComponentLifecycleAnalytics(analytics, SCREEN) {

    private val widgetEvents = WidgetEvents()

    fun allRepotsOpened() {
        // The screen opening is reported as a click on the AllReports button with no extra
        // attributes (null).
        analytics.sendEvent(widgetEvents.clicked(SCREEN, PoliceButton.AllReports, null))
    }

    fun createIncidentClick(
        incidentId: String,
    ) {
        analytics.sendEvent(
            widgetEvents.clicked(SCREEN, PoliceButton.CreateIncident) {
                set(ATTRIBUTE_INCIDENT_ID, incidentId)
            },
        )
    }

    private companion object {
        const val ATTRIBUTE_INCIDENT_ID = "incident_id"

        /**
         * Shared by the lifecycle delegate and both click events, so all of them report the same
         * screen.
         */
        val SCREEN = PoliceScreen.AllReports
    }
}
