/*
 * Product fields shown for one task item; stock and both prices default to null when omitted.
 */
package ru.x5.mrm.task.planogram.v2.ui.model

import ru.x5.mrm.core.model.ProductUnit

data class UiPlanogramTaskItem(
    val id: String,
    val plu: String,
    val name: String,
    val photoThumbnail: String?,
    val unit: ProductUnit,
    val stock: Float? = null,
    val sellingPrice: Float? = null,
    val regularPrice: Float? = null,
)
