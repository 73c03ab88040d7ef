/*
 * Supplies the VPN lock screen's lifecycle analytics events by delegating every
 * ComponentLifecycleAnalyticEvents member to a ComponentLifecycleAnalytics bound to SCREEN.
 */
package ru.x5.dalnetra.features.vpnLock.presentation.components.analytics

import ru.x5.dalnetra.aura.common.analytics.decompose.ComponentLifecycleAnalyticEvents
import ru.x5.dalnetra.aura.common.analytics.decompose.ComponentLifecycleAnalytics
import ru.x5.dalnetra.platform.core.analytics.base.Analytics

internal class VpnLockScreenAnalytics(
    private val analytics: Analytics
) : ComponentLifecycleAnalyticEvents by ComponentLifecycleAnalytics(analytics, SCREEN)
