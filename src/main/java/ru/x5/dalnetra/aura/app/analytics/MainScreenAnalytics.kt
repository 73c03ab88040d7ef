/*
 * Sends main-screen analytics. Component lifecycle events are delegated to
 * ComponentLifecycleAnalytics, built with the same Analytics and SCREEN. Content-ready and
 * button-click events are built by FragmentEvents and WidgetEvents and sent directly, so every
 * event this class sends is tagged with SCREEN.
 */
package ru.x5.dalnetra.aura.app.analytics

import ru.x5.dalnetra.aura.common.analytics.decompose.ComponentLifecycleAnalyticEvents
import ru.x5.dalnetra.aura.common.analytics.decompose.ComponentLifecycleAnalytics
import ru.x5.dalnetra.aura.common.analytics.events.FragmentEvents
import ru.x5.dalnetra.aura.common.analytics.events.WidgetEvents
import ru.x5.dalnetra.aura.common.analytics.model.Button
import ru.x5.dalnetra.platform.core.analytics.base.Analytics

class MainScreenAnalytics(
    private val analytics: Analytics
) : ComponentLifecycleAnalyticEvents by ComponentLifecycleAnalytics(analytics, SCREEN) {

    /**
     * Each instance creates its own event builders and uses them only to build events before
     * sending.
     */
    private val fragmentEvents = FragmentEvents()
    private val widgetEvents = WidgetEvents()

    fun contentReady() {
        analytics.sendEvent(fragmentEvents.contentReady(SCREEN))
    }

    /**
     * The click methods differ only in the Button value passed. Tracking a new button means adding
     * a method with its Button constant.
     */
    fun administrationTasksButtonClick() {
        analytics.sendEvent(widgetEvents.clicked(SCREEN, Button.AdministrationTasks))
    }

    fun employeesTasksButtonClick() {
        analytics.sendEvent(widgetEvents.clicked(SCREEN, Button.EmployeeTasks))
    }

    fun barcodeScannerButtonClick() {
        analytics.sendEvent(widgetEvents.clicked(SCREEN, Button.BarcodeScanner))
    }

    fun unaHomeButtonClick() {
        analytics.sendEvent(widgetEvents.clicked(SCREEN, Button.UnaHome))
    }

    fun documentListButtonClick() {
        analytics.sendEvent(widgetEvents.clicked(SCREEN, Button.DocumentList))
    }

    fun localInventoryScheduleButtonClick() {
        analytics.sendEvent(widgetEvents.clicked(SCREEN, Button.LocalInventorySchedule))
    }
}
