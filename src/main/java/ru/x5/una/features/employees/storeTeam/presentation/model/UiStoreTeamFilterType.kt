/*
 * Three filter kinds over store team members, split by today's shift.
 */
package ru.x5.una.features.employees.storeTeam.presentation.model

enum class UiStoreTeamFilterType {
    ALL,
    ON_SHIFT,
    NOT_ON_SHIFT
}
