/*
 * Reports the recalculate cash menu screen. Continue, SelectRole and SelectReason clicks each
 * become one click event for the RecalculateCashMenu section, passed directly to
 * Analytics.sendEvent with no state kept between calls. Lifecycle events are forwarded to a
 * delegate built from the same Analytics and section.
 */
package ru.x5.aura.mgk.features.maincash.presentation.analytics

import ru.x5.aura.mgk.features.maincash.presentation.analytics.model.MainCashScreen
import ru.x5.aura.mgk.features.maincash.presentation.analytics.model.RecalculateCashMenuButton
import ru.x5.dalnetra.aura.common.analytics.decompose.ComponentLifecycleAnalyticEvents
import ru.x5.dalnetra.aura.common.analytics.decompose.ComponentLifecycleAnalytics
import ru.x5.dalnetra.aura.common.analytics.events.WidgetEvents
import ru.x5.dalnetra.platform.core.analytics.base.Analytics

private val SECTION = MainCashScreen.RecalculateCashMenu

class RecalculateCashMenuAnalytics(
    private val analytics: Analytics
) : ComponentLifecycleAnalyticEvents by ComponentLifecycleAnalytics(analytics, SECTION) {
    /**
     * One WidgetEvents per instance builds every click event this class sends.
     */
    private val widgetEvents = WidgetEvents()

    fun continueClicked() {
        analytics.sendEvent(
            widgetEvents.clicked(
                SECTION,
                RecalculateCashMenuButton.Continue,
            ),
        )
    }

    /**
     * Records only the tap. The chosen role is not passed along with the event.
     */
    fun selectRoleClicked() {
        analytics.sendEvent(
            widgetEvents.clicked(
                SECTION,
                RecalculateCashMenuButton.SelectRole,
            ),
        )
    }

    fun selectReasonClicked() {
        analytics.sendEvent(
            widgetEvents.clicked(
                SECTION,
                RecalculateCashMenuButton.SelectReason,
            ),
        )
    }
}
