/*
 * Implements the goods feature's MerchandiseGroupSelectorAnalytics contract for the markdown flow,
 * so the shared group selector reports its Apply and Select clicks under the GroupSelector
 * section. Lifecycle events go through the delegated ComponentLifecycleAnalytics, and each click
 * override sends one widget click event through the injected Analytics.
 */
package ru.x5.aura.mgk.features.markdown.presentation.analytics

import ru.x5.aura.mgk.features.goods.presentation.merchandisegroup.analytics.MerchandiseGroupSelectorAnalytics
import ru.x5.aura.mgk.features.markdown.presentation.analytics.model.MarkdownGroupSelectorButton
import ru.x5.aura.mgk.features.markdown.presentation.analytics.model.MarkdownScreen
import ru.x5.dalnetra.aura.common.analytics.decompose.ComponentLifecycleAnalyticEvents
import ru.x5.dalnetra.aura.common.analytics.decompose.ComponentLifecycleAnalytics
import ru.x5.dalnetra.aura.common.analytics.events.WidgetEvents
import ru.x5.dalnetra.platform.core.analytics.base.Analytics

private val SECTION = MarkdownScreen.GroupSelector

class MarkdownGroupSelectorAnalytics(
    private val analytics: Analytics
) : MerchandiseGroupSelectorAnalytics,
    ComponentLifecycleAnalyticEvents by ComponentLifecycleAnalytics(analytics, SECTION) {

    private val widgetEvents = WidgetEvents()

    override fun applyClicked() {
        analytics.sendEvent(widgetEvents.clicked(SECTION, MarkdownGroupSelectorButton.Apply))
    }

    override fun selectClicked() {
        analytics.sendEvent(widgetEvents.clicked(SECTION, MarkdownGroupSelectorButton.Select))
    }
}
