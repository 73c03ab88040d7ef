/*
 * Holds chosen employee ids, their department ids, and choice flags.
 */
package ru.x5.mrm.core.model

data class EmployeeSelectionParameters(
    val selectedEmployees: List<Int>,
    val departmentIds: List<Int>,
    val isMultiChoice: Boolean = false,
    val isRequiredChoice: Boolean = false,
)
