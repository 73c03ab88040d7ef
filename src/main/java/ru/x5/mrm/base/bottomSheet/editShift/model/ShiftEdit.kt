/*
 * Bundles an employee's shift with in-store checkbox flags and edit or delete mode flags.
 */
package ru.x5.mrm.base.bottomSheet.editShift.model

data class ShiftEdit(
    val employeeId: Int,
    val inStore: Boolean,
    val inStoreCheckBoxVisible: Boolean,
    val inStoreCheckBoxEnabled: Boolean,
    val isEdit: Boolean,
    val isDelete: Boolean,
    val shift: Shift
)
