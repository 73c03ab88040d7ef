/*
 * Reports analytics for the support requests list screen. Lifecycle events are delegated to a
 * ComponentLifecycleAnalytics built from the same Analytics instance, the SOURCE screen and the
 * backend's analytics attributes. A create-request click is sent as a widget click on SOURCE for
 * CreateSupportRequestButton, with the backend set inside the event builder lambda.
 */
package ru.x5.dalnetra.servicesPowers.features.supportRequests.supportViews.presentation.list.analytics

import ru.x5.dalnetra.aura.common.analytics.decompose.ComponentLifecycleAnalyticEvents
import ru.x5.dalnetra.aura.common.analytics.decompose.ComponentLifecycleAnalytics
import ru.x5.dalnetra.aura.common.analytics.events.WidgetEvents
import ru.x5.dalnetra.platform.core.analytics.base.Analytics
import ru.x5.dalnetra.servicesPowers.features.supportRequests.common.presentation.SupportRequestsBackend
import ru.x5.dalnetra.servicesPowers.features.supportRequests.common.presentation.analytics.setSupportRequestsBackend
import ru.x5.dalnetra.servicesPowers.features.supportRequests.common.presentation.analytics.toAnalyticsAttributes

/**
 * Аналитика для списка обращений (обратной связи)
 * @param backend бэк в приложении Мои сервисы ID
 */
class SupportRequestsListAnalytics(
    private val analytics: Analytics,
    backend: SupportRequestsBackend,
) : ComponentLifecycleAnalyticEvents by ComponentLifecycleAnalytics(
    analytics,
    SOURCE,
    backend.toAnalyticsAttributes()
) {

    private val widgetEvents = WidgetEvents()

    /**
     * Kept because the plain constructor parameter is visible only in initializers and the
     * delegate expression, not in methods.
     */
    private val backendAttr = backend

    /**
     * Событие взаимодействия с кнопкой "Создать сообщение о проблеме"
     */
    fun createSupportRequestClick() {
        analytics.sendEvent(widgetEvents.clicked(SOURCE, CreateSupportRequestButton) {
            setSupportRequestsBackend(backendAttr)
        })
    }
}
