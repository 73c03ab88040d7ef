/*
 * Holds optional search criteria for seal actions, and every field defaults to null, which means
 * unset.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.domain.model

import kotlinx.datetime.LocalDate

data class Filter(
    val date: LocalDate? = null,
    val accompanyingSheetNumber: String? = null,
    val sealNumber: String? = null,
) {
    /**
     * Filter() with all defaults gives false, while setting any single field, such as only a date,
     * gives true.
     */
    fun isActive(): Boolean = date != null || accompanyingSheetNumber != null || sealNumber != null
}
