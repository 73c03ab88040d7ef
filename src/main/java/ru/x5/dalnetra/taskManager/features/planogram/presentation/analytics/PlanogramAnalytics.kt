/*
 * Reports what the user sees and taps on the planogram screen to the injected Analytics sink. Each
 * public method builds one event and sends it straight away. Widget events are built by
 * WidgetEvents and tagged with SCREEN. The navigation event is built by NavigationEvents.
 * Component lifecycle events are delegated to ComponentLifecycleAnalytics, which uses the same
 * sink and source.
 */
package ru.x5.dalnetra.taskManager.features.planogram.presentation.analytics

import ru.x5.dalnetra.aura.common.analytics.decompose.ComponentLifecycleAnalyticEvents
import ru.x5.dalnetra.aura.common.analytics.decompose.ComponentLifecycleAnalytics
import ru.x5.dalnetra.aura.common.analytics.events.NavigationEvents
import ru.x5.dalnetra.aura.common.analytics.events.WidgetEvents
import ru.x5.dalnetra.platform.core.analytics.base.Analytics

/**
 * The constructor is internal, so instances can only be created inside this module. The same
 * analytics instance feeds both the lifecycle delegate and the methods below.
 */
public class PlanogramAnalytics internal constructor(
    private val analytics: Analytics,
) : ComponentLifecycleAnalyticEvents by ComponentLifecycleAnalytics(
    analytics = analytics,
    source = SCREEN,
) {
    /**
     * These two builders are created once per instance and reused on every call.
     */
    private val widgetEvents = WidgetEvents()
    private val navigationEvents = NavigationEvents()

    /**
     * Creates a new CheckSchemogram on each call, because it is a class and not an object. Its
     * name defaults to "CHECK_SCHEMOGRAM".
     */
    public fun showBottomSheetCheckSchemogram() {
        analytics.sendEvent(
            widgetEvents.visible(
                fragment = SCREEN,
                widget = PlanogramDialog.CheckSchemogram()
            )
        )
    }

    public fun onBottomSheetCheckSchemogramPDF() {
        analytics.sendEvent(
            widgetEvents.clicked(
                fragment = SCREEN,
                widget = PlanogramButton.BottomSheetPdfShemogramButton
            )
        )
    }

    public fun onBottomSheetCheckSchemogramButtonClick() {
        analytics.sendEvent(
            widgetEvents.clicked(
                fragment = SCREEN,
                widget = PlanogramButton.BottomSheetCheckSchemogramButton
            )
        )
    }

    /**
     * Sent as a visibility event for PlanogramCard, not as a click.
     */
    public fun planogramUploaded() {
        analytics.sendEvent(
            widgetEvents.visible(
                fragment = SCREEN,
                widget = PlanogramCard
            )
        )
    }

    public fun backButtonClicked() {
        analytics.sendEvent(
            widgetEvents.clicked(
                fragment = SCREEN,
                widget = PlanogramButton.BackButton
            )
        )
    }

    /**
     * Sends NAVIGATE_TO_BACK_WITH_ERROR with the product-details screen as its target. It uses
     * NavigationEvents, and SCREEN is not passed.
     */
    public fun navigateToBackWithError() {
        analytics.sendEvent(
            navigationEvents.navigateTo(
                navigation = PlanogramNavigation,
                targetScreen = PlanogramScreen.ProductDetails
            )
        )
    }
}
