/*
 * Reports the photo loader component's lifecycle analytics by delegating every
 * ComponentLifecycleAnalyticEvents member to a ComponentLifecycleAnalytics bound to
 * PhotoLoaderScreen.
 */
package ru.x5.dalnetra.taskManager.features.photoLoader.presentation.analytics

import ru.x5.dalnetra.aura.common.analytics.decompose.ComponentLifecycleAnalyticEvents
import ru.x5.dalnetra.aura.common.analytics.decompose.ComponentLifecycleAnalytics
import ru.x5.dalnetra.platform.core.analytics.base.Analytics

class PhotoLoaderAnalyticsComponent(
    private val analytics: Analytics,
) : ComponentLifecycleAnalyticEvents by ComponentLifecycleAnalytics(
    analytics,
    PhotoLoaderScreen,
)
