/*
 * Tracks the header's load status: it starts in Loading, Content carries the header data, and
 * Error carries no details.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.rtoDaily.detail.component

import ru.x5.dalnetra.reporting.presentation.components.ts5.rtoDaily.detail.model.RtoDailyHeaderUi

sealed interface RtoDailyHeaderState {
    data object Loading : RtoDailyHeaderState
    data class Content(val data: RtoDailyHeaderUi) : RtoDailyHeaderState
    data object Error : RtoDailyHeaderState
}
