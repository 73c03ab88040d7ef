/*
 * Sends analytics events for the materials screen. Lifecycle events come from the delegated
 * ComponentLifecycleAnalytics, and the two click methods send widget click events, all tagged with
 * the same screen.
 */
package ru.x5.dalnetra.aura.sap.features.policeReports.presentation.report.components.reportDetails.components.incidentMaterials

import ru.x5.dalnetra.aura.common.analytics.decompose.ComponentLifecycleAnalyticEvents
import ru.x5.dalnetra.aura.common.analytics.decompose.ComponentLifecycleAnalytics
import ru.x5.dalnetra.aura.common.analytics.events.WidgetEvents
import ru.x5.dalnetra.aura.sap.features.policeReports.presentation.common.analytics.PoliceAnalytics
import ru.x5.dalnetra.aura.sap.features.policeReports.presentation.common.analytics.PoliceButton
import ru.x5.dalnetra.aura.sap.features.policeReports.presentation.common.analytics.PoliceScreen

internal class IncidentMaterialsAnalytics(
    private val analytics: PoliceAnalytics,
) : ComponentLifecycleAnalyticEvents by ComponentLifecycleAnalytics(
    analytics,
    SCREEN,
) {

    /**
     * One WidgetEvents instance builds the click events for both methods.
     */
    private val widgetEvents = WidgetEvents()

    /**
     * Reports a click on the attach-suspects-photo button.
     */
    fun attachRobberPhotoClick() {
        analytics.sendEvent(
            widgetEvents.clicked(SCREEN, PoliceButton.AttachSuspectsPhoto)
        )
    }

    fun attachCuspPhotoClick() {
        analytics.sendEvent(
            widgetEvents.clicked(SCREEN, PoliceButton.AttachCuspPhoto)
        )
    }

    companion object {
        /**
         * This screen is shared by the lifecycle delegate and both click events, so all of them
         * report under one screen.
         */
        private val SCREEN = PoliceScreen.Materials
    }

}
