/*
 * Defines the MVI contract for an employee search screen. Query edits, employee card clicks and
 * back presses arrive as intents. The state holds the query, the employee list's load status and
 * the chosen person number and full name. The screen exits through Route.Result with the
 * originating field id, or through Route.Back.
 */
package ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.employeeSearch

import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.UiRoute
import ru.x5.dalnetra.platform.core.utils.error.UiError
import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.model.UiEmployeeInfo

interface EmployeeIdSearchComponent : BaseScreenComponent<EmployeeIdSearchComponent.Intent, EmployeeIdSearchComponent.State, EmployeeIdSearchComponent.Effect, EmployeeIdSearchComponent.Route> {

    sealed interface Intent : UiIntent {

        class SearchQueryChanged(val personNumberQuery: String?) : Intent

        class EmployeeCardClicked(val personNumber: String) : Intent

        object Back : Intent
    }

    sealed interface Effect : UiEffect

    /**
     * fieldId is nullable here, but Route.Result needs a non-null Int.
     */
    data class State(
        val fieldId: Int? = null,
        val searchQuery: String? = null,
        val data: LoadableState<List<UiEmployeeInfo>> = LoadableState.Init,
        val personNumber: String? = null,
        val fullName: String? = null,
    ) : UiState

    sealed interface Route : UiRoute {
        class Result(val fieldId: Int, val idAndFullName: String?) : Route

        object Back : Route
    }

    /**
     * Because T is declared out, Init, Loading and Error (typed as Nothing) fit any LoadableState,
     * such as LoadableState<List<UiEmployeeInfo>>.
     */
    sealed interface LoadableState<out T> {

        data object Init : LoadableState<Nothing>

        object Loading : LoadableState<Nothing>

        data class Success<T>(val data: T) : LoadableState<T>

        data class Error(val error: UiError) : LoadableState<Nothing>
    }
}

private const val SEARCH_QUERY_MINIMUM_LENGTH = 4

private const val SEARCH_START_DELAY = 400L
