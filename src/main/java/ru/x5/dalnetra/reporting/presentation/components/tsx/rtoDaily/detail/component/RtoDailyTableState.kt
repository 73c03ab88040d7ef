/*
 * Models four table display states: only Content carries table data, while Loading, Error and
 * Empty are data-free singletons that a sealed `when` must all handle.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.rtoDaily.detail.component

import ru.x5.dalnetra.reporting.presentation.components.tsx.rtoDaily.detail.model.RtoDailyTableUi

sealed interface RtoDailyTableState {
    data object Loading : RtoDailyTableState
    data object Error : RtoDailyTableState
    data class Content(val data: RtoDailyTableUi) : RtoDailyTableState
    data object Empty : RtoDailyTableState
}
