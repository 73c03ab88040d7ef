/*
 * Immutable value for one equipment entry, with its item count, start and end dates, supplier,
 * category, and a state that may be null.
 */
package ru.x5.dalnetra.servicesPowers.unaMigration.list.domain.model

import kotlinx.datetime.LocalDate

data class UnaMigrationEquipment(
    val id: String,
    val name: String,
    val itemsCount: Int,
    val startDate: LocalDate,
    val endDate: LocalDate,
    val supplierName: String,
    val state: UnaMigrationEquipmentStateType?,
    val categoryName: String,
)
