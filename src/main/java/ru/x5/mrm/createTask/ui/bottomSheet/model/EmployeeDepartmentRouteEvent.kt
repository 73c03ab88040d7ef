/*
 * Sealed base type for route events of the employee and department bottom sheet.
 */
package ru.x5.mrm.createTask.ui.bottomSheet.model

sealed class EmployeeDepartmentRouteEvent
