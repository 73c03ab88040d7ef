package ru.x5.dalnetra.aura.features.reMain.header.presentation.analytics

import ru.x5.dalnetra.aura.common.analytics.decompose.ComponentLifecycleAnalyticEvents
import ru.x5.dalnetra.aura.common.analytics.decompose.ComponentLifecycleAnalytics
import ru.x5.dalnetra.aura.common.analytics.events.FragmentEvents
import ru.x5.dalnetra.aura.common.analytics.events.WidgetEvents
import ru.x5.dalnetra.platform.core.analytics.base.Analytics

/**
 * Аналитика для блока Header.
 */
internal class HeaderBlockAnalytics(private val analytics: Analytics) :
    ComponentLifecycleAnalyticEvents by ComponentLifecycleAnalytics(analytics, HeaderSection) {

    /**
     * The lifecycle events come from the delegate bound to HeaderSection, and every event below
     * also uses HeaderSection, so all header analytics are reported under one section. Both
     * factories are created once per instance and reused by every send.
     */
    private val fragmentEvents = FragmentEvents()
    private val widgetEvents = WidgetEvents()

    /** Контент блока [HeaderSection] готов. */
    fun contentReady(): Unit = analytics.sendEvent(fragmentEvents.contentReady(HeaderSection))

    /** Клик по кнопке [ProfileButton] в блоке [HeaderSection]. */
    fun profileClicked(): Unit = analytics.sendEvent(
        widgetEvents.clicked(HeaderSection, ProfileButton)
    )

    /** Клик по кнопке [NotificationsButton] в блоке [HeaderSection]. */
    fun notificationsClicked(): Unit = analytics.sendEvent(
        widgetEvents.clicked(HeaderSection, NotificationsButton)
    )

    /** Клик по кнопке [TeamButton] в блоке [HeaderSection]. */
    fun teamClicked(): Unit = analytics.sendEvent(
        widgetEvents.clicked(HeaderSection, TeamButton)
    )
}
