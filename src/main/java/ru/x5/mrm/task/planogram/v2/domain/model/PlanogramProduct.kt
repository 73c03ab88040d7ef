/*
 * Product record in which only plu and unit are required; every other field defaults to null.
 */
package ru.x5.mrm.task.planogram.v2.domain.model

import ru.x5.mrm.core.model.ProductUnit

data class PlanogramProduct(
    val plu: String,
    val name: String? = null,
    val unit: ProductUnit,
    val merchGroupCode: String? = null,
    val merchGroupName: String? = null,
    val stock: Float? = null,
    val sellingPrice: Float? = null,
)
