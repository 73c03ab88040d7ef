/*
 * Declares the MVI contract for a screen that picks departments: the intents the view sends, the
 * state it renders, the routes it can leave by and its effect type. State keeps a personal list
 * and an other list of departments, plus the chosen departments as a set of UiDepartmentType
 * values. A check intent names a department by that same type, so selection is tracked by type
 * rather than by list item.
 */
package ru.x5.dalnetra.aura.common.features.departments.selector.presentation.components

import ru.x5.dalnetra.aura.common.features.departments.presentation.model.UiDepartment
import ru.x5.dalnetra.aura.common.features.departments.presentation.model.UiDepartmentType
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.ScreenMviComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.UiRoute
import ru.x5.dalnetra.platform.core.utils.error.UiError

@Deprecated("")
public interface DepartmentSelectorComponent :
    ScreenMviComponent<
        DepartmentSelectorComponent.Intent,
        DepartmentSelectorComponent.State,
        DepartmentSelectorComponent.Effect,
        DepartmentSelectorComponent.Route
        > {

    public sealed interface Intent : UiIntent {

        public data class SearchQueryChange(
            val searchQuery: String
        ) : Intent

        public data class SearchActiveChange(
            val isActive: Boolean
        ) : Intent

        /**
         * isChecked tells whether the type should join or leave selectedDepartments.
         */
        public data class DepartmentCheckChange(
            val departmentType: UiDepartmentType,
            val isChecked: Boolean
        ) : Intent

        public data object SelectAllPersonalDepartmentsClick : Intent

        public data object CompleteClick : Intent

        public data object BackClick : Intent
    }

    public sealed interface Route : UiRoute {

        public data object Back : Route
    }

    // Defaults describe an idle screen: not loading, no error, empty lists, nothing selected,
    // search closed with an empty query.
    public data class State(
        val isLoading: Boolean = false,
        val error: UiError? = null,

        val personalDepartments: List<UiDepartment> = emptyList(),
        val otherDepartments: List<UiDepartment> = emptyList(),
        val selectedDepartments: Set<UiDepartmentType> = emptySet(),
        val isSearchActive: Boolean = false,
        val searchQuery: String = ""
    ) : UiState

    public sealed interface Effect : UiEffect
}
