/*
 * Supplies the write-off list's lifecycle analytic events by delegating every
 * ComponentLifecycleAnalyticEvents member to one ComponentLifecycleAnalytics, built from the given
 * Analytics and tagged with WriteOffListScreen.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.list.analytics

import ru.x5.dalnetra.aura.common.analytics.decompose.ComponentLifecycleAnalyticEvents
import ru.x5.dalnetra.aura.common.analytics.decompose.ComponentLifecycleAnalytics
import ru.x5.dalnetra.platform.core.analytics.base.Analytics

class WriteOffListComponentAnalytics(
    private val analytics: Analytics
) : ComponentLifecycleAnalyticEvents by ComponentLifecycleAnalytics(
    analytics,
    WriteOffListScreen
)
