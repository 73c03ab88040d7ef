/*
 * Screen analytics for ASUZ that gets every ComponentLifecycleAnalyticEvents member by Kotlin
 * delegation to a ComponentLifecycleAnalytics built from the same Analytics and the Asuz screen.
 */
package ru.x5.dalnetra.aura.features.asuz.presentation.analytics

import ru.x5.dalnetra.aura.common.analytics.decompose.ComponentLifecycleAnalyticEvents
import ru.x5.dalnetra.aura.common.analytics.decompose.ComponentLifecycleAnalytics
import ru.x5.dalnetra.aura.common.analytics.model.Screen
import ru.x5.dalnetra.platform.core.analytics.base.Analytics

private val SCREEN = Screen.Asuz

class AsuzScreenAnalytics(private val analytics: Analytics) :
    ComponentLifecycleAnalyticEvents by ComponentLifecycleAnalytics(analytics, SCREEN)
