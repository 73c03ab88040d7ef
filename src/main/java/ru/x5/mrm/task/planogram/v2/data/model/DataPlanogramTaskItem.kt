/*
 * Describes one product line of a planogram task, with a required id, PLU, name and unit.
 */
package ru.x5.mrm.task.planogram.v2.data.model

/**
 * Photos, merch group, stock and prices default to null, so callers can leave them out.
 */
data class DataPlanogramTaskItem(
    val id: String,
    val plu: String,
    val name: String,
    val photoThumbnail: String? = null,
    val photoFullSize: String? = null,
    val merchGroupCode: String? = null,
    val merchGroupName: String? = null,
    val unit: String,
    val stock: Float? = null,
    val sellingPrice: Float? = null,
    val regularPrice: Float? = null
)
