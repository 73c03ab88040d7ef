/*
 * Describes one product in a planogram task: id, PLU, name, photos and unit are required, while
 * merch group, stock and both prices default to null so callers may omit them.
 */
package ru.x5.mrm.task.planogram.v2.domain.model

import ru.x5.mrm.core.model.Photos
import ru.x5.mrm.core.model.ProductUnit

data class PlanogramTaskItem(
    val id: String,
    val plu: String,
    val name: String,
    val photos: Photos,
    val unit: ProductUnit,
    val merchGroupCode: String? = null,
    val merchGroupName: String? = null,
    val stock: Float? = null,
    val sellingPrice: Float? = null,
    val regularPrice: Float? = null,
)
