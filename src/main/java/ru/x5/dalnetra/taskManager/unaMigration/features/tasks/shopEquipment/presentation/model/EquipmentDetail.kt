/*
 * Plain holder of six display strings for one equipment item; it is not a data class, so instances
 * compare by reference.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.shopEquipment.presentation.model

public class EquipmentDetail(
    public val categoryName: String,
    public val startDate: String,
    public val endDate: String,
    public val name: String,
    public val type: String,
    public val postAction: String,
)
