/*
 * Enumerates three button sizes, declared smallest to largest, so ordinals run 0 to 2.
 */
package ru.x5.una.ui.components.button

enum class UnaButtonSize {
    SMALL,
    MEDIUM,
    LARGE,
}
