/*
 * The two visibility states used by FullScreenDialogState.
 */
package ru.x5.mrm.composeUiComponents.dialog

enum class FullScreenDialogStateValue {
    Hidden,
    Expanded,
}
