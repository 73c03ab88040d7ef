/*
 * Sends analytics events for the SRTO detail screen. Lifecycle events come from the
 * ComponentLifecycleAnalytics delegate. Each of the four public methods builds one event for the
 * fixed screen and passes it to analytics.sendEvent.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts4.srto.detail.analytics

import ru.x5.dalnetra.aura.common.analytics.decompose.ComponentLifecycleAnalyticEvents
import ru.x5.dalnetra.aura.common.analytics.decompose.ComponentLifecycleAnalytics
import ru.x5.dalnetra.aura.common.analytics.events.FragmentEvents
import ru.x5.dalnetra.aura.common.analytics.events.WidgetEvents
import ru.x5.dalnetra.platform.core.analytics.base.Analytics
import ru.x5.dalnetra.reporting.presentation.components.analytics.model.ReportingBottomSheet
import ru.x5.dalnetra.reporting.presentation.components.analytics.model.ReportingButton
import ru.x5.dalnetra.reporting.presentation.components.analytics.model.ReportingScreen

/**
 * The lifecycle delegate receives the same analytics and screen instances that this class passes
 * to its own methods.
 */
internal class SrtoDetailComponentAnalytics(
    private val analytics: Analytics,
    private val screen: ReportingScreen,
) : ComponentLifecycleAnalyticEvents by ComponentLifecycleAnalytics(analytics, screen) {

  /**
   * Both event factories are created once per instance and reused on every call.
   */
  private val fragmentEvents = FragmentEvents()
  private val widgetEvents = WidgetEvents()

  fun contentReady() {
    analytics.sendEvent(fragmentEvents.contentReady(screen))
  }

  /**
   * back and refresh report the same clicked event and differ only in the button they pass.
   */
  fun back() {
    analytics.sendEvent(widgetEvents.clicked(screen, ReportingButton.BackClick))
  }

  fun refresh() {
    analytics.sendEvent(widgetEvents.clicked(screen, ReportingButton.Refresh))
  }

  fun openCalendar() {
    // The sheet is identified by the screen's name together with the fixed key CALENDAR.
    analytics.sendEvent(
        fragmentEvents.opened(
            ReportingBottomSheet(screen.name, "CALENDAR")))
  }
}
