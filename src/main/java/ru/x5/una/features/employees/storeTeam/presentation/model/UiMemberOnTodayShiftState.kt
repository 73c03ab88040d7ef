/*
 * Two-valued UI state for whether a member is on today's shift.
 */
package ru.x5.una.features.employees.storeTeam.presentation.model

enum class UiMemberOnTodayShiftState {
    NOT_ON_SHIFT,
    ON_SHIFT
}
