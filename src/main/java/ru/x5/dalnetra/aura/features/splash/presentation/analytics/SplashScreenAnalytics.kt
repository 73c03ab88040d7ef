/*
 * Sends splash-screen analytics: lifecycle events go through a ComponentLifecycleAnalytics
 * delegate built from the same Analytics and SCREEN, while contentReady builds a content-ready
 * event for SCREEN and sends it directly.
 */
package ru.x5.dalnetra.aura.features.splash.presentation.analytics

import ru.x5.dalnetra.aura.common.analytics.decompose.ComponentLifecycleAnalyticEvents
import ru.x5.dalnetra.aura.common.analytics.decompose.ComponentLifecycleAnalytics
import ru.x5.dalnetra.aura.common.analytics.events.FragmentEvents
import ru.x5.dalnetra.platform.core.analytics.base.Analytics

class SplashScreenAnalytics(
    analytics: Analytics,
) : ComponentLifecycleAnalyticEvents by ComponentLifecycleAnalytics(analytics, SCREEN) {

    private val analytics: Analytics = analytics
    private val fragmentEvents: FragmentEvents = FragmentEvents()

    fun contentReady() = analytics.sendEvent(fragmentEvents.contentReady(SCREEN))
}
