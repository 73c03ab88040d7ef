/*
 * Filter kinds: ALL plus the two values that mirror UiMemberOnTodayShiftState.
 */
package ru.x5.dalnetra.aura.features.storeTeam.presentation.model

enum class UiStoreTeamFilterType {
    ALL,
    ON_SHIFT,
    NOT_ON_SHIFT
}
