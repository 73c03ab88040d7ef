/*
 * Drives a task-reassignment screen. On first start it loads the employees for the task and splits
 * them into three parts: the current assignee, employees of the given department, and everyone
 * else. It then pushes mapped lists into the MVI state. Search intents filter both lists by full
 * name against the query kept in state. The assign intent calls the reassign use case and routes
 * out with the chosen id. Loading and reassigning both set isLoading around the call and show an
 * alert on failure. The grouped lists are rebuilt only after a load, and search reads them
 * afterwards, so filtering shows nothing until the first load succeeds.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.reassign.presentation.task

import evmebex.unamigration.features.tasks.reassign.presentation.generated.resources.Res
import evmebex.unamigration.features.tasks.reassign.presentation.generated.resources.features_reassign__ok

import androidx.compose.runtime.toMutableStateList

import co.touchlab.kermit.Logger

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.lifecycle.doOnStart

import java.util.concurrent.CancellationException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.jetbrains.compose.resources.getString
import org.koin.core.component.inject

import ru.x5.dalnetra.aura.common.features.employees.domain.model.Employee
import ru.x5.dalnetra.aura.common.features.employees.domain.model.EmployeeShiftType
import ru.x5.dalnetra.aura.common.features.employees.domain.model.getShiftType
import ru.x5.dalnetra.aura.common.features.employees.presentation.model.mapper.UiEmployeeMapper
import ru.x5.dalnetra.aura.common.storage.userInfo.UserInfoStorage
import ru.x5.dalnetra.aura.common.telemetry.trace.ScreenLifecycleTelemetryTraceRecorder
import ru.x5.dalnetra.aura.common.telemetry.trace.observeScreenLifecycle
import ru.x5.dalnetra.platform.core.formatting.string.names.generateFullFIO
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.dialog.Dialog
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.dialog.DialogConfig
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.DefaultScreenMviComponent
import ru.x5.dalnetra.platform.core.utils.coroutines.runBlocking
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.reassign.domain.useCases.GetEmployeesUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.reassign.domain.useCases.ReassignUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.reassign.presentation.task.TaskReassignComponent.Effect
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.reassign.presentation.task.TaskReassignComponent.Intent
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.reassign.presentation.task.TaskReassignComponent.Route
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.reassign.presentation.task.TaskReassignComponent.State

/**
 * Screen component for one task. taskId goes to both use cases, employeeId marks the current
 * assignee to pull out of the lists, and departmentId decides which employees form the department
 * group.
 */
