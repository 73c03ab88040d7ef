/*
 * Contract for an MVI screen component that lets the user pick employees: the screen sends Intent
 * values, renders State and leaves through Route. State keeps the not-yet-chosen employees grouped
 * by department next to a flat list of chosen ones. It also carries loading, error, search and
 * save-button flags.
 */
package ru.x5.dalnetra.aura.common.features.employees.selector.presentation.components

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import ru.x5.dalnetra.aura.common.features.employees.presentation.model.UiEmployee
import ru.x5.dalnetra.aura.common.features.employees.selector.presentation.model.UiDepartmentWithEmployees
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.ScreenMviComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.UiRoute
import ru.x5.dalnetra.platform.core.utils.error.UiError

@Deprecated("")
interface EmployeeSelectorComponent :
    ScreenMviComponent<EmployeeSelectorComponent.Intent, EmployeeSelectorComponent.State, EmployeeSelectorComponent.Effect, EmployeeSelectorComponent.Route> {
    /**
     * Back is the only route, so leaving the screen is the single navigation outcome.
     */
    sealed interface Route : UiRoute {
        data object Back : Route
    }

    sealed interface Intent : UiIntent {
        data object BackClick : Intent
        data class SearchActiveChange(val isActive: Boolean) : Intent
        data class SearchQueryChange(val query: String) : Intent
        /**
         * Carries the new check value for the employee with this id.
         */
        data class EmployeeCheckChange(val employeeId: Long, val isChecked: Boolean) : Intent
        data object CompleteClick : Intent
    }

    /**
     * Both lists are SnapshotStateList, so Compose observes element changes without a new State.
     * The defaults describe an empty, idle screen with search closed and saving disabled.
     */
    data class State(
        val unselectedEmployees: SnapshotStateList<UiDepartmentWithEmployees> = mutableStateListOf(),
        val selectedEmployees: SnapshotStateList<UiEmployee> = mutableStateListOf(),
        val isLoading: Boolean = false,
        val error: UiError? = null,
        val isSaveButtonEnabled: Boolean = false,
        val isSearchActive: Boolean = false,
        val searchQuery: String = "",
    ) : UiState

    /**
     * No subtypes are declared, so no one-off events exist yet.
     */
    sealed interface Effect : UiEffect
}
