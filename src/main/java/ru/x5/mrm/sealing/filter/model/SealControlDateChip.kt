/*
 * Pairs a date chip kind with whether it is checked; a new chip starts unchecked.
 */
package ru.x5.mrm.sealing.filter.model

class SealControlDateChip(
  val type: SealControlDateChipType,
  val isChecked: Boolean = false
)
