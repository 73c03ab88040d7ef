/*
 * Loads every department from the interactor on Init, caches the list and posts it filtered by a
 * case-insensitive name search held in searchQuery. Searches refilter only the cache, and the
 * finished load reapplies any query typed meanwhile. The loading indicator is hidden on both
 * success and failure. Picking a department posts its id as a route result.
 */
package ru.x5.mrm.createTask.ui.bottomSheet.departamentlist.ui

import ru.x5.mrm.base.BaseViewModel
import ru.x5.mrm.base.ktx.addAction
import ru.x5.mrm.createTask.domain.CreateTaskInteractor
import ru.x5.mrm.createTask.domain.model.Department
import ru.x5.mrm.createTask.ui.bottomSheet.departamentlist.ui.model.DepartmentRouteEvent
import ru.x5.mrm.createTask.ui.bottomSheet.departamentlist.ui.model.DepartmentUIEvent
import ru.x5.mrm.createTask.ui.bottomSheet.departamentlist.ui.model.DepartmentUIState

class DepartmentViewModel(
  stateManager: DepartmentStateManager,
  private val interactor: CreateTaskInteractor
) : BaseViewModel<DepartmentUIEvent, DepartmentUIState, DepartmentRouteEvent, DepartmentStateManager>(
  stateManager) {

  private var searchQuery: String? = null

  override fun handleUIEvent(event: DepartmentUIEvent) {
    when (event) {
      is DepartmentUIEvent.Init -> handleInit()
      is DepartmentUIEvent.SearchEvent -> {
        handleSearch(event)
      }
      is DepartmentUIEvent.DepartmentSelected -> handleDepartmentSelected(event)
    }
  }

  private fun handleSearch(event: DepartmentUIEvent.SearchEvent) {
    // Computed before searchQuery is overwritten, because the check compares against the previous
    // query.
    val needForUpdate = isNeedForUpdateAfterSearch(event.searchQuery)
    searchQuery = event.searchQuery
    if (needForUpdate) {
      update(allDepartments)
    }
  }

  /**
   * True only for a non-null query that differs from the stored one and is not an empty first
   * query, so stored null with new "" gives false, while stored "ab" with new "" gives true.
   */
  private fun isNeedForUpdateAfterSearch(newSearchQuery: String?): Boolean {
    return newSearchQuery != null
        && (searchQuery != null ||
        newSearchQuery.isNotEmpty())
        && newSearchQuery != searchQuery
  }

  private fun handleDepartmentSelected(event: DepartmentUIEvent.DepartmentSelected) {
    // Throws NumberFormatException if the id string is not numeric.
    val id = event.departmentId.toInt()
    postRouteEvent(DepartmentRouteEvent.Result(id))
  }

  private val allDepartments = mutableListOf<Department>()

  private fun handleInit() {
    getDepartments()
  }

  private fun getDepartments() {
    // On failure the error is rethrown with an attached action that calls getDepartments again.
    launchWithError(onError = {
      throw it.addAction {
        getDepartments()
      }
    }) {
      val listOfDepartments = try {
        postUIState(
            stateManager.createLoadingState(isShow = true))
        interactor.getAllDepartments()
      } catch (t: Throwable) {
        postUIState(
            stateManager.createLoadingState(isShow = false))
        throw t
      }
      postUIState(
          stateManager.createLoadingState(isShow = false))
      allDepartments.addAll(listOfDepartments)
      // Posts the list filtered by any query already typed.
      update(listOfDepartments)
    }
  }

  private fun update(listOfDepartments: List<Department>) {
    // A null or empty query keeps every item; otherwise the name match ignores case, so "sal"
    // matches "Sales".
    val resultList = listOfDepartments.filter {
      searchQuery.isNullOrEmpty() || it.name.contains(searchQuery!!, true)
    }
    postUIState(stateManager.update(resultList))
  }
}
