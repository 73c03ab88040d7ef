/*
 * Carries an edited shift for one employee into updateEmployeeShift.
 */
package ru.x5.dalnetra.aura.common.features.employees.domain.model

data class EditShiftResult(
    val employeeId: Long,
    val inStore: Boolean,
    val shiftBegin: String?,
    val shiftEnd: String?
)
