/*
 * Records a product by its PLU and name, either of which may be null.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.shopEquipment.domain.model

@Deprecated("")
data class NotRelevantProduct(
    val plu: String?,
    val name: String?
)
