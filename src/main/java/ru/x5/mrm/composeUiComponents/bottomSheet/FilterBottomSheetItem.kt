/*
 * Filter entry whose checked state can change after construction.
 */
package ru.x5.mrm.composeUiComponents.bottomSheet

class FilterBottomSheetItem(
    val id: Int,
    val name: String,
    var isChecked: Boolean
)
