/*
 * Holds status and category filter titles plus a start and end date, either of which may be null.
 */
package ru.x5.dalnetra.servicesPowers.features.unaMigration.shopEquipment.filter.presentation.models

import kotlinx.datetime.LocalDate

data class EquipmentFilterItem(
    val statusFilterTitle: String,
    val categoryFilterTitle: String,
    val startDate: LocalDate?,
    val endDate: LocalDate?,
)
