/*
 * User and lifecycle events the store team screen sends, from Init and Resume through member
 * clicks, filter and search changes, refresh state changes and retry.
 */
package ru.x5.una.features.employees.storeTeam.presentation.screen.model

import ru.x5.una.base.ui.BaseUiEvent
import ru.x5.una.features.employees.storeTeam.presentation.model.UiStoreTeamFilterType

sealed class StoreTeamUiEvent: BaseUiEvent {
    data object Init: StoreTeamUiEvent()

    data object Resume: StoreTeamUiEvent()

    class MemberClick(val memberId: Long) : StoreTeamUiEvent()

    class FilterChange(val filterType: UiStoreTeamFilterType): StoreTeamUiEvent()

    class SearchActiveChange(val active: Boolean) : StoreTeamUiEvent()

    class SearchQueryChange(val searchQuery: String) : StoreTeamUiEvent()

    data object SearchClick: StoreTeamUiEvent()

    data object BackClick: StoreTeamUiEvent()

    /**
     * Carries the wanted refresh flag rather than acting as a bare trigger, so the same event can
     * start or end refreshing.
     */
    class RefreshStateChange(val refresh: Boolean): StoreTeamUiEvent()

    data object RetryLoad : StoreTeamUiEvent()
}
