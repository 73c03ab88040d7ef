/*
 * Holds product details for a plu; every other field defaults to null, so an instance can be built
 * from the plu alone.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.planogram.data.repository.model

data class DataPlanogramProduct(
    val plu: String,
    val name: String? = null,
    val unit: String? = null,
    val merchGroupCode: String? = null,
    val merchGroupName: String? = null,
    val stock: Float? = null,
    val sellingPrice: Float? = null,
    val regularPrice: Float? = null,
)
