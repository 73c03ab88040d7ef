package ru.x5.dalnetra.taskManager.features.products.placement.presentation.model

import kotlinx.datetime.LocalDateTime
import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductUnit

/**
 * Представление информации о товаре.
 */
class UiProduct (
    /** [PLU] (код) товара. */
    val plu: String,
    /** Наименование. */
    val name: String?,
    /** Категория. */
    val category: String?,
    /** Остаток. */
    val stock: Float?,
    /** Единица измерения. */
    val unit: ProductUnit,
    /** Цена продажи. */
    val sellingPrice: Float?,
    /** Обычная цена. */
    val regularPrice: Float?,
    /** Дата последней продажи. */
    val lastSaleDate: LocalDateTime?,
    /** Дата последнего поступления. */
    val lastIncomingDate: LocalDateTime?,
    /** Миниатюра фотографии товара. */
    val photoThumbnail: String?,
)
