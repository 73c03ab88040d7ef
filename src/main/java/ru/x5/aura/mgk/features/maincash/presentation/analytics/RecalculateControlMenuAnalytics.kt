/*
 * Reports the recalculate control menu screen. Four click methods, for Continue and for role,
 * operation type and employee selection, each wrap one RecalculateControlMenuButton in a click
 * event for the RecalculateControlMenu section and pass it directly to sendEvent. Lifecycle events
 * are forwarded to a delegate bound to that section and the same Analytics. No state is held
 * between calls.
 */
package ru.x5.aura.mgk.features.maincash.presentation.analytics

import ru.x5.aura.mgk.features.maincash.presentation.analytics.model.MainCashScreen
import ru.x5.aura.mgk.features.maincash.presentation.analytics.model.RecalculateControlMenuButton
import ru.x5.dalnetra.aura.common.analytics.decompose.ComponentLifecycleAnalyticEvents
import ru.x5.dalnetra.aura.common.analytics.decompose.ComponentLifecycleAnalytics
import ru.x5.dalnetra.aura.common.analytics.events.WidgetEvents
import ru.x5.dalnetra.platform.core.analytics.base.Analytics

private val SECTION = MainCashScreen.RecalculateControlMenu

/**
 * The delegate is created once, at construction, from the injected Analytics, so both kinds of
 * event go to the same Analytics instance.
 */
class RecalculateControlMenuAnalytics(
    private val analytics: Analytics,
) : ComponentLifecycleAnalyticEvents by ComponentLifecycleAnalytics(analytics, SECTION) {
    private val widgetEvents = WidgetEvents()

    fun continueClicked() {
        analytics.sendEvent(
            widgetEvents.clicked(
                SECTION,
                RecalculateControlMenuButton.Continue,
            ),
        )
    }

    fun selectRoleClicked() {
        analytics.sendEvent(
            widgetEvents.clicked(
                SECTION,
                RecalculateControlMenuButton.SelectRole,
            ),
        )
    }

    fun selectOperationTypeClicked() {
        analytics.sendEvent(
            widgetEvents.clicked(
                SECTION,
                RecalculateControlMenuButton.SelectOperationType,
            ),
        )
    }

    fun selectEmployeeClicked() {
        analytics.sendEvent(
            widgetEvents.clicked(
                SECTION,
                RecalculateControlMenuButton.SelectEmployee,
            ),
        )
    }
}
