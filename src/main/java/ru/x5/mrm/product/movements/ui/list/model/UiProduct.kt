package ru.x5.mrm.product.movements.ui.list.model

import ru.x5.mrm.core.model.ProductUnit

/**
 * @param plu Артикуль товара
 * @param name Название товара
 * @param stock Количество
 * @param unit Ед. измерения
 */
public data class UiProduct(
    val plu: String?,
    val name: String?,
    val stock: Float?,
    val unit: ProductUnit,
)
