/*
 * Size choices the flat button maps to dimensions and typography.
 */
package ru.x5.una.ui.components.v2.button

enum class UnaFlatButtonSize {
    LARGE,
    MEDIUM,
    SMALL
}
