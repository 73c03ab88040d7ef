/*
 * Events the department view model handles: load start, search text and picking by string id.
 */
package ru.x5.mrm.createTask.ui.bottomSheet.departamentlist.ui.model

sealed class DepartmentUIEvent {
  class SearchEvent(val searchQuery: String?) : DepartmentUIEvent()
  object Init : DepartmentUIEvent()
  class DepartmentSelected(val departmentId: String) : DepartmentUIEvent()
}
