/*
 * Reports user actions on the reclamation quality positions screen to the injected Analytics.
 * Lifecycle events come from the delegated ComponentLifecycleAnalytics. Each public method here
 * sends exactly one click event, built by WidgetEvents.clicked from SECTION and one
 * ReclamationQualityPositionsButton constant. The methods keep no state between calls, so they can
 * be called in any order and any number of times, and each call adds one event.
 */
package ru.x5.aura.mgk.features.incomings.presentation.analytics

import ru.x5.aura.mgk.features.incomings.presentation.analytics.model.ReclamationQualityPositionsButton
import ru.x5.aura.mgk.features.incomings.presentation.analytics.model.ReclamationScreen
import ru.x5.dalnetra.aura.common.analytics.decompose.ComponentLifecycleAnalyticEvents
import ru.x5.dalnetra.aura.common.analytics.decompose.ComponentLifecycleAnalytics
import ru.x5.dalnetra.aura.common.analytics.events.WidgetEvents
import ru.x5.dalnetra.platform.core.analytics.base.Analytics

/**
 * Private to this file, so sibling analytics files in the same package can each declare their own
 * SECTION without clashing. It is both the delegate's source and the fragment of every click
 * event, so changing it moves lifecycle and click events together.
 */
private val SECTION = ReclamationScreen.ReclamationQualityPositions

/**
 * The same analytics instance is kept as a property for click events and also handed to the
 * lifecycle delegate, so both kinds of event go to one sink.
 */
class ReclamationQualityPositionsAnalytics(
    private val analytics: Analytics,
) : ComponentLifecycleAnalyticEvents by ComponentLifecycleAnalytics(
    analytics = analytics,
    source = SECTION,
) {
    /**
     * Created once per instance and reused by every click method below.
     */
    private val widgetEvents = WidgetEvents()

    /**
     * The event carries only the fragment and the widget; the method takes no arguments, so no
     * selection or position details are sent.
     */
    fun toggleSelectionState() {
        analytics.sendEvent(
            widgetEvents.clicked(
                fragment = SECTION,
                widget = ReclamationQualityPositionsButton.ToggleSelectionState,
            ),
        )
    }

    fun openSort() {
        analytics.sendEvent(
            widgetEvents.clicked(
                fragment = SECTION,
                widget = ReclamationQualityPositionsButton.OpenSort,
            ),
        )
    }

    fun deletePositions() {
        analytics.sendEvent(
            widgetEvents.clicked(
                fragment = SECTION,
                widget = ReclamationQualityPositionsButton.DeletePositions,
            ),
        )
    }

    fun openPosition() {
        analytics.sendEvent(
            widgetEvents.clicked(
                fragment = SECTION,
                widget = ReclamationQualityPositionsButton.OpenPosition,
            ),
        )
    }

    fun openPositionOptions() {
        analytics.sendEvent(
            widgetEvents.clicked(
                fragment = SECTION,
                widget = ReclamationQualityPositionsButton.OpenPositionOptions,
            ),
        )
    }

    fun deleteOnePosition() {
        analytics.sendEvent(
            widgetEvents.clicked(
                fragment = SECTION,
                widget = ReclamationQualityPositionsButton.DeleteOnePosition,
            ),
        )
    }

    fun selectAll() {
        analytics.sendEvent(
            widgetEvents.clicked(
                fragment = SECTION,
                widget = ReclamationQualityPositionsButton.SelectAll,
            ),
        )
    }

    fun deselectAll() {
        analytics.sendEvent(
            widgetEvents.clicked(
                fragment = SECTION,
                widget = ReclamationQualityPositionsButton.DeselectAll,
            ),
        )
    }

    fun scan() {
        analytics.sendEvent(
            widgetEvents.clicked(
                fragment = SECTION,
                widget = ReclamationQualityPositionsButton.Scan,
            ),
        )
    }
}
