/*
 * Runs a settings screen where the user picks one employee to delegate to. On first start, the use
 * case loads the list for the preselected id. The full list, the loaded id and the latest checked
 * id are kept in private fields, while the screen state holds only the visible list, which may be
 * filtered by a search query. Check, search and search-toggle intents rebuild that visible list
 * from the full one. Save routes back with the checked employee, so it needs a successful load
 * first.
 */
package ru.x5.dalnetra.features.settings.presentation.delegationEmployees

import co.touchlab.kermit.Logger
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.lifecycle.doOnStart
import java.util.concurrent.CancellationException
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import org.koin.core.component.inject
import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.ShowErrorConfig
import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.showError
import ru.x5.dalnetra.aura.common.telemetry.trace.ScreenLifecycleTelemetryTraceRecorder
import ru.x5.dalnetra.aura.common.telemetry.trace.observeScreenLifecycle
import ru.x5.dalnetra.features.settings.domain.model.UnaMigrationDelegationToEmployee
import ru.x5.dalnetra.features.settings.domain.model.UnaMigrationEmployee
import ru.x5.dalnetra.features.settings.domain.usecase.UnaMigrationGetDelegationEmployeeUseCase
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.DefaultScreenMviComponent
import ru.x5.dalnetra.features.settings.presentation.delegationEmployees.SettingsDelegationEmployeesComponent.Intent
import ru.x5.dalnetra.features.settings.presentation.delegationEmployees.SettingsDelegationEmployeesComponent.State
import ru.x5.dalnetra.features.settings.presentation.delegationEmployees.SettingsDelegationEmployeesComponent.Route

