/*
 * Reports main cash home screen activity. A fixed Continue click method and a generic method that
 * sends whatever MainCashHomeButton the caller passes both use the MainCashHome section. Lifecycle
 * events are delegated to an object bound to that same section.
 */
package ru.x5.aura.mgk.features.maincash.presentation.analytics

import ru.x5.aura.mgk.features.maincash.presentation.analytics.model.MainCashHomeButton
import ru.x5.aura.mgk.features.maincash.presentation.analytics.model.MainCashScreen
import ru.x5.dalnetra.aura.common.analytics.decompose.ComponentLifecycleAnalyticEvents
import ru.x5.dalnetra.aura.common.analytics.decompose.ComponentLifecycleAnalytics
import ru.x5.dalnetra.aura.common.analytics.events.WidgetEvents
import ru.x5.dalnetra.platform.core.analytics.base.Analytics

private val SECTION = MainCashScreen.MainCashHome

class MainCashHomeAnalytics(
    private val analytics: Analytics,
) : ComponentLifecycleAnalyticEvents by ComponentLifecycleAnalytics(analytics, SECTION) {
    private val widgetEvents = WidgetEvents()

    fun continueClicked() {
        analytics.sendEvent(
            widgetEvents.clicked(
                SECTION,
                MainCashHomeButton.Continue,
            ),
        )
    }

    /**
     * The caller picks the button, so one method covers every process choice. The section stays
     * fixed whatever button is given.
     */
    fun processSelected(button: MainCashHomeButton) {
        analytics.sendEvent(
            widgetEvents.clicked(
                SECTION,
                button,
            ),
        )
    }
}
