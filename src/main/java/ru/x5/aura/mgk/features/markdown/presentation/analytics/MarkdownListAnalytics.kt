/*
 * Sends click analytics for the markdown list screen: each public handler maps to one
 * MarkdownListButton value and passes it to the private click helper, which wraps it in a widget
 * click event tagged with the MarkdownList section. Lifecycle events are delegated to
 * ComponentLifecycleAnalytics with the same section.
 */
package ru.x5.aura.mgk.features.markdown.presentation.analytics

import ru.x5.aura.mgk.features.markdown.presentation.analytics.model.MarkdownListButton
import ru.x5.aura.mgk.features.markdown.presentation.analytics.model.MarkdownScreen
import ru.x5.dalnetra.aura.common.analytics.decompose.ComponentLifecycleAnalyticEvents
import ru.x5.dalnetra.aura.common.analytics.decompose.ComponentLifecycleAnalytics
import ru.x5.dalnetra.aura.common.analytics.events.WidgetEvents
import ru.x5.dalnetra.platform.core.analytics.base.Analytics

private val SECTION = MarkdownScreen.MarkdownList

class MarkdownListAnalytics(
    private val analytics: Analytics
) : ComponentLifecycleAnalyticEvents by ComponentLifecycleAnalytics(analytics, SECTION) {

    private val widgetEvents = WidgetEvents()

    /**
     * Single path for every list click, so the section and event shape stay the same across
     * buttons; adding a button needs a new MarkdownListButton value and a handler that calls this.
     */
    private fun click(widget: MarkdownListButton) {
        analytics.sendEvent(widgetEvents.clicked(SECTION, widget))
    }

    fun filterClicked() {
        click(MarkdownListButton.Filter)
    }

    fun sortClicked() {
        click(MarkdownListButton.Sort)
    }

    fun activateClicked() {
        click(MarkdownListButton.Activate)
    }

    fun cancelClicked() {
        click(MarkdownListButton.Cancel)
    }

    fun deleteClicked() {
        click(MarkdownListButton.Delete)
    }

    fun activateAllClicked() {
        click(MarkdownListButton.ActivateAll)
    }

    fun cancelAllClicked() {
        click(MarkdownListButton.CancelAll)
    }

    fun deleteAllClicked() {
        click(MarkdownListButton.DeleteAll)
    }

    fun goodsInfoClicked() {
        click(MarkdownListButton.GoodsInfo)
    }

    fun changePriceClicked() {
        click(MarkdownListButton.ChangePrice)
    }

    fun toggleSelectionClicked() {
        click(MarkdownListButton.ToggleSelection)
    }
}
