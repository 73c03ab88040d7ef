/*
 * Selects a flat button's height, padding, icon size, shape and typography.
 */
package ru.x5.una.kmp.ui.components.button

enum class UnaFlatButtonSize {
    LARGE, MEDIUM, SMALL,
}
