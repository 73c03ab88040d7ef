/*
 * Names the two chip sizes, LARGE and SMALL.
 */
package ru.x5.una.kmp.ui.components.chips

enum class UnaChipButtonSize {
    LARGE,
    SMALL,
}
