/*
 * Four field states, crossing focus with whether the field holds text.
 */
package ru.x5.mrm.composeUiComponents.textfield

enum class AppTextFieldState {
    FocusedNotEmpty,
    FocusedEmpty,
    UnfocusedEmpty,
    UnfocusedNotEmpty,
}
