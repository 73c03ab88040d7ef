/*
 * Reports Encashment screen activity to the injected Analytics. Each of the three click methods
 * builds one click event for the Encashment section and a fixed button, then passes it straight to
 * sendEvent. Lifecycle events come from a delegate tied to the same section. No state is kept
 * between calls, so the methods may be called in any order.
 */
package ru.x5.aura.mgk.features.maincash.presentation.analytics

import ru.x5.aura.mgk.features.maincash.presentation.analytics.model.EncashmentButton
import ru.x5.aura.mgk.features.maincash.presentation.analytics.model.MainCashScreen
import ru.x5.dalnetra.aura.common.analytics.decompose.ComponentLifecycleAnalyticEvents
import ru.x5.dalnetra.aura.common.analytics.decompose.ComponentLifecycleAnalytics
import ru.x5.dalnetra.aura.common.analytics.events.WidgetEvents
import ru.x5.dalnetra.platform.core.analytics.base.Analytics

/**
 * This value is private to the file, so the same SECTION name in the sibling analytics files does
 * not clash.
 */
private val SECTION = MainCashScreen.Encashment

class EncashmentAnalytics(
    private val analytics: Analytics
) : ComponentLifecycleAnalyticEvents by ComponentLifecycleAnalytics(analytics, SECTION) {
    private val widgetEvents = WidgetEvents()

    fun saveEncashmentClicked() {
        analytics.sendEvent(
            widgetEvents.clicked(
                SECTION,
                EncashmentButton.SaveEncashment,
            ),
        )
    }

    fun finishEncashmentClicked() {
        analytics.sendEvent(
            widgetEvents.clicked(
                SECTION,
                EncashmentButton.FinishEncashment,
            ),
        )
    }

    fun openTabClicked() {
        analytics.sendEvent(
            widgetEvents.clicked(
                SECTION,
                EncashmentButton.OpenTab,
            ),
        )
    }
}
