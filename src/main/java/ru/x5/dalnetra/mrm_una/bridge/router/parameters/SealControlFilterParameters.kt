/*
 * Holds the date, accompanying sheet number and seal number filters, each of which may be null.
 */
package ru.x5.dalnetra.mrm_una.bridge.router.parameters

import kotlinx.datetime.LocalDate

class SealControlFilterParameters(
  val date: LocalDate?,
  val accompanyingSheetNumber: String?,
  val sealNumber: String?,
)
