/*
 * Filter part of the detail state; a null sort means no sort has been chosen.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.lossesMonth.detail.component

import ru.x5.dalnetra.reporting.presentation.components.ts5.lossesMonth.detail.model.LossesMonthSortUi

data class LossesMonthFilterState(
    val sort: LossesMonthSortUi? = null
)
