/*
 * Deprecated plain data class for one equipment detail record; it has no Room annotations and
 * stores both dates as strings.
 */
package ru.x5.dalnetra.aura.common.database.entities

@Deprecated("")
data class UnaMigrationEquipmentDetailEntity (
    val id: String,
    val name: String,
    val photo: String?,
    val startDate: String,
    val endDate: String,
    val state: Int,
    val categoryId: Int,
    val type: String,
    val supplierName: String,
    val postAction: String,
    val comment: String
)
