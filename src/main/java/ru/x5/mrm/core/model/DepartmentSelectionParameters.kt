/*
 * Holds chosen department ids and whether selecting several is allowed.
 */
package ru.x5.mrm.core.model

data class DepartmentSelectionParameters(
    val selectedDepartments: List<Int>,
    val isMultiChoice: Boolean = false
)
