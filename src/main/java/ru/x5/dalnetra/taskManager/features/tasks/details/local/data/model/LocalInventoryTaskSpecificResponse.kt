/*
 * Kotlinx-serialization models for an inventory task's specific payload: the outer record holds
 * the inventory id, substatus, origin and finished assignees, and nests one record per product.
 * Where JSON keys differ from the property names, they are mapped with SerialName.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.local.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.x5.dalnetra.taskManager.features.tasks.details.commonV2.data.model.TaskAssigneeResponse

/**
 * Only categoryDescription has a default, so only "category_name" may be absent from the JSON;
 * every other key must be present, even when its value is null.
 */
@Serializable
data class LocalInventoryTaskSpecificResponse(
    @SerialName("id")
    val inventoryId: String,

    val substatus: String?,
    val products: List<ProductResponse>,

    @SerialName("category_name")
    val categoryDescription: String? = null,

    @SerialName("count_finished_employees")
    val countFinishedEmployees: List<TaskAssigneeResponse>?,

    val origin: String
) {
    /**
     * The counts, stock, package size, cost and client timestamp are all nullable, but the "id"
     * and "plu" keys must hold values.
     */
    @Serializable
    data class ProductResponse(
        val id: String,
        val plu: String,

        @SerialName("counted_qty_units")
        val countedQuantityUnits: Double?,

        @SerialName("counted_qty_pkge")
        val countedQuantityPackage: Int?,

        @SerialName("stock_amount")
        val stockAmount: Double?,

        @SerialName("qty_per_pkge")
        val quantityPerPackage: Double?,

        @SerialName("cost")
        val pricePerUnit: Double?,

        @SerialName("updated_in_client_at")
        val updatedInClientAt: String?,
    )
}
