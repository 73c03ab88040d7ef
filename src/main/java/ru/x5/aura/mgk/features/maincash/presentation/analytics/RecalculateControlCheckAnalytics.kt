/*
 * Reports the recalculate control check screen. A single method sends a SaveRecalculation click
 * for the RecalculateControlCheck section. Lifecycle events come from a delegate bound to that
 * section and the same Analytics.
 */
package ru.x5.aura.mgk.features.maincash.presentation.analytics

import ru.x5.aura.mgk.features.maincash.presentation.analytics.model.MainCashScreen
import ru.x5.aura.mgk.features.maincash.presentation.analytics.model.RecalculateControlCheckButton
import ru.x5.dalnetra.aura.common.analytics.decompose.ComponentLifecycleAnalyticEvents
import ru.x5.dalnetra.aura.common.analytics.decompose.ComponentLifecycleAnalytics
import ru.x5.dalnetra.aura.common.analytics.events.WidgetEvents
import ru.x5.dalnetra.platform.core.analytics.base.Analytics

/**
 * This value is private to the file, so the delegate and the click method below read one shared
 * section value.
 */
private val SECTION = MainCashScreen.RecalculateControlCheck

class RecalculateControlCheckAnalytics(
    private val analytics: Analytics
) : ComponentLifecycleAnalyticEvents by ComponentLifecycleAnalytics(analytics, SECTION) {
    private val widgetEvents = WidgetEvents()

    fun saveRecalculationClicked() {
        analytics.sendEvent(
            widgetEvents.clicked(
                SECTION,
                RecalculateControlCheckButton.SaveRecalculation,
            ),
        )
    }
}
