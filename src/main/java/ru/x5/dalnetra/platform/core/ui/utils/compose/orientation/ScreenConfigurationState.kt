/*
 * Source of the current screen configuration, read through one property.
 */
package ru.x5.dalnetra.platform.core.ui.utils.compose.orientation

interface ScreenConfigurationState {
    val configuration: ScreenConfiguration
}
