/*
 * Sends analytics events for the Apelsin referral detail screen. Lifecycle events come from the
 * delegated ComponentLifecycleAnalytics, which is built with the same analytics and screen.
 * Content-ready, back, refresh and period-apply events are built by the fragment or widget event
 * factories and tagged with the screen. Each method passes exactly one event to
 * analytics.sendEvent at the moment it is called.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsAll.apelsinReferral.analytics

import ru.x5.dalnetra.aura.common.analytics.decompose.ComponentLifecycleAnalyticEvents
import ru.x5.dalnetra.aura.common.analytics.decompose.ComponentLifecycleAnalytics
import ru.x5.dalnetra.aura.common.analytics.events.FragmentEvents
import ru.x5.dalnetra.aura.common.analytics.events.WidgetEvents
import ru.x5.dalnetra.platform.core.analytics.base.Analytics
import ru.x5.dalnetra.reporting.presentation.components.analytics.model.ReportingButton
import ru.x5.dalnetra.reporting.presentation.components.analytics.model.ReportingScreen
import ru.x5.dalnetra.reporting.presentation.components.bottomSheet.monthWeekSelection.model.CalendarItemUi

class ApelsinReferralDetailComponentAnalytics(
    private val analytics: Analytics,
    private val screen: ReportingScreen,
) : ComponentLifecycleAnalyticEvents by ComponentLifecycleAnalytics(analytics, screen) {
    private val fragmentEvents: FragmentEvents = FragmentEvents()
    private val widgetEvents: WidgetEvents = WidgetEvents()

    fun contentReady() {
        analytics.sendEvent(fragmentEvents.contentReady(screen))
    }

    fun back() {
        analytics.sendEvent(widgetEvents.clicked(screen, ReportingButton.BackClick))
    }

    fun refresh() {
        analytics.sendEvent(widgetEvents.clicked(screen, ReportingButton.Refresh))
    }

    /**
     * The period's start date goes into ApplyPeriod; a null selection still sends the event, just
     * with a null date.
     */
    fun applyPeriod(selectedPeriod: CalendarItemUi?) {
        analytics.sendEvent(widgetEvents.clicked(screen, ReportingButton.ApplyPeriod(selectedPeriod?.startDt)))
    }}
