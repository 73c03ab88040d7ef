/*
 * Defines SCREEN, the Screen value that splash analytics events are tagged with.
 */
@file:JvmName("SplashScreenAnalyticsKt")

package ru.x5.dalnetra.aura.features.splash.presentation.analytics

import ru.x5.dalnetra.aura.common.analytics.model.Screen

internal val SCREEN = Screen.Splash
