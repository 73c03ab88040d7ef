/*
 * Supplies only lifecycle analytics for the shipment list sort screen, delegating to
 * ComponentLifecycleAnalytics with the ShipmentListSort section.
 */
package ru.x5.aura.mgk.features.goodsreturn.presentation.analytics

import ru.x5.aura.mgk.features.goodsreturn.presentation.analytics.model.GoodsReturnScreen
import ru.x5.dalnetra.aura.common.analytics.decompose.ComponentLifecycleAnalyticEvents
import ru.x5.dalnetra.aura.common.analytics.decompose.ComponentLifecycleAnalytics
import ru.x5.dalnetra.platform.core.analytics.base.Analytics

private val SECTION = GoodsReturnScreen.ShipmentListSort

/**
 * analytics is a plain constructor parameter, not a property, because only the delegate uses it.
 */
class ShipmentListSortAnalytics(
    analytics: Analytics,
) : ComponentLifecycleAnalyticEvents by ComponentLifecycleAnalytics(
    analytics = analytics,
    source = SECTION
)
