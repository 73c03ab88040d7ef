/*
 * Ties the transport-violations section to lifecycle analytics. The class adds no events of its
 * own and forwards every ComponentLifecycleAnalyticEvents member to the delegate.
 */
package ru.x5.aura.mgk.features.incomings.presentation.analytics

import ru.x5.aura.mgk.features.incomings.presentation.analytics.model.IncomingsScreen
import ru.x5.dalnetra.aura.common.analytics.decompose.ComponentLifecycleAnalyticEvents
import ru.x5.dalnetra.aura.common.analytics.decompose.ComponentLifecycleAnalytics
import ru.x5.dalnetra.platform.core.analytics.base.Analytics

private val SECTION = IncomingsScreen.TransportViolations

/**
 * The delegate is built from the constructor's analytics, so lifecycle events go to that same
 * Analytics instance.
 */
class TransportViolationsAnalytics(
    private val analytics: Analytics,
) : ComponentLifecycleAnalyticEvents by ComponentLifecycleAnalytics(analytics, SECTION)
