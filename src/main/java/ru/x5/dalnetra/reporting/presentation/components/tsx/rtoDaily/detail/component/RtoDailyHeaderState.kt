/*
 * Models three header display states: only Content carries header data, while Loading and Error
 * are data-free singletons.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.rtoDaily.detail.component

import ru.x5.dalnetra.reporting.presentation.components.tsx.rtoDaily.detail.model.RtoDailyHeaderUi

sealed interface RtoDailyHeaderState {
    data object Loading : RtoDailyHeaderState
    data class Content(val data: RtoDailyHeaderUi) : RtoDailyHeaderState
    data object Error : RtoDailyHeaderState
}
