/*
 * Orientations a screen configuration can report.
 */
package ru.x5.dalnetra.platform.core.ui.utils.compose.orientation

enum class Orientation {
    PORTRAIT,
    LANDSCAPE
}
