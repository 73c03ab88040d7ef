/*
 * Serializable equipment record: id and name are required, while start date, end date and supplier
 * name may be null.
 */
package ru.x5.dalnetra.platform.common.features.unaMigration.print.dtoPassport.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class UnaMigrationEquipmentQR(
    val id: String,
    val name: String,
    val startDate: String?,
    val endDate: String?,
    val supplierName: String?
)
