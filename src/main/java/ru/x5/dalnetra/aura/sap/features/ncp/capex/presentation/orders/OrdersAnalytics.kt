/*
 * Supplies lifecycle analytics for the order-requests screen by delegating the event interface to
 * ComponentLifecycleAnalytics, which is bound to the given NcpAnalytics and SCREEN.
 */
package ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.orders

import ru.x5.dalnetra.aura.common.analytics.decompose.ComponentLifecycleAnalyticEvents
import ru.x5.dalnetra.aura.common.analytics.decompose.ComponentLifecycleAnalytics
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.common.analytics.NcpAnalytics

class OrdersAnalytics(private val analytics: NcpAnalytics) :
  ComponentLifecycleAnalyticEvents by ComponentLifecycleAnalytics(
    analytics,
    SCREEN,
  )
