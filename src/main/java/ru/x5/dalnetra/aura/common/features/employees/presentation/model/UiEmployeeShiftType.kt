/*
 * Lists the shift states that UiEmployee.shiftType can take.
 */
package ru.x5.dalnetra.aura.common.features.employees.presentation.model

@Deprecated("")
enum class UiEmployeeShiftType {
    INACTIVE,
    ACTIVE,
    EXPECTED,
    UNKNOWN,
    ;
}
