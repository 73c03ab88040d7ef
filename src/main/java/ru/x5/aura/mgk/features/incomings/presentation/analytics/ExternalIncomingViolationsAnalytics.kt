/*
 * Supplies lifecycle analytics for the external incoming violations screen, with every
 * ComponentLifecycleAnalyticEvents member delegated to a ComponentLifecycleAnalytics built from
 * the injected Analytics and this section; it sends no click events.
 */
package ru.x5.aura.mgk.features.incomings.presentation.analytics

import ru.x5.aura.mgk.features.incomings.presentation.analytics.model.IncomingsScreen
import ru.x5.dalnetra.aura.common.analytics.decompose.ComponentLifecycleAnalyticEvents
import ru.x5.dalnetra.aura.common.analytics.decompose.ComponentLifecycleAnalytics
import ru.x5.dalnetra.platform.core.analytics.base.Analytics

private val SECTION = IncomingsScreen.ExternalIncomingViolations

public class ExternalIncomingViolationsAnalytics(
    private val analytics: Analytics,
) : ComponentLifecycleAnalyticEvents by ComponentLifecycleAnalytics(analytics, SECTION)
