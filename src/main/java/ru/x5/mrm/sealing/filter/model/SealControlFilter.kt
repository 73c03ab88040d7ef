/*
 * Holds the chosen filter criteria and reports how many of them are set.
 */
package ru.x5.mrm.sealing.filter.model

import java.time.LocalDate

data class SealControlFilter(
  val date: LocalDate? = null,
  val accompanyingSheetNumber: String? = null,
  val sealNumber: String? = null,
  val dateChips: List<SealControlDateChip> = emptyList()
) {

  /**
   * The result is 0 to 3, counting a non-null date and each non-empty text field. An empty string
   * counts as unset, and dateChips never add to it.
   */
  fun getSelectedCount(): Int {
    var count = 0
    if (date != null) {
      count++
    }
    if (!accompanyingSheetNumber.isNullOrEmpty()) {
      count++
    }
    if (!sealNumber.isNullOrEmpty()) {
      count++
    }
    return count
  }
}
