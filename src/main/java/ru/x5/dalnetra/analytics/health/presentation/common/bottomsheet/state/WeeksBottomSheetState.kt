/*
 * Weeks bottom sheet state built on the shared sheet contract; the defaults give a hidden, idle
 * sheet with no weeks and no selection.
 */
package ru.x5.dalnetra.analytics.health.presentation.common.bottomsheet.state

import kotlinx.datetime.LocalDate

import ru.x5.dalnetra.analytics.health.presentation.screen.clusterHealth.component.BottomSheetType

/**
 * A null availableWeeks is distinct from an empty list, and isSelectedWeekCurrent starts as true
 * even while selectedWeek is still null.
 */
data class WeeksBottomSheetState(
    override val type: BottomSheetType = BottomSheetType.Weeks,
    override val isLoading: Boolean = false,
    override val isError: Boolean = false,
    override val isVisible: Boolean = false,
    val availableWeeks: List<LocalDate>? = null,
    val selectedWeek: LocalDate? = null,
    val isSelectedWeekCurrent: Boolean = true,
    val tempSelectedWeek: LocalDate? = null,
) : HealthBottomSheetState
