/*
 * Pairs a chip's display text with the filter field it represents.
 */
package ru.x5.aura.mgk.features.goodsreturn.presentation.components.list

internal data class GoodsReturnChipInfo(
    val text: String,
    val fieldName: GoodsReturnListComponent.FilterFieldName,
)
