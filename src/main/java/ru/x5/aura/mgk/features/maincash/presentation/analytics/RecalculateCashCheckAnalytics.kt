/*
 * Reports the recalculate cash check screen. Lifecycle events go through a delegate bound to the
 * RecalculateCashCheck section. The one click method sends a SaveInspection click event under that
 * same section.
 */
package ru.x5.aura.mgk.features.maincash.presentation.analytics

import ru.x5.aura.mgk.features.maincash.presentation.analytics.model.MainCashScreen
import ru.x5.aura.mgk.features.maincash.presentation.analytics.model.RecalculateCashCheckButton
import ru.x5.dalnetra.aura.common.analytics.decompose.ComponentLifecycleAnalyticEvents
import ru.x5.dalnetra.aura.common.analytics.decompose.ComponentLifecycleAnalytics
import ru.x5.dalnetra.aura.common.analytics.events.WidgetEvents
import ru.x5.dalnetra.platform.core.analytics.base.Analytics

private val SECTION = MainCashScreen.RecalculateCashCheck

class RecalculateCashCheckAnalytics(
    private val analytics: Analytics
) : ComponentLifecycleAnalyticEvents by ComponentLifecycleAnalytics(analytics, SECTION) {
    private val widgetEvents = WidgetEvents()

    fun saveInspectionClicked() {
        analytics.sendEvent(
            widgetEvents.clicked(
                SECTION,
                RecalculateCashCheckButton.SaveInspection,
            ),
        )
    }
}
