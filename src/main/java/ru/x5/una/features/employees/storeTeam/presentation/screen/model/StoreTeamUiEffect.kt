/*
 * Screen effects that all implement RouteUiEffect: one goes back, the other opens a profile for
 * the given member id.
 */
package ru.x5.una.features.employees.storeTeam.presentation.screen.model

import ru.x5.una.base.ui.screen.BaseScreenUiEffect
import ru.x5.una.base.ui.screen.RouteUiEffect

sealed class StoreTeamUiEffect : BaseScreenUiEffect {
    data object Back : RouteUiEffect, StoreTeamUiEffect()

    class MoveToProfile(val memberId: Long) : RouteUiEffect, StoreTeamUiEffect()
}