class DefaultSettingsDelegationEmployeesComponent(
  private val selectedEmployeeId: Int?,
  componentContext: ComponentContext,
  onRoute: (SettingsDelegationEmployeesComponent.Route) -> Unit
) : DefaultScreenMviComponent<
  SettingsDelegationEmployeesComponent.Intent,
  SettingsDelegationEmployeesComponent.State,
  SettingsDelegationEmployeesComponent.Effect,
  SettingsDelegationEmployeesComponent.Route,
  >(
  componentContext = componentContext,
  initialState = SettingsDelegationEmployeesComponent.State(),
  onRoute = onRoute,
), SettingsDelegationEmployeesComponent {
  private val screenTelemetry: ScreenLifecycleTelemetryTraceRecorder by inject()

  init {
    screenTelemetry.observeScreenLifecycle(componentContext, this::class)
  }

  /**
   * Resolved lazily from the component's Koin scope on first use.
   */
  private val unaMigrationGetDelegationEmployeeUseCase: UnaMigrationGetDelegationEmployeeUseCase by scope.inject()

  /**
   * The id the list was loaded with; it is the baseline the save button compares against.
   */
  private var currentCheckedEmployeeId: Int? = null

  /**
   * The most recently checked id; it is null until a load or a check sets it.
   */
  private var updatedCheckedEmployeeId: Int? = null

  /**
   * The unfiltered list carrying the isCheck flags; state.employees may be a filtered subset of
   * it.
   */
  private var currentEmployees: List<UnaMigrationEmployee> = listOf()

  private fun loadEmployeeList(selectedEmployeeId: Int?) {
    // The retry action reloads with the same id that this call received.
    val errorConfig = ShowErrorConfig.SnackbarRetry { loadEmployeeList(selectedEmployeeId) }
    launch {
      runCatching {
        val data = withLoading {
          unaMigrationGetDelegationEmployeeUseCase.invoke(selectedEmployeeId)
        }
        // Both ids are reset only after the use case returns, so a fresh load starts with the save
        // button disabled.
        currentCheckedEmployeeId = selectedEmployeeId
        updatedCheckedEmployeeId = selectedEmployeeId
        currentEmployees = data.toMutableList()
        updateState { prev ->
          prev.createEmployeeList(
            employees = data,
          )
        }
      }
        // Log the failure, stop if this coroutine was cancelled, otherwise show the error with a retry
        .onFailure { throwable ->
          Logger.e("", throwable)
          if (throwable is CancellationException) coroutineContext.ensureActive()
        }
        .exceptionOrNull()
        ?.let { showError(errorConfig, it) }
    }
  }

  private fun handleSearch(searchQuery: String?) {
    // This is false only when no query is in state and the new query is null or empty, so an empty
    // query while search is inactive is ignored.
    val isDifferentQuery = state.value.searchQuery != null || !searchQuery.isNullOrEmpty()

    if (searchQuery == null || !isDifferentQuery) return
    updateState { prev ->
      prev.searchEmployees(
        searchQuery = searchQuery,
        employees = getFilteredEmployeesList(searchQuery, currentEmployees)
      )
    }
  }

  private fun handleSave() {
    updatedCheckedEmployeeId?.let { checkedEmployeeId ->
      val employee = currentEmployees.first { it.id == checkedEmployeeId }
      route(
        Route.Finish(
          UnaMigrationDelegationToEmployee(
            id = employee.id,
            name = employee.shortName,
            position = employee.position,
            photoUrl = employee.photoUrl
          )
        )
      )
    }
  }

  private fun updateEmployeeId(employeeId: Int) {
    updatedCheckedEmployeeId = employeeId
    // Rebuilding every flag keeps at most one employee checked.
    currentEmployees = currentEmployees.map { employee ->
      employee.copy(isCheck = employee.id == employeeId)
    }
    // The current query is reapplied so that checking an employee does not drop the active search
    // filter.
    updateState { prev ->
      prev.updateCheckedEmployee(
        employees = getFilteredEmployeesList(prev.searchQuery, currentEmployees),
        isEnableSaveButton = isEnableSaveButton()
      )
    }
  }

  override fun handleIntent(intent: Intent) {
    when (intent) {
      Intent.BackClick -> route(Route.Back)
      is Intent.CheckEmployee -> updateEmployeeId(intent.employeeId)
      is Intent.SearchActiveChange -> {
        // Activating search starts an empty query over the list already shown; deactivating clears
        // the query and restores the full list.
        updateState {
          it.copy(
            isSearchActive = intent.isActive,
            searchQuery = if (intent.isActive) "" else null,
            employees = if (intent.isActive) it.employees else currentEmployees
          )
        }
      }

      is Intent.Load -> {
        loadEmployeeList(intent.selectedEmployeeId)
      }

      is Intent.Search -> handleSearch(intent.searchQuery)
      Intent.Save -> handleSave()
    }
  }

  init {
    // With isOneTime, the list loads on the first start only, not again when the screen returns to
    // the foreground.
    lifecycle.doOnStart(isOneTime = true) {
      onStart()
    }
  }

  private fun onStart() {
    loadEmployeeList(selectedEmployeeId)
  }

  /**
   * A null query returns the full list, and an empty one keeps everyone because contains("") is
   * true. Matching is case-insensitive on either the position or the full name.
   */
  private fun getFilteredEmployeesList(searchQuery: String?, employees: List<UnaMigrationEmployee>) =
    if (searchQuery == null) employees
    else employees.filter {
      it.position.contains(searchQuery, ignoreCase = true) || it.fullName.contains(
        searchQuery,
        ignoreCase = true
      )
    }


  /**
   * For example, if the list was loaded with 5, checking 7 enables save and checking 5 again
   * disables it.
   */
  private fun isEnableSaveButton() = updatedCheckedEmployeeId != currentCheckedEmployeeId

  private fun State.updateCheckedEmployee(
    employees: List<UnaMigrationEmployee>,
    isEnableSaveButton: Boolean
  ) = copy(employees = employees, isEnableSaveButton = isEnableSaveButton)

  private fun State.searchEmployees(searchQuery: String?, employees: List<UnaMigrationEmployee>) =
    copy(employees = employees, searchQuery = searchQuery)

  private fun State.createEmployeeList(employees: List<UnaMigrationEmployee>) =
    copy(employees = employees)

  /**
   * The finally block clears the loading flag even when the block throws or the coroutine is
   * cancelled.
   */
  private inline fun <R> withLoading(block: () -> R): R {
    try {
      updateState { it.copy(isLoading = true) }
      return block()
    } finally {
      updateState { it.copy(isLoading = false) }
    }
  }

}
