/*
 * LockScreenAnalytics delegates all ComponentLifecycleAnalyticEvents members to a
 * ComponentLifecycleAnalytics built from the injected Analytics and SCREEN.
 */
package ru.x5.dalnetra.features.lock.presentation.components.analytics

import ru.x5.dalnetra.aura.common.analytics.decompose.ComponentLifecycleAnalyticEvents
import ru.x5.dalnetra.aura.common.analytics.decompose.ComponentLifecycleAnalytics
import ru.x5.dalnetra.platform.core.analytics.base.Analytics

class LockScreenAnalytics( 
    private val analytics: Analytics,
) : ComponentLifecycleAnalyticEvents by ComponentLifecycleAnalytics(
    analytics,
    SCREEN,
)
