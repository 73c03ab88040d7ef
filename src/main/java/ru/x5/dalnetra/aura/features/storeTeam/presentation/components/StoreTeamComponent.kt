/*
 * Declares the contract of an MVI screen component that shows a store team list: the screen state,
 * the user intents it accepts, its effects and the navigation routes it can emit. The state starts
 * with loading placeholder rows and also holds filters, an error, refresh and search flags, and
 * the search query.
 */
package ru.x5.dalnetra.aura.features.storeTeam.presentation.components

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import ru.x5.dalnetra.aura.features.storeTeam.presentation.model.UiStoreTeamFilter
import ru.x5.dalnetra.aura.features.storeTeam.presentation.model.UiStoreTeamFilterType
import ru.x5.dalnetra.aura.features.storeTeam.presentation.model.UiStoreTeamMember
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.ScreenMviComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.UiRoute
import ru.x5.dalnetra.platform.core.utils.error.UiError

@Deprecated(
    message = "Временное решения для скрытия смен ТС5/ТСЧ. https://tracker.example/space/17096/boards/card/2751464"
)
private const val AURA_SHIFTS_VIEW_PERMISSION = "AURA:SHIFTS:VIEW"
/**
 * Number of placeholder members the default State creates, so the list shows loading rows before
 * real data arrives.
 */
private const val LOADING_ITEMS_COUNT = 20
private const val REFRESH_DELAY = 500L

@Deprecated(message = "")
interface StoreTeamComponent :
    ScreenMviComponent<StoreTeamComponent.Intent, StoreTeamComponent.State, StoreTeamComponent.Effect, StoreTeamComponent.Route> {

    data class State(
        // Placeholder items shown while the team is loading
        val members: SnapshotStateList<UiStoreTeamMember>? = mutableStateListOf<UiStoreTeamMember>().apply {
            repeat(LOADING_ITEMS_COUNT) {
                add(UiStoreTeamMember.createLoadingData())
            }
        },
        val filters: SnapshotStateList<UiStoreTeamFilter> = mutableStateListOf(),
        val error: UiError? = null,
        val isRefreshing: Boolean = false,
        val isSearchActive: Boolean = false,
        val searchQuery: String = "",
        @Deprecated(
            message = "Временное решения для скрытия смен ТС5/ТСЧ. https://tracker.example/space/17096/boards/card/2751464"
        )
        val areShiftsEnabled: Boolean = true
    ) : UiState

    sealed interface Intent : UiIntent {
        data object BackClick : Intent
        /**
         * Carries the full query text, matching the single searchQuery string in State.
         */
        class SearchQueryChange(val searchQuery: String) : Intent
        class RefreshStateChange(val refresh: Boolean) : Intent
        data object RetryLoad : Intent
        class FilterChange(val filterType: UiStoreTeamFilterType) : Intent
        /**
         * The Long id has the same type as Route.Profile's id, so a click can map straight to that
         * route.
         */
        class MemberClick(val memberId: Long) : Intent
        data object SearchClick : Intent
        class SearchActiveChange(val active: Boolean) : Intent
    }

    sealed interface Effect : UiEffect

    /**
     * Navigation targets the component emits: Back leaves the screen, and Profile carries the
     * selected member id.
     */
    sealed class Route : UiRoute {
        data object Back : Route()
        data class Profile(val id: Long) : Route()
    }
}
