/*
 * Provides the lifecycle analytic events for the auth screen. The whole
 * ComponentLifecycleAnalyticEvents interface is delegated to a ComponentLifecycleAnalytics built
 * from the given analytics and Screen.Auth.
 */
package ru.x5.dalnetra.features.auth.presentation.analytics

import ru.x5.dalnetra.aura.common.analytics.decompose.ComponentLifecycleAnalyticEvents
import ru.x5.dalnetra.aura.common.analytics.decompose.ComponentLifecycleAnalytics
import ru.x5.dalnetra.aura.common.analytics.model.Screen
import ru.x5.dalnetra.platform.core.analytics.base.Analytics

/**
 * Kept file-private so every instance reports the same screen.
 */
private val SCREEN = Screen.Auth

class AuthScreenAnalytics(
    private val analytics: Analytics
) : ComponentLifecycleAnalyticEvents by ComponentLifecycleAnalytics(
    analytics,
    SCREEN
)
