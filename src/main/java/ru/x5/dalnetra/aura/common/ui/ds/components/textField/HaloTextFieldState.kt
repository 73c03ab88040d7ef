/*
 * Lists the four states a text field can take.
 */
package ru.x5.dalnetra.aura.common.ui.ds.components.textField

enum class HaloTextFieldState {
    DEFAULT,
    ERROR,
    NON_MODIFIABLE,
    DISABLED,
}
