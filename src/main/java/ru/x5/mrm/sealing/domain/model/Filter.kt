/*
 * Optional filter criteria for seal actions: date, accompanying sheet number and seal number.
 */
package ru.x5.mrm.sealing.domain.model

import java.time.LocalDate

data class Filter(
    val date: LocalDate? = null,
    val accompanyingSheetNumber: String? = null,
    val sealNumber: String? = null,
) {
    /**
     * True when at least one criterion is set; all null gives false.
     */
    val isActive get() = date != null || accompanyingSheetNumber != null || sealNumber != null
}