@Deprecated(message = "")
internal class DefaultTaskReassignComponent(
    componentContext: ComponentContext,
    private val taskId: String,
    private val employeeId: Int,
    private val departmentId: Int?,
    onRoute: (Route) -> Unit,
) : TaskReassignComponent, DefaultScreenMviComponent<Intent, State, Effect, Route>(
    componentContext = componentContext,
    initialState = State(),
    onRoute = onRoute,
) {

    private val screenTelemetry: ScreenLifecycleTelemetryTraceRecorder by inject()

    /**
     * These dependencies come from the component scope, unlike screenTelemetry, which is injected
     * without it.
     */
    private val getEmployeesUseCase: GetEmployeesUseCase by scope.inject()
    private val reassignUseCase: ReassignUseCase by scope.inject()
    private val userInfoStorage: UserInfoStorage by scope.inject()

    /**
     * Holds the loaded employee whose id equals selectedEmployeeId, or null when none matches; it
     * is shown apart from both lists.
     */
    private var selectedEmployee: Employee? = null
    /**
     * Stays null until handleInit copies employeeId into it.
     */
    private var selectedEmployeeId: Int? = null

    /**
     * Raw use-case result, kept so processEmployees can rebuild the groups from it.
     */
    private var employees: List<Employee> = emptyList()
    /**
     * These groups stay unfiltered; each update filters copies of them, so a cleared query
     * restores the full lists.
     */
    private val departmentEmployees: MutableList<Employee> = mutableListOf()
    private val otherEmployees: MutableList<Employee> = mutableListOf()

    init {
        observeScreenLifecycle(componentContext, this::class) { screenTelemetry }

        // With isOneTime, employees load only on the first start, not each time the lifecycle
        // returns to started.
        lifecycle.doOnStart(isOneTime = true) {
            handleInit()
        }
    }

    override fun handleIntent(intent: Intent) {
        when (intent) {
            is Intent.Back -> {
                route(Route.Back)
            }
            is Intent.Assign -> {
                handleAssign(intent.employeeId)
            }
            is Intent.SearchQueryChange -> {
                handleSearch(intent.query)
            }
            is Intent.SearchActiveChange -> {
                updateState { it.copy(isSearchActive = intent.isActive) }
                // Сбрасываем фильтр при смене режима поиска
                handleSearch("")
            }
        }
    }

    /**
     * Must run before search can show anything; calling it again reloads and regroups from
     * scratch.
     */
    internal fun handleInit() {
        selectedEmployeeId = employeeId
        loadEmployees()
    }

    private fun loadEmployees() {
        launch {
            updateState { it.copy(isLoading = true) }

            val result = try {
                Result.success(getEmployeesUseCase.invoke(taskId))
            } catch (throwable: Throwable) {
                Logger.e("", throwable)
                // This catch also intercepts coroutine cancellation. ensureActive rethrows when
                // this coroutine was cancelled, so a closed screen does not go on to show an error
                // dialog.
                if (throwable is CancellationException) {
                    coroutineContext.ensureActive()
                }
                Result.failure(throwable)
            }

            result.onSuccess { employees ->
                this@DefaultTaskReassignComponent.employees = employees
                // Groups are rebuilt before filtering, and filtering uses the query already in
                // state, so text typed during loading still applies.
                processEmployees()
                updateState { it.copy(isLoading = false) }
                update(
                    selectedEmployee,
                    departmentEmployees.filterBySearchQuery(),
                    otherEmployees.filterBySearchQuery(),
                )
            }.onFailure { throwable ->
                updateState { it.copy(isLoading = false) }
                // True makes the alert's button route back, so a failed load leaves the screen
                // once the alert is dismissed.
                throwable.processError(true)
            }
        }
    }

    /**
     * With departmentId 5, an employee whose departmentIds contain 5 joins the department group,
     * and the rest join the other group. When departmentId is null no id can equal it, so every
     * non-selected employee lands in the other group.
     */
    private fun processEmployees() {
        selectedEmployee = null
        departmentEmployees.clear()
        otherEmployees.clear()

        val tempDepartmentEmployees: MutableList<Employee> = mutableListOf()
        val tempOtherEmployees: MutableList<Employee> = mutableListOf()

        employees.forEach { employee ->
            if (selectedEmployeeId == null || employee.id.toInt() != selectedEmployeeId) {
                if (employee.departmentIds.any { it.toInt() == departmentId }) {
                    tempDepartmentEmployees.add(employee)
                } else {
                    tempOtherEmployees.add(employee)
                }
            } else {
                selectedEmployee = employee
            }
        }

        // Each group is filled in two passes. The first adds employees whose today shift maps to a
        // known shift type, sorted by full name. The second adds those with no shift today or an
        // UNKNOWN type, also sorted. Example: B (shift), A (no shift), C (shift) ends up as B, C,
        // A.
        departmentEmployees.addAll(
            tempDepartmentEmployees
                .filter { employee ->
                    val shiftType = employee.todayShift?.let { shift ->
                        getShiftType(shift.startDateTime.time, shift.endDateTime.time, employee.inStore)
                    } ?: EmployeeShiftType.UNKNOWN
                    shiftType != EmployeeShiftType.UNKNOWN
                }
                .sortedBy { generateFullFIO(it.firstName, it.lastName, it.middleName) },
        )

        // This second pass appends the UNKNOWN-shift employees after the known ones.
        departmentEmployees.addAll(
            tempDepartmentEmployees
                .filter { employee ->
                    val shiftType = employee.todayShift?.let { shift ->
                        getShiftType(shift.startDateTime.time, shift.endDateTime.time, employee.inStore)
                    } ?: EmployeeShiftType.UNKNOWN
                    shiftType == EmployeeShiftType.UNKNOWN
                }
                .sortedBy { generateFullFIO(it.firstName, it.lastName, it.middleName) },
        )

        // Same two-pass ordering as the department group.
        otherEmployees.addAll(
            tempOtherEmployees
                .filter { employee ->
                    val shiftType = employee.todayShift?.let { shift ->
                        getShiftType(shift.startDateTime.time, shift.endDateTime.time, employee.inStore)
                    } ?: EmployeeShiftType.UNKNOWN
                    shiftType != EmployeeShiftType.UNKNOWN
                }
                .sortedBy { generateFullFIO(it.firstName, it.lastName, it.middleName) },
        )

        otherEmployees.addAll(
            tempOtherEmployees
                .filter { employee ->
                    val shiftType = employee.todayShift?.let { shift ->
                        getShiftType(shift.startDateTime.time, shift.endDateTime.time, employee.inStore)
                    } ?: EmployeeShiftType.UNKNOWN
                    shiftType == EmployeeShiftType.UNKNOWN
                }
                .sortedBy { generateFullFIO(it.firstName, it.lastName, it.middleName) },
        )
    }

    /**
     * State is written first because filterBySearchQuery reads the query from state.value, not
     * from this argument.
     */
    private fun handleSearch(query: String) {
        updateState { it.copy(searchQuery = query) }
        // Применяем фильтр поиска к списку сотрудников
        update(
            selectedEmployee,
            departmentEmployees.filterBySearchQuery(),
            otherEmployees.filterBySearchQuery(),
        )
    }

    /**
     * Case-insensitive substring match on the full name. An empty query keeps everyone, and an
     * employee whose full name is null is kept only while the query is empty.
     */
    private fun List<Employee>.filterBySearchQuery() = filter { employee ->
        generateFullFIO(
            employee.firstName,
            employee.lastName,
            employee.middleName,
        )?.lowercase()
            ?.contains(
                state.value.searchQuery
                    .lowercase(),
            )
            ?: state.value.searchQuery.isEmpty()
    }

    /**
     * On success it routes to Route.Result with the chosen id; the lists are not reloaded here.
     */
    private fun handleAssign(assigneeId: Int) {
        launch {
            updateState { it.copy(isLoading = true) }

            val result = try {
                reassignUseCase.invoke(taskId, assigneeId)
                Result.success(Unit)
            } catch (throwable: Throwable) {
                Logger.e("", throwable)
                // Same cancellation handling as in loadEmployees: a cancelled coroutine rethrows
                // instead of showing an alert.
                if (throwable is CancellationException) {
                    coroutineContext.ensureActive()
                }
                Result.failure(throwable)
            }

            result.onSuccess {
                updateState { it.copy(isLoading = false) }
                route(Route.Result(assigneeId))
            }.onFailure { throwable ->
                updateState { it.copy(isLoading = false) }
                // False keeps the screen open after the alert is dismissed.
                throwable.processError(false)
            }
        }
    }

    /**
     * Builds an alert from the throwable's message, or empty text when it has none, plus the
     * button text from resources. The flag only decides whether pressing the button also routes
     * back.
     */
    private fun Throwable.processError(isCloseAfter422Error: Boolean) {
        // The resource lookup suspends, so it runs inside runBlocking to have the config ready
        // before the dialog is built.
        val dialogConfig = runBlocking {
            DialogConfig.Alert(
                message = message.orEmpty(),
                buttonText = getString(Res.string.features_reassign__ok),
            )
        }
        val dialog = Dialog.Alert(
            config = dialogConfig,
            onButtonClicked = {
                if (isCloseAfter422Error) {
                    route(Route.Back)
                }
            },
        )
        showDialog(dialog)
    }

    @Deprecated(
        message = "Временное решения для скрытия смен ТС5/ТСЧ. https://tracker.example/space/17096/boards/card/2751464",
    )
    /**
     * Returns true only when stored user info exists and its permissions contain the shift-view
     * permission string. Missing user info or a missing permission list gives false.
     */
    private suspend fun areShiftsEnabled(): Boolean {
        val userInfo = userInfoStorage.get()
        return userInfo?.permissions?.contains("AURA:SHIFTS:VIEW") == true
    }

    /**
     * Runs in its own coroutine because the permission check suspends. Callers pass lists that are
     * already filtered; here they become Compose state lists of UI models.
     */
    private fun update(
        selectedEmployee: Employee?,
        departmentEmployees: List<Employee>,
        otherEmployees: List<Employee>,
    ) = launch {
        val areShiftsEnabled = areShiftsEnabled()
        // The state write is moved to Dispatchers.Main.immediate, which skips a redispatch when
        // the coroutine is already on the main thread.
        withContext(Dispatchers.Main.immediate) {
            // Replaces the selected employee, both lists and the shifts flag in one copy, keeping
            // searchQuery and isLoading as they are.
            updateState { prevState ->
                prevState.copy(
                    selectedEmployee = selectedEmployee?.let { UiEmployeeMapper(it) },
                    departmentEmployees = departmentEmployees.map { UiEmployeeMapper(it) }.toMutableStateList(),
                    otherEmployees = otherEmployees.map { UiEmployeeMapper(it) }.toMutableStateList(),
                    areShiftsEnabled = areShiftsEnabled,
                )
            }
        }
    }
}
