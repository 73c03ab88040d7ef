/*
 * Screen state for the store team list: members, filters, a load error, refresh and search flags,
 * and a switch for shifts.
 */
package ru.x5.una.features.employees.storeTeam.presentation.screen.model

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList

import ru.x5.una.base.ui.BaseUiState
import ru.x5.una.features.employees.storeTeam.presentation.model.UiStoreTeamFilter
import ru.x5.una.features.employees.storeTeam.presentation.model.UiStoreTeamMember
import ru.x5.una.ui.utils.error.UiError

/**
 * Members default to null while filters start as an empty list, so a null member list can be told
 * apart from an empty team.
 */
data class StoreTeamUiState(
    val members: SnapshotStateList<UiStoreTeamMember>? = null,
    val filters: SnapshotStateList<UiStoreTeamFilter> = mutableStateListOf(),
    val loadingMembersError: UiError? = null,
    val isRefreshing: Boolean = false,
    val searchQuery: String = "",
    val isSearchActive: Boolean = false,
    @Deprecated("Временное решения для скрытия смен ТС5/ТСЧ. https://tasks.example/space/17096/boards/card/2751464")
    val areShiftsEnabled: Boolean = true,

    ): BaseUiState
