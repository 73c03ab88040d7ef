/*
 * Models the table area as exactly one of four cases, so a when over it can be exhaustive.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.rtoDaily.detail.component

import ru.x5.dalnetra.reporting.presentation.components.ts5.rtoDaily.detail.model.RtoDailyTS5TableUiModel

sealed interface RtoDailyTableState {
    data object Loading : RtoDailyTableState
    data object Empty : RtoDailyTableState
    data object Error : RtoDailyTableState
    /**
     * Only this case carries table data.
     */
    data class Content(val data: RtoDailyTS5TableUiModel) : RtoDailyTableState
}
