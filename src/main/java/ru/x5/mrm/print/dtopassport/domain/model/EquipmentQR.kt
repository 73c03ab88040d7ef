/*
 * Serializable equipment record whose dates are already formatted strings rather than LocalDate
 * values.
 */
package ru.x5.mrm.print.dtopassport.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class EquipmentQR(
    val id: String,
    val name: String,
    val startDate: String?,
    val endDate: String?,
    val supplierName: String?,
)
