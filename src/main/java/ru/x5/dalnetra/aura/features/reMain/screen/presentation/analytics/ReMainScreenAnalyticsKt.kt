/*
 * Holds the screen identifier that the ReMain analytics code uses as its event source.
 */
@file:JvmName("ReMainScreenAnalyticsKt")

package ru.x5.dalnetra.aura.features.reMain.screen.presentation.analytics

import ru.x5.dalnetra.aura.common.analytics.model.Screen

internal val SOURCE = Screen.ReMain
