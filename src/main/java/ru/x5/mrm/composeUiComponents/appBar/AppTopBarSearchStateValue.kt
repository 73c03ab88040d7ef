/*
 * Modes of the top bar search: switchToDefault sets Inactive and switchToSearch sets Active.
 */
package ru.x5.mrm.composeUiComponents.appBar

enum class AppTopBarSearchStateValue {
    Inactive,
    Active,
}
