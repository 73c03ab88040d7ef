/*
 * State type for the employee and department bottom sheet; it declares no properties.
 */
package ru.x5.mrm.createTask.ui.bottomSheet.model

class EmployeeDepartmentUIState
