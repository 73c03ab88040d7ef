/*
 * Sends analytics events for the write-off documents screen, and every event carries that same
 * screen as its source. Content-load and click events are built with the fragment and widget event
 * factories and passed straight to the injected sender. Lifecycle callbacks are forwarded to a
 * lifecycle tracker that shares this sender and source.
 */
package ru.x5.dalnetra.aura.sap.features.writeOff.presentation.components.docs.analytics

import ru.x5.dalnetra.aura.common.analytics.decompose.ComponentLifecycleAnalyticEvents
import ru.x5.dalnetra.aura.common.analytics.decompose.ComponentLifecycleAnalytics
import ru.x5.dalnetra.aura.common.analytics.events.FragmentEvents
import ru.x5.dalnetra.aura.common.analytics.events.WidgetEvents
import ru.x5.dalnetra.aura.sap.features.writeOff.presentation.components.common.analytics.WriteOffAnalytics
import ru.x5.dalnetra.aura.sap.features.writeOff.presentation.components.common.analytics.WriteOffCard
import ru.x5.dalnetra.aura.sap.features.writeOff.presentation.components.common.analytics.WriteOffScreen

internal class DocsAnalytics(
    private val analytics: WriteOffAnalytics,
) : ComponentLifecycleAnalyticEvents {

    /**
     * Built once from the same sender and screen, so lifecycle events and the explicit events
     * below are reported under one source.
     */
    private val componentAnalytics = ComponentLifecycleAnalytics(
        analytics = analytics,
        source = SCREEN,
    )
    private val widgetEvents = WidgetEvents()
    private val fragmentEvents = FragmentEvents()

    /**
     * The document count is attached as a custom attribute on the content-ready event and sent as
     * given, so an empty list reports 0.
     */
    fun contentReady(docsCount: Int) = analytics.sendEvent(
        fragmentEvents.contentReady(SCREEN) {
            set(ATTRIBUTE_DOCS_COUNT, docsCount)
        }
    )

    fun contentFailed() = analytics.sendEvent(
        fragmentEvents.contentFailed(SCREEN)
    )

    fun documentCardClick() = analytics.sendEvent(
        widgetEvents.clicked(SCREEN, WriteOffCard.Document)
    )

    /**
     * Filter, sort, search and copy actions are all reported as widget clicks, told apart only by
     * the card value passed with the screen.
     */
    fun statusFilterApply() = analytics.sendEvent(
        widgetEvents.clicked(SCREEN, WriteOffCard.StatusFilter)
    )

    fun sortFilterApply() = analytics.sendEvent(
        widgetEvents.clicked(SCREEN, WriteOffCard.SortFilter)
    )

    fun searchApply() = analytics.sendEvent(
        widgetEvents.clicked(SCREEN, WriteOffCard.Search)
    )

    fun copyNumberClick() = analytics.sendEvent(
        widgetEvents.clicked(SCREEN, WriteOffCard.Copy)
    )

    /**
     * Each lifecycle override delegates unchanged to the shared tracker. Open, close, focus and
     * visibility tracking therefore lives entirely there.
     */
    override fun close() = componentAnalytics.close()

    override fun contentFocused() = componentAnalytics.contentFocused()

    override fun contentInvisible() = componentAnalytics.contentInvisible()

    override fun contentUnfocused() = componentAnalytics.contentUnfocused()

    override fun contentVisible() = componentAnalytics.contentVisible()

    override fun open() = componentAnalytics.open()

    companion object {
        private val SCREEN = WriteOffScreen.Documents
    }

}

/**
 * File-private key for the document count attribute.
 */
private const val ATTRIBUTE_DOCS_COUNT = "docsCount"
