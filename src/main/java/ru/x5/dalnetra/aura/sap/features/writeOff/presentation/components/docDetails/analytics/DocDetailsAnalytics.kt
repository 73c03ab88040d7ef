/*
 * Reports analytics for the document-details screen through the injected WriteOffAnalytics,
 * tagging every event with the DocumentDetails screen. Load outcomes go out as fragment
 * content-ready or content-failed events, and a position card tap goes out as a widget click.
 */
package ru.x5.dalnetra.aura.sap.features.writeOff.presentation.components.docDetails.analytics

import ru.x5.dalnetra.aura.common.analytics.events.FragmentEvents
import ru.x5.dalnetra.aura.common.analytics.events.WidgetEvents
import ru.x5.dalnetra.aura.sap.features.writeOff.presentation.components.common.analytics.WriteOffAnalytics
import ru.x5.dalnetra.aura.sap.features.writeOff.presentation.components.common.analytics.WriteOffCard
import ru.x5.dalnetra.aura.sap.features.writeOff.presentation.components.common.analytics.WriteOffScreen

private const val ATTRIBUTE_POSITIONS_COUNT = "positionsCount"

class DocDetailsAnalytics(private val analytics: WriteOffAnalytics) {

    companion object {
        private val SCREEN = WriteOffScreen.DocumentDetails
    }

    /**
     * Both event factories are created once per instance and reused for every event sent.
     */
    private val widgetEvents = WidgetEvents()
    private val fragmentEvents = FragmentEvents()

    /**
     * Puts the count under the positionsCount attribute inside the event builder, so the value is
     * exactly what the caller passes, for example 0 for an empty document.
     */
    fun contentReady(positionsCount: Int) {
        analytics.sendEvent(fragmentEvents.contentReady(SCREEN) {
            set(ATTRIBUTE_POSITIONS_COUNT, positionsCount)
        })
    }

    fun contentFailed() {
        analytics.sendEvent(fragmentEvents.contentFailed(SCREEN))
    }

    fun positionCardClick() {
        analytics.sendEvent(widgetEvents.clicked(SCREEN, WriteOffCard.Position))
    }
}
