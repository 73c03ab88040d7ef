/*
 * Abstraction for a single action that opens the app's settings.
 */
package ru.x5.dalnetra.platform.core.ui.utils.compose.settings

interface AppSettingsLauncher {
    fun launch()
}
