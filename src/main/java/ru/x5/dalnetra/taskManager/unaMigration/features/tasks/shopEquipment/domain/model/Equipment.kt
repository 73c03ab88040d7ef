/*
 * Deprecated data holder for one piece of equipment, with every field, dates included, kept as a
 * string.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.shopEquipment.domain.model

@Deprecated("")
data class Equipment(
    val id: String,
    val categoryName: String,
    val supplierName: String,
    val startDate: String,
    val endDate: String,
    val name: String,
    val type: String,
    val postAction: String,
)
