/*
 * Enumerates the two size variants, large and small, for a chip button.
 */
package ru.x5.una.ui.components.v2.chips

enum class UnaChipButtonSize {
    LARGE,
    SMALL
}
