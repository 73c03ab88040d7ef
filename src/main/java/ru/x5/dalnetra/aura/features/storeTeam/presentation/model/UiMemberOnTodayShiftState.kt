/*
 * Two-valued marker of whether a member is on today's shift.
 */
package ru.x5.dalnetra.aura.features.storeTeam.presentation.model

enum class UiMemberOnTodayShiftState{
    NOT_ON_SHIFT,
    ON_SHIFT
}
