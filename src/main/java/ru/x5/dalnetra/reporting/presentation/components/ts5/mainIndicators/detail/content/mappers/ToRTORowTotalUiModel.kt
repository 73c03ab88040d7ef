/*
 * Converts a main-indicator domain model into the total-row UI model by copying six values.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.mainIndicators.detail.content.mappers

import ru.x5.dalnetra.reporting.domain.ts5.mainIndicators.models.MainIndicatorDomainModel
import ru.x5.dalnetra.reporting.presentation.components.ts5.mainIndicators.detail.model.RTORowTotalUiModel

/**
 * Only the value, delta and lfl fields are carried over; `date`, `updatedAt` and `yearDelta` are
 * not copied.
 */
internal fun MainIndicatorDomainModel.toUi(): RTORowTotalUiModel {
  return RTORowTotalUiModel(
    currentValue = this.currentValue,
    weekAgoValue = this.weekAgoValue,
    yearAgoValue = this.yearAgoValue,
    weekDelta = this.weekDelta,
    weekLfl = this.weekLfl,
    yearLfl = this.yearLfl,
  )
}
