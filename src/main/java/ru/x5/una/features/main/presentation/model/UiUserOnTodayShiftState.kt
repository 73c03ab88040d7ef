/*
 * Two-state flag telling whether the user is on today's shift.
 */
package ru.x5.una.features.main.presentation.model

enum class UiUserOnTodayShiftState {
    NOT_ON_SHIFT,
    ON_SHIFT,
}
