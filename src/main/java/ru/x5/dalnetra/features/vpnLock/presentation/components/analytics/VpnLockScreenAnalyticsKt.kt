/*
 * Defines the Screen value that the VPN lock screen's analytics report events under.
 */
@file:JvmName("VpnLockScreenAnalyticsKt")

package ru.x5.dalnetra.features.vpnLock.presentation.components.analytics

import ru.x5.dalnetra.aura.common.analytics.model.Screen

internal val SCREEN = Screen.VpnLock
