/*
 * Reports user actions on the reclamation quantity positions screen to the injected Analytics.
 * Screen lifecycle events are delegated to ComponentLifecycleAnalytics with SECTION as the source.
 * Every public method sends one click event through WidgetEvents.clicked, pairing SECTION with one
 * ReclamationQuantityPositionsButton constant. Beyond the quality screen's actions, this set also
 * covers stamp, Datamatrix and no-discrepancy removal. Calls are independent, and repeating one
 * sends a repeated event.
 */
package ru.x5.aura.mgk.features.incomings.presentation.analytics

import ru.x5.aura.mgk.features.incomings.presentation.analytics.model.ReclamationQuantityPositionsButton
import ru.x5.aura.mgk.features.incomings.presentation.analytics.model.ReclamationScreen
import ru.x5.dalnetra.aura.common.analytics.decompose.ComponentLifecycleAnalyticEvents
import ru.x5.dalnetra.aura.common.analytics.decompose.ComponentLifecycleAnalytics
import ru.x5.dalnetra.aura.common.analytics.events.WidgetEvents
import ru.x5.dalnetra.platform.core.analytics.base.Analytics

/**
 * File-private, so it does not clash with the SECTION values of sibling files. Because the
 * delegate and every click method read it, lifecycle and click events for this screen always share
 * one source.
 */
private val SECTION = ReclamationScreen.ReclamationQuantityPositions

/**
 * The analytics instance is both stored for click events and passed to the lifecycle delegate, so
 * both go to the same sink.
 */
class ReclamationQuantityPositionsAnalytics(
    private val analytics: Analytics,
) : ComponentLifecycleAnalyticEvents by ComponentLifecycleAnalytics(
    analytics = analytics,
    source = SECTION,
) {
    /**
     * Built once per instance and shared by all click methods.
     */
    private val widgetEvents = WidgetEvents()

    fun openSort() {
        analytics.sendEvent(
            widgetEvents.clicked(
                fragment = SECTION,
                widget = ReclamationQuantityPositionsButton.OpenSort,
            ),
        )
    }

    fun toggleSelectionState() {
        analytics.sendEvent(
            widgetEvents.clicked(
                fragment = SECTION,
                widget = ReclamationQuantityPositionsButton.ToggleSelectionState,
            ),
        )
    }

    /**
     * Only the click is recorded; the event carries no count or identity of the positions being
     * deleted.
     */
    fun deletePositions() {
        analytics.sendEvent(
            widgetEvents.clicked(
                fragment = SECTION,
                widget = ReclamationQuantityPositionsButton.DeletePositions,
            ),
        )
    }

    fun openPosition() {
        analytics.sendEvent(
            widgetEvents.clicked(
                fragment = SECTION,
                widget = ReclamationQuantityPositionsButton.OpenPosition,
            ),
        )
    }

    fun selectAll() {
        analytics.sendEvent(
            widgetEvents.clicked(
                fragment = SECTION,
                widget = ReclamationQuantityPositionsButton.SelectAll,
            ),
        )
    }

    fun deselectAll() {
        analytics.sendEvent(
            widgetEvents.clicked(
                fragment = SECTION,
                widget = ReclamationQuantityPositionsButton.DeselectAll,
            ),
        )
    }

    fun deleteAllStamps() {
        analytics.sendEvent(
            widgetEvents.clicked(
                fragment = SECTION,
                widget = ReclamationQuantityPositionsButton.DeleteAllStamps,
            ),
        )
    }

    fun removeDatamatrix() {
        analytics.sendEvent(
            widgetEvents.clicked(
                fragment = SECTION,
                widget = ReclamationQuantityPositionsButton.RemoveDatamatrix,
            ),
        )
    }

    fun deleteWithoutDiscrepancy() {
        analytics.sendEvent(
            widgetEvents.clicked(
                fragment = SECTION,
                widget = ReclamationQuantityPositionsButton.DeleteWithoutDiscrepancy,
            ),
        )
    }

    fun scan() {
        analytics.sendEvent(
            widgetEvents.clicked(
                fragment = SECTION,
                widget = ReclamationQuantityPositionsButton.Scan,
            ),
        )
    }
}
