/*
 * Events the filter sends outward: opening a date picker with an optional date-time, or applying
 * the chosen filter parameters.
 */
package ru.x5.mrm.sealing.filter.model

import java.time.LocalDateTime

import ru.x5.mrm.core.model.SealControlFilterParameters

sealed class SealControlFilterRouteEvent {

  class DateClicked(val date: LocalDateTime?) : SealControlFilterRouteEvent()
  class Apply(val filterParameters: SealControlFilterParameters) : SealControlFilterRouteEvent()
}
