/*
 * Domain model of one shelf-check product. Only plu is non-null, and unit and statusShelf hold
 * parsed types instead of stored values.
 */
package ru.x5.mrm.statistic.detailCheckShelf.domain

import ru.x5.mrm.core.model.ProductUnit
import ru.x5.mrm.core.model.TaskItemProductState

class StatisticDetailCheckShelfProduct(
    val plu: String,
    val name: String?,
    val price: Float?,
    val quantity: Float?,
    val thumbnail: String?,
    val fullSize: String?,
    val stock: Float?,
    val unit: ProductUnit?,
    val subtype: String?,
    val leftOver: Float?,
    val leftOverDetected: Boolean?,
    val statusShelf: TaskItemProductState?
)
