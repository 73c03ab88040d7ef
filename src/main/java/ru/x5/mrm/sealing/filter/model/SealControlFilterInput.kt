/*
 * Names the two text inputs of the filter.
 */
package ru.x5.mrm.sealing.filter.model

import ru.x5.mrm.core.ktx.toDefaultUpperCase

enum class SealControlFilterInput {
  ACCOMPANYING_SHEET_NUMBER,
  SEAL_NUMBER;

  companion object {

    /**
     * Compares both names after toDefaultUpperCase, and returns null when no entry matches.
     */
    fun of(value: String): SealControlFilterInput? = entries
      .find { it.name.toDefaultUpperCase() == value.toDefaultUpperCase() }
  }
}
