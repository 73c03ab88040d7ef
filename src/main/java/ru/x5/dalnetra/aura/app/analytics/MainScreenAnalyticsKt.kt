/*
 * Holds the screen identifier that MainScreenAnalytics attaches to its events.
 */
package ru.x5.dalnetra.aura.app.analytics

import ru.x5.dalnetra.aura.common.analytics.model.Screen

internal val SCREEN = Screen.Main
