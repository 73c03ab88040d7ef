/*
 * One row of the sorting dialog, where the mutable isChecked marks the current sort.
 */
package ru.x5.mrm.acceptance.ui.directSupplierList

class SortingDialogItem(
    val id: Int,
    val name: String,
    var isChecked: Boolean
)
