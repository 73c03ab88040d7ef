/*
 * Holds a product's details keyed by plu; every other field defaults to null, so only plu is
 * required to construct one.
 */
package ru.x5.mrm.task.planogram.v2.data.model

data class DataPlanogramProduct(
    val plu: String,
    val name: String? = null,
    val unit: String? = null,
    val merchGroupCode: String? = null,
    val merchGroupName: String? = null,
    val stock: Float? = null,
    val sellingPrice: Float? = null,
    val regularPrice: Float? = null
)
