/*
 * Enumerates three label styles; the preview composable renders each, with and without the icon
 * flag.
 */
package ru.x5.mrm.composeUiComponents.label

enum class AppLabelStyle {
    LIGHT,
    HEAVY,
    WHITE
}
