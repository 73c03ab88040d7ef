/*
 * Declares the deprecated contract of a paged employee screen. It exposes the employee id and a
 * Decompose pages value whose children are the section screens. Tab-selection and back intents
 * drive it, and it leaves only through the Back route.
 */
package ru.x5.dalnetra.aura.features.employee.presentation

import com.arkivanov.decompose.router.pages.ChildPages
import com.arkivanov.decompose.value.Value
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.ScreenMviComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.UiRoute

@Deprecated("")
interface EmployeeComponent : ScreenMviComponent<EmployeeComponent.Intent, EmployeeComponent.State, EmployeeComponent.Effect, EmployeeComponent.Route> {
    val employeeId: Long

    /**
     * Child components are typed only as generic screen components, so a renderer has to cast them
     * by page index, as the pager content lambda does.
     */
    val sections: Value<ChildPages<*, ScreenMviComponent<*, *, *, *>>>

    data class State(
        val toolbarTitle: String = "",
        val isEmployeeDepartmentsPageVisible: Boolean = false,
        val isLoading: Boolean = false,
    ) : UiState

    sealed interface Intent : UiIntent {
        /**
         * The index is a raw page position, which the pager content compares with EmployeeTab
         * ordinals. This is a plain class, so two instances with the same index are not equal.
         */
        class TabSelected(val index: Int) : Intent
        data object BackClick : Intent
    }

    sealed interface Effect : UiEffect

    sealed interface Route : UiRoute {
        data object Back : Route
    }
}
