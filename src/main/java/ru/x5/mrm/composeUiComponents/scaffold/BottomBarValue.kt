/*
 * Defines the two states a bottom bar can be in: collapsed or expanded.
 */
package ru.x5.mrm.composeUiComponents.scaffold

enum class BottomBarValue {
    Collapsed,
    Expanded,
}
