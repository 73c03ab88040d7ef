package ru.x5.dalnetra.taskManager.features.tasks.details.introductorytask.presentation.analytics

import ru.x5.dalnetra.aura.common.analytics.AnalyticsFacadeScope
import ru.x5.dalnetra.aura.common.analytics.AttributesBuilderScope
import ru.x5.dalnetra.aura.common.analytics.attributes
import ru.x5.dalnetra.aura.common.analytics.decompose.ComponentLifecycleAnalyticEvents
import ru.x5.dalnetra.aura.common.analytics.decompose.ComponentLifecycleAnalytics
import ru.x5.dalnetra.aura.common.analytics.events.FragmentEvents
import ru.x5.dalnetra.aura.common.analytics.events.WidgetEvents
import ru.x5.dalnetra.aura.common.analytics.model.Action
import ru.x5.dalnetra.aura.common.analytics.model.Fragment
import ru.x5.dalnetra.aura.common.analytics.model.Widget
import ru.x5.dalnetra.aura.common.analytics.naming.eventName
import ru.x5.dalnetra.platform.core.analytics.base.Analytics
import ru.x5.dalnetra.platform.core.analytics.base.AnalyticsEvent

/**
 * Базовый класс аналитики для фич чтения задачи.
 * Предоставляет общие делегаты событий виджетов и фрагментов, а также хелперы
 * для отправки событий.
 *
 * Конкретные наследники добавляют публичные методы для каждого экрана/фрагмента,
 * используя эти хелперы.
 */
abstract class ReadTaskAnalytics(
    protected val analytics: Analytics,
    protected val fragment: Fragment
) : AnalyticsFacadeScope, ComponentLifecycleAnalyticEvents by ComponentLifecycleAnalytics(analytics, fragment) {

    // Делегаты отправки событий
    internal val widgetEvents = WidgetEvents()
    /**
     * Both builders always receive this instance's fixed fragment, so every event from one
     * subclass is attributed to the same screen.
     */
    protected val fragmentEvents = FragmentEvents()

    /**
     * Событие клика по виджету.
     */
    protected fun sendWidgetClickedEvent(
        widget: Widget,
        attributes: (AttributesBuilderScope.() -> Unit)? = null
    ) {
        // Click events are named from the fragment and the widget, so the same widget on another
        // fragment yields a distinct event.
        analytics.sendEvent(widgetEvents.clicked(fragment, widget, attributes))
    }

    /**
     * Событие готовности контента фрагмента.
     */
    protected fun sendContentReadyEvent(attributes: (AttributesBuilderScope.() -> Unit)? = null) {
        analytics.sendEvent(fragmentEvents.contentReady(fragment, attributes))
    }

    /**
     * Событие ошибки контента фрагмента.
     */
    protected fun sendContentFailedEvent(attributes: (AttributesBuilderScope.() -> Unit)? = null) {
        analytics.sendEvent(fragmentEvents.contentFailed(fragment, attributes))
    }

    /**
     * Универсальный хелпер для отправки событий действий фрагмента
     * со схемой именования фрагмент + действие.
     */
    protected fun sendFragmentActionEvent(
        action: Action,
        attributes: (AttributesBuilderScope.() -> Unit)? = null
    ) {
        // Passing null as the widget gives a fragment-level name built only from fragment and
        // action; use sendWidgetActionEvent when the action belongs to a widget.
        analytics.sendEvent(
            AnalyticsEvent(
                eventName(fragment, null, action),
                this.attributes(attributes)
            )
        )
    }

    /**
     * Универсальный хелпер для виджетных событий действий (не только клик).
     */
    protected fun sendWidgetActionEvent(
        widget: Widget,
        action: Action,
        attributes: (AttributesBuilderScope.() -> Unit)? = null
    ) {
        // Unlike clicks, any action can be paired with a widget here, for example Failed or Ready
        // on a button.
        analytics.sendEvent(
            AnalyticsEvent(
                eventName(fragment, widget, action),
                this.attributes(attributes)
            )
        )
    }
}
