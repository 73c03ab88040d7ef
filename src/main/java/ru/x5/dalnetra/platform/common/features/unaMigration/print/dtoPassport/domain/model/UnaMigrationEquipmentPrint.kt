/*
 * Plain data holder for one equipment entry: its id, category and supplier names, a start-to-end
 * date range, and name, type and post-action text.
 */
package ru.x5.dalnetra.platform.common.features.unaMigration.print.dtoPassport.domain.model

import kotlinx.datetime.LocalDate

data class UnaMigrationEquipmentPrint(
    val id: String,
    val categoryName: String,
    val supplierName: String,
    val startDate: LocalDate,
    val endDate: LocalDate,
    val name: String,
    val type: String,
    val postAction: String,
)
