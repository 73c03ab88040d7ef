/*
 * Reports analytics for the markdown creation screen: each button handler sends one click event
 * tagged with the Creation section, while component lifecycle events are delegated to a
 * ComponentLifecycleAnalytics built from the same Analytics and section.
 */
package ru.x5.aura.mgk.features.markdown.presentation.analytics

import ru.x5.aura.mgk.features.markdown.presentation.analytics.model.MarkdownCreationButton
import ru.x5.aura.mgk.features.markdown.presentation.analytics.model.MarkdownScreen
import ru.x5.dalnetra.aura.common.analytics.decompose.ComponentLifecycleAnalyticEvents
import ru.x5.dalnetra.aura.common.analytics.decompose.ComponentLifecycleAnalytics
import ru.x5.dalnetra.aura.common.analytics.events.WidgetEvents
import ru.x5.dalnetra.platform.core.analytics.base.Analytics

/**
 * File-private, so sibling files can declare their own SECTION without a clash; it fixes the
 * section for both lifecycle and click events.
 */
private val SECTION = MarkdownScreen.Creation

class MarkdownCreationAnalytics(
    private val analytics: Analytics
) : ComponentLifecycleAnalyticEvents by ComponentLifecycleAnalytics(analytics, SECTION) {

    private val widgetEvents = WidgetEvents()

    fun createClicked() {
        analytics.sendEvent(widgetEvents.clicked(SECTION, MarkdownCreationButton.Create))
    }

    fun cantScanClicked() {
        analytics.sendEvent(widgetEvents.clicked(SECTION, MarkdownCreationButton.CantScan))
    }

    fun changePriceClicked() {
        analytics.sendEvent(widgetEvents.clicked(SECTION, MarkdownCreationButton.ChangePrice))
    }
}
