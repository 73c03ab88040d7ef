/*
 * Turns user actions on the notifications-list screen into analytics events and sends them through
 * the injected Analytics. The click, refresh and content-ready methods build events from
 * WidgetEvents or FragmentEvents, each tagged with SOURCE. The six lifecycle overrides pass
 * straight through to a ComponentLifecycleAnalytics that is built from the same Analytics and
 * SOURCE.
 */
package ru.x5.dalnetra.aura.features.notifications.list.presentation.analytics

import ru.x5.dalnetra.aura.common.analytics.decompose.ComponentLifecycleAnalyticEvents
import ru.x5.dalnetra.aura.common.analytics.decompose.ComponentLifecycleAnalytics
import ru.x5.dalnetra.aura.common.analytics.events.FragmentEvents
import ru.x5.dalnetra.aura.common.analytics.events.WidgetEvents
import ru.x5.dalnetra.aura.common.analytics.model.Button
import ru.x5.dalnetra.platform.core.analytics.base.Analytics

class NotificationsListAnalytics(
  private val analytics: Analytics,
) : ComponentLifecycleAnalyticEvents {

  /**
   * Uses the same injected Analytics and the same SOURCE, so lifecycle events go to the same sink
   * under the same screen as the events built by hand below.
   */
  private val delegate = ComponentLifecycleAnalytics(analytics, SOURCE)
  private val widgetEvents = WidgetEvents()
  private val fragmentEvents = FragmentEvents()

  fun contentReady() {
    analytics.sendEvent(
      fragmentEvents.contentReady(SOURCE),
    )
  }

  fun notificationClicked(notificationId: String) {
    analytics.sendEvent(
      widgetEvents.clicked(SOURCE, NOTIFICATION_CARD) {
        set(ATTR_NOTIFICATION_ID, notificationId)
      },
    )
  }

  /**
   * Uses the same card widget and id attribute as notificationClicked. Only the extra actionType
   * attribute, always set to deeplink, tells the two clicks apart. No action URL is sent.
   */
  fun notificationActionClicked(notificationId: String) {
    analytics.sendEvent(
      widgetEvents.clicked(SOURCE, NOTIFICATION_CARD) {
        set(ATTR_NOTIFICATION_ID, notificationId)
        set("actionType", "deeplink")
      },
    )
  }

  fun retryClicked() {
    analytics.sendEvent(
      widgetEvents.clicked(SOURCE, Button.Retry),
    )
  }

  fun backClicked() {
    analytics.sendEvent(
      widgetEvents.clicked(SOURCE, Button.Back),
    )
  }

  fun pullToRefresh() {
    analytics.sendEvent(
      fragmentEvents.pullToRefresh(SOURCE),
    )
  }

  override fun open() {
    delegate.open()
  }

  override fun close() {
    delegate.close()
  }

  override fun contentVisible() {
    delegate.contentVisible()
  }

  override fun contentInvisible() {
    delegate.contentInvisible()
  }

  override fun contentFocused() {
    delegate.contentFocused()
  }

  override fun contentUnfocused() {
    delegate.contentUnfocused()
  }
}
