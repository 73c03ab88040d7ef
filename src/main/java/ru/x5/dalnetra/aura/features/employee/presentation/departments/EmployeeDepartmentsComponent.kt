/*
 * Defines the contract for a screen that shows and edits an employee's departments. The state
 * splits departments into the employee's own and the others, with a loading flag and an optional
 * role. Intents set one department's checked value by its type or request a save. The screen
 * declares no effects and no routes.
 */
package ru.x5.dalnetra.aura.features.employee.presentation.departments

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import ru.x5.dalnetra.aura.common.features.departments.presentation.model.UiDepartmentType
import ru.x5.dalnetra.aura.common.storage.userInfo.model.Role
import ru.x5.dalnetra.aura.features.employee.presentation.model.UiEmployeeDepartment
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.ScreenMviComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.UiRoute

interface EmployeeDepartmentsComponent : ScreenMviComponent<EmployeeDepartmentsComponent.Intent, EmployeeDepartmentsComponent.State, EmployeeDepartmentsComponent.Effect, EmployeeDepartmentsComponent.Route> {

    data class State(
        val employeeDepartments: SnapshotStateList<UiEmployeeDepartment> = mutableStateListOf(),
        val otherDepartments: SnapshotStateList<UiEmployeeDepartment> = mutableStateListOf(),
        val isLoading: Boolean = false,
        val role: Role? = null,
    ) : UiState

    sealed interface Intent : UiIntent {
        /**
         * The department is named by its type and the intent carries the new checked value. This
         * is a plain class, so equal fields do not make two instances equal.
         */
        class DepartmentCheckChange(val departmentType: UiDepartmentType, val isChecked: Boolean) : Intent
        data object Save : Intent
    }

    sealed interface Effect : UiEffect

    sealed interface Route : UiRoute
}
