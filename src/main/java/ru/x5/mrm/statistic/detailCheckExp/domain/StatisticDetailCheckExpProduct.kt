/*
 * Holds one product row for this statistic screen; only plu is required, and every other field may
 * be null.
 */
package ru.x5.mrm.statistic.detailCheckExp.domain

import ru.x5.mrm.core.model.ProductUnit

class StatisticDetailCheckExpProduct(
    val plu: String,
    val name: String?,
    val price: Float?,
    val quantity: Float?,
    val thumbnail: String?,
    val fullSize: String?,
    val stock: Float?,
    val unit: ProductUnit?,
    val subtype: String?,
)
