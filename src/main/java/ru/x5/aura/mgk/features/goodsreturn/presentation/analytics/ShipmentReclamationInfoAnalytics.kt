/*
 * Reports analytics for the shipment reclamation info screen: lifecycle events go through a
 * delegated ComponentLifecycleAnalytics tagged ShipmentReclamationInfo, and the Apply button sends
 * a click event.
 */
package ru.x5.aura.mgk.features.goodsreturn.presentation.analytics

import ru.x5.aura.mgk.features.goodsreturn.presentation.analytics.model.GoodsReturnScreen
import ru.x5.aura.mgk.features.goodsreturn.presentation.analytics.model.ShipmentReclamationInfoButton
import ru.x5.dalnetra.aura.common.analytics.decompose.ComponentLifecycleAnalyticEvents
import ru.x5.dalnetra.aura.common.analytics.decompose.ComponentLifecycleAnalytics
import ru.x5.dalnetra.aura.common.analytics.events.WidgetEvents
import ru.x5.dalnetra.platform.core.analytics.base.Analytics

/**
 * SECTION is private to this file, so it does not clash with the same-named values in the
 * package's other analytics files.
 */
private val SECTION = GoodsReturnScreen.ShipmentReclamationInfo

/**
 * analytics is kept as a property because onApplyClicked sends events through it directly.
 */
class ShipmentReclamationInfoAnalytics(
    private val analytics: Analytics,
) : ComponentLifecycleAnalyticEvents by ComponentLifecycleAnalytics(
    analytics = analytics,
    source = SECTION
) {

    private val widgetEvents = WidgetEvents()

    fun onApplyClicked() {
        analytics.sendEvent(widgetEvents.clicked(SECTION, ShipmentReclamationInfoButton.Apply))
    }
}
