/*
 * Reports analytics for the merchandise group selector within the request mark feature. It
 * implements the shared MerchandiseGroupSelectorAnalytics contract, so code typed against that
 * interface can be given this class, while every event is logged under this feature's
 * GroupSelector section. Lifecycle events go through a delegated ComponentLifecycleAnalytics.
 */
package ru.x5.aura.mgk.features.processes.requestmark.presentation.analytics

import ru.x5.aura.mgk.features.goods.presentation.merchandisegroup.analytics.MerchandiseGroupSelectorAnalytics
import ru.x5.aura.mgk.features.processes.requestmark.presentation.analytics.model.RequestMarkGroupSelectorButton
import ru.x5.aura.mgk.features.processes.requestmark.presentation.analytics.model.RequestMarkScreen
import ru.x5.dalnetra.aura.common.analytics.decompose.ComponentLifecycleAnalyticEvents
import ru.x5.dalnetra.aura.common.analytics.decompose.ComponentLifecycleAnalytics
import ru.x5.dalnetra.aura.common.analytics.events.WidgetEvents
import ru.x5.dalnetra.platform.core.analytics.base.Analytics

class RequestMarkGroupSelectorAnalytics(
    private val analytics: Analytics,
) : MerchandiseGroupSelectorAnalytics, ComponentLifecycleAnalyticEvents by ComponentLifecycleAnalytics(analytics, SECTION) {

    @Suppress("JoinDeclarationAndAssignment")
    private val widgetEvents: WidgetEvents
    init {
        widgetEvents = WidgetEvents()
    }

    /**
     * Fulfils the shared contract, but the event carries this feature's
     * RequestMarkGroupSelectorButton values rather than any values from the goods feature.
     */
    override fun applyClicked() {
        analytics.sendEvent(widgetEvents.clicked(SECTION, RequestMarkGroupSelectorButton.Apply))
    }

    override fun selectClicked() {
        analytics.sendEvent(widgetEvents.clicked(SECTION, RequestMarkGroupSelectorButton.Select))
    }

}

private val SECTION = RequestMarkScreen.GroupSelector
