/*
 * Gives the placement list screen lifecycle analytics only, delegating every
 * ComponentLifecycleAnalyticEvents member to ComponentLifecycleAnalytics for its section; it sends
 * no click events.
 */
package ru.x5.aura.mgk.features.shelfstocking.presentation.analytics

import ru.x5.aura.mgk.features.shelfstocking.presentation.analytics.model.ShelfStockingScreen
import ru.x5.dalnetra.aura.common.analytics.decompose.ComponentLifecycleAnalyticEvents
import ru.x5.dalnetra.aura.common.analytics.decompose.ComponentLifecycleAnalytics
import ru.x5.dalnetra.platform.core.analytics.base.Analytics

private val SECTION = ShelfStockingScreen.ShelfStockingPlacementList

class ShelfStockingPlacementListAnalytics(
    private val analytics: Analytics,
) : ComponentLifecycleAnalyticEvents by ComponentLifecycleAnalytics(
    analytics,
    SECTION,
)
