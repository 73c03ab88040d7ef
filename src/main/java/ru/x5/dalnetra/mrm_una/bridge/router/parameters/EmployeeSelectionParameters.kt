/*
 * Input for picking employees: preselected employee ids, department ids, and choice flags.
 */
package ru.x5.dalnetra.mrm_una.bridge.router.parameters

class EmployeeSelectionParameters(
    val selectedEmployees: List<Int>,
    val departmentIds: List<Int>,
    val isMultiChoice: Boolean = false,
    val isRequiredChoice: Boolean = false,
)
