/*
 * Actions the filter screen sends in: start from existing parameters, clear or apply, edit a text
 * field, or set, reset or chip-pick a date.
 */
package ru.x5.mrm.sealing.filter.model

import java.time.LocalDate

import ru.x5.mrm.core.model.SealControlFilterParameters

sealed class SealControlFilterUIEvent {

  object ClearAll : SealControlFilterUIEvent()
  object Apply : SealControlFilterUIEvent()

  class Init(val filterParameters: SealControlFilterParameters) : SealControlFilterUIEvent()
  class TextChanged(val inputTextId: String, val text: String?) : SealControlFilterUIEvent()

  /**
   * The date comes in here as an optional string, while the outgoing route event carries a
   * LocalDateTime.
   */
  class DateClicked(val dateString: String?) : SealControlFilterUIEvent()
  class DateChipChecked(val chipId: Int) : SealControlFilterUIEvent()
  class DateSelected(val date: LocalDate) : SealControlFilterUIEvent()
  object ResetDate : SealControlFilterUIEvent()
}
