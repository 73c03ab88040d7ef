/*
 * Display model for one product in the list, holding its identity, unit, optional thumbnail, stock
 * and expiry figures, and checked flag.
 */
package ru.x5.mrm.qualityHour.productList.ui.model

import androidx.compose.runtime.Stable
import ru.x5.mrm.core.model.ProductUnit

@Stable
internal class UiProduct(
    val id: String,
    val name: String,
    val plu: String,
    val unit: ProductUnit,
    val photoThumbnail: String?,
    val stackCount: Int,
    val stock: Float,
    val minDaysToExpire: Int?,
    val markdownDays: Int,
    val isChecked: Boolean
)
