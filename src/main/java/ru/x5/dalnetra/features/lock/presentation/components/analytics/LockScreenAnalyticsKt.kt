/*
 * Sets SCREEN to Screen.Lock, the screen that LockScreenAnalytics passes to
 * ComponentLifecycleAnalytics.
 */
package ru.x5.dalnetra.features.lock.presentation.components.analytics

import ru.x5.dalnetra.aura.common.analytics.model.Screen

internal val SCREEN = Screen.Lock
