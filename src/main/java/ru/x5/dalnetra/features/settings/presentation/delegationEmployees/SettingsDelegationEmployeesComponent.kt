/*
 * Defines the contract of an MVI screen component: the intents the screen sends, the state it
 * renders, its effects and the routes it can leave by. Intents cover loading, searching, toggling
 * search, checking an employee and saving, while Route.Finish carries the chosen delegation out of
 * the screen.
 */
package ru.x5.dalnetra.features.settings.presentation.delegationEmployees

import ru.x5.dalnetra.features.settings.domain.model.UnaMigrationDelegationToEmployee
import ru.x5.dalnetra.features.settings.domain.model.UnaMigrationEmployee
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.ScreenMviComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.UiRoute

/**
 * Компонент экрана выбора сотрудника для передачи делегирования.
 */
interface SettingsDelegationEmployeesComponent : ScreenMviComponent<
    SettingsDelegationEmployeesComponent.Intent,
    SettingsDelegationEmployeesComponent.State,
    SettingsDelegationEmployeesComponent.Effect,
    SettingsDelegationEmployeesComponent.Route,
    > {

    sealed interface Intent : UiIntent {
        /**
         * The id is nullable, so loading can be started without any employee given.
         */
        data class Load(
            val selectedEmployeeId: Int?,
        ) : Intent

        data object BackClick : Intent

        /**
         * The query is nullable, matching State.searchQuery.
         */
        data class Search(
            val searchQuery: String?,
        ) : Intent

        data class SearchActiveChange(
            val isActive: Boolean,
        ) : Intent

        data class CheckEmployee(
            val employeeId: Int,
        ) : Intent

        data object Save : Intent
    }

    sealed interface Effect : UiEffect


    /**
     * Defaults describe the state before anything loads: employees and the save-button flag start
     * as null rather than empty or false, search is off and loading is false.
     */
    data class State(
        val employees: List<UnaMigrationEmployee>? = null,
        val isEnableSaveButton: Boolean? = null,
        val isSearchActive: Boolean = false,
        val searchQuery: String? = null,
        val isLoading: Boolean = false,
    ) : UiState

    sealed interface Route : UiRoute {
        data object Back : Route

        /**
         * Leaves the screen with the chosen delegation as its result, whereas Back carries no
         * data.
         */
        data class Finish(
            val delegationToEmployee: UnaMigrationDelegationToEmployee,
        ) : Route
    }
}
