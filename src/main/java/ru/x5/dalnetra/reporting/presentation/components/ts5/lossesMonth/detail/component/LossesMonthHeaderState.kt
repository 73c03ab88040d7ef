/*
 * Header section states: loading, error, or content holding the header model. Loading and Error
 * carry no data and are singletons.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.lossesMonth.detail.component

import ru.x5.dalnetra.reporting.presentation.components.ts5.lossesMonth.detail.model.LossesMonthDetailHeaderModel

sealed interface LossesMonthHeaderState {
    object Loading : LossesMonthHeaderState
    object Error : LossesMonthHeaderState
    data class Content(val data: LossesMonthDetailHeaderModel) : LossesMonthHeaderState
}
