/*
 * Reports taps on the external incomings positions list to analytics. Each public method builds
 * one click event from WidgetEvents, with SECTION as the fragment and its own
 * ExternalPositionsButton value as the widget, then hands it to analytics.sendEvent at once.
 * Lifecycle events come from a ComponentLifecycleAnalytics delegate created with the same
 * Analytics and SECTION, so clicks and lifecycle events share one source tag. The methods take no
 * arguments and keep no state, so their order does not matter.
 */
package ru.x5.aura.mgk.features.incomings.presentation.analytics

import ru.x5.aura.mgk.features.incomings.presentation.analytics.model.ExternalPositionsButton
import ru.x5.aura.mgk.features.incomings.presentation.analytics.model.IncomingsScreen
import ru.x5.dalnetra.aura.common.analytics.decompose.ComponentLifecycleAnalyticEvents
import ru.x5.dalnetra.aura.common.analytics.decompose.ComponentLifecycleAnalytics
import ru.x5.dalnetra.aura.common.analytics.events.WidgetEvents
import ru.x5.dalnetra.platform.core.analytics.base.Analytics

/**
 * Screen tag for this file only; changing it moves both the clicks and the lifecycle events of
 * this class to another screen.
 */
private val SECTION = IncomingsScreen.ExternalPositions

/**
 * The analytics parameter is used twice, as a property for clicks and as the delegate's sink, so
 * both kinds of events reach the same instance.
 */
internal class ExternalIncomingsPositionsAnalytics(
    private val analytics: Analytics,
) : ComponentLifecycleAnalyticEvents by ComponentLifecycleAnalytics(
    analytics = analytics,
    source = SECTION,
) {
    /**
     * A single builder is created per instance and reused by every click method below.
     */
    private val widgetEvents = WidgetEvents()

    fun scan() {
        analytics.sendEvent(
            widgetEvents.clicked(
                fragment = SECTION,
                widget = ExternalPositionsButton.Scan,
            )
        )
    }

    fun openGoodsInfo() {
        analytics.sendEvent(
            widgetEvents.clicked(
                fragment = SECTION,
                widget = ExternalPositionsButton.OpenGoodsInfo,
            )
        )
    }

    fun changeSortSettings() {
        analytics.sendEvent(
            widgetEvents.clicked(
                fragment = SECTION,
                widget = ExternalPositionsButton.ChangeSortSettings,
            )
        )
    }

    /**
     * togglePositionSelection and toggleSelectionState send different widgets; swapping their
     * callers would mislabel the taps in reports.
     */
    fun togglePositionSelection() {
        analytics.sendEvent(
            widgetEvents.clicked(
                fragment = SECTION,
                widget = ExternalPositionsButton.TogglePositionSelection,
            )
        )
    }

    /**
     * selectAll and deselectAll are reported as two separate widgets, not as one toggle with a
     * state.
     */
    fun selectAll() {
        analytics.sendEvent(
            widgetEvents.clicked(
                fragment = SECTION,
                widget = ExternalPositionsButton.SelectAll,
            )
        )
    }

    fun deselectAll() {
        analytics.sendEvent(
            widgetEvents.clicked(
                fragment = SECTION,
                widget = ExternalPositionsButton.DeselectAll,
            )
        )
    }

    fun toggleSelectionState() {
        analytics.sendEvent(
            widgetEvents.clicked(
                fragment = SECTION,
                widget = ExternalPositionsButton.ToggleSelectionState,
            )
        )
    }

    fun packingUnitClick() {
        analytics.sendEvent(
            widgetEvents.clicked(
                fragment = SECTION,
                widget = ExternalPositionsButton.PackingUnitClick,
            )
        )
    }

    fun violationClick() {
        analytics.sendEvent(
            widgetEvents.clicked(
                fragment = SECTION,
                widget = ExternalPositionsButton.ViolationClick,
            )
        )
    }

    /**
     * The two hint methods differ only in widget: ShowVeterinaryCertificateHint versus
     * ShowEvsdHint.
     */
    fun showVeterinaryCertificateHint() {
        analytics.sendEvent(
            widgetEvents.clicked(
                fragment = SECTION,
                widget = ExternalPositionsButton.ShowVeterinaryCertificateHint,
            )
        )
    }

    fun showEvsdHint() {
        analytics.sendEvent(
            widgetEvents.clicked(
                fragment = SECTION,
                widget = ExternalPositionsButton.ShowEvsdHint,
            )
        )
    }

    fun selectSortClick() {
        analytics.sendEvent(
            widgetEvents.clicked(
                fragment = SECTION,
                widget = ExternalPositionsButton.SelectSortClick,
            )
        )
    }

    fun showReportClick() {
        analytics.sendEvent(
            widgetEvents.clicked(
                fragment = SECTION,
                widget = ExternalPositionsButton.ShowReportClick,
            )
        )
    }

    fun applyClick() {
        analytics.sendEvent(
            widgetEvents.clicked(
                fragment = SECTION,
                widget = ExternalPositionsButton.ApplyClick,
            )
        )
    }

    /**
     * Despite the setter-like name, this reports a click on SetEnteredTn and takes no parameter,
     * so no entered value reaches analytics.
     */
    fun setEnteredTn() {
        analytics.sendEvent(
            widgetEvents.clicked(
                fragment = SECTION,
                widget = ExternalPositionsButton.SetEnteredTn,
            )
        )
    }

    fun clearSelectedClick() {
        analytics.sendEvent(
            widgetEvents.clicked(
                fragment = SECTION,
                widget = ExternalPositionsButton.ClearSelectedClick,
            )
        )
    }

    fun startScanClick() {
        analytics.sendEvent(
            widgetEvents.clicked(
                fragment = SECTION,
                widget = ExternalPositionsButton.StartScanClick,
            )
        )
    }

    /**
     * A new click method needs a matching ExternalPositionsButton value and the same sendEvent
     * pattern as this one.
     */
    fun positionClick() {
        analytics.sendEvent(
            widgetEvents.clicked(
                fragment = SECTION,
                widget = ExternalPositionsButton.PositionClick,
            )
        )
    }
}
