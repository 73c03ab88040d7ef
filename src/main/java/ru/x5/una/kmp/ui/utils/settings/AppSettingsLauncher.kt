/*
 * Platform-neutral contract for opening this app's settings screen.
 */
package ru.x5.una.kmp.ui.utils.settings

interface AppSettingsLauncher {
    fun launch()
}
