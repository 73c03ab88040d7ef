/*
 * Result of the department picker, carrying the chosen department's id.
 */
package ru.x5.mrm.createTask.ui.bottomSheet.departamentlist.ui.model

sealed class DepartmentRouteEvent {
  data class Result(val department: Int) : DepartmentRouteEvent()
}
