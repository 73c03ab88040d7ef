/*
 * Size passed by the wrappers: LARGE for UnaBasicButton, TINY for UnaBasicTinyButton.
 */
package ru.x5.una.ui.components.v2.button

enum class UnaBasicButtonSize {
    LARGE,
    TINY,
}
