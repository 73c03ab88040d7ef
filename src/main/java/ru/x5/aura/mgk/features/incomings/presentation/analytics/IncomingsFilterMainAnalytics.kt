/*
 * Provides only lifecycle analytics for the incomings filter main screen. Every
 * ComponentLifecycleAnalyticEvents member is delegated to a ComponentLifecycleAnalytics tagged
 * with SECTION, and the class declares no click methods.
 */
package ru.x5.aura.mgk.features.incomings.presentation.analytics

import ru.x5.aura.mgk.features.incomings.presentation.analytics.model.IncomingsScreen
import ru.x5.dalnetra.aura.common.analytics.decompose.ComponentLifecycleAnalyticEvents
import ru.x5.dalnetra.aura.common.analytics.decompose.ComponentLifecycleAnalytics
import ru.x5.dalnetra.platform.core.analytics.base.Analytics

private val SECTION = IncomingsScreen.IncomingsFilterMain

internal class IncomingsFilterMainAnalytics(
    private val analytics: Analytics,
) : ComponentLifecycleAnalyticEvents by ComponentLifecycleAnalytics(
    analytics = analytics,
    source = SECTION,
)
