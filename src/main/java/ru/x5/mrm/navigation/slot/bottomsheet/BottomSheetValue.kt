/*
 * The two anchor values that a bottom sheet can settle at.
 */
package ru.x5.mrm.navigation.slot.bottomsheet

enum class BottomSheetValue {
    Hidden,
    Expanded
}
