/*
 * Converts domain employees into the reassignment screen's UI state and keeps the latest result in
 * state. update receives the selected employee and two employee groups. It maps each one through
 * mapEmployee, wraps both lists as Compose snapshot lists, and adds the shift-visibility flag
 * taken from a user permission.
 */
package ru.x5.mrm.reassign.ui.compose

import androidx.compose.runtime.toMutableStateList
import ru.x5.mrm.base.BaseStateManager
import ru.x5.mrm.reassign.domain.Employee
import ru.x5.mrm.reassign.ui.compose.model.TaskReassignData
import ru.x5.mrm.reassign.ui.compose.model.TaskReassignUIState
import ru.x5.mrm.resources.mainLazy
import ru.x5.mrm.userPermission.provider.UserPermissionProvider

/**
 * Holds a single state value, and each update call replaces it with a fresh copy instead of
 * editing the previous lists.
 */
class TaskReassignStateManager(
    private val userPermissionProvider: UserPermissionProvider,
) : BaseStateManager<TaskReassignUIState>() {

    /*
     * Временное решения для скрытия смен ТС5/ТСЧ.
     */
    @Deprecated("Временное решения для скрытия смен ТС5/ТСЧ. https://tracker.example/space/1/boards/card/1")
    private val areShiftsEnabled: Boolean by mainLazy { userPermissionProvider.isUserPermissionGranted(AURA_SHIFTS_VIEW_PERMISSION) }

    /**
     * Until update runs, this default has no selection, empty lists and shifts enabled.
     */
    override var state: TaskReassignUIState = TaskReassignUIState()

    fun update(
        selectedEmployee: Employee?,
        departmentEmployees: List<Employee>,
        otherEmployees: List<Employee>,
    ): TaskReassignUIState {
        // A null selectedEmployee gives a null selection; two department employees and zero others
        // give lists of sizes two and zero.
        state = state.copy(
            selectedEmployee = selectedEmployee?.mapEmployee(),
            departmentEmployees = departmentEmployees.map { it.mapEmployee() }.toMutableStateList(),
            otherEmployees = otherEmployees.map { it.mapEmployee() }.toMutableStateList(),
            areShiftsEnabled = areShiftsEnabled,
        )
        return state
    }

    private fun Employee.mapEmployee(): TaskReassignData.Employee {
        return TaskReassignData.Employee(
            id = id,
            fullName = fullName,
            username = username,
            firstName = firstName,
            lastName = lastName,
            position = position,
            photoUrl = photoUrl,
            shiftType = shiftType,
            todayShiftBegin = todayShiftBegin,
            todayShiftEnd = todayShiftEnd
        )
    }

}

@Deprecated("Временное решения для скрытия смен ТС5/ТСЧ. https://tracker.example/space/1/boards/card/1")
private const val AURA_SHIFTS_VIEW_PERMISSION = "AURA:SHIFTS:VIEW"
