/*
 * Lists three relative-day chip kinds; `of` maps an ordinal back to one, returning null outside
 * 0..2.
 */
package ru.x5.mrm.sealing.filter.model

enum class SealControlDateChipType {

  TODAY,
  YESTERDAY,
  DAY_BEFORE_YESTERDAY;

  companion object {

    fun of(ordinal: Int): SealControlDateChipType? {
      return entries.find { it.ordinal == ordinal }
    }
  }
}
