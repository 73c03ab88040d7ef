/*
 * Wraps an employee-with-departments item with a checked flag for radio-style selection.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.reassign.presentation.model

data class RadioEmployeeWithDepartmentsItem(
    val isCheck: Boolean,
    val employeeWithDepartments: EmployeeWithDepartmentsItem,
) : ReassignListItems
