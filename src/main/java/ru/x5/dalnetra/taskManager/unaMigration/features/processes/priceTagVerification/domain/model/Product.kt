package ru.x5.dalnetra.taskManager.unaMigration.features.processes.priceTagVerification.domain.model

import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductUnit
import ru.x5.dalnetra.aura.common.features.products.domain.model.Promotion

/**
 * Товар, связанный с ценником.
 *
 * Содержит основной набор полей:
 * - [id] -- идентификатор товара;
 * - [plu] -- артикул;
 * - [name] -- наименование;
 * - [gkName] -- наименование из ГК;
 * - [categoryName] -- наименование категории;
 * - [photoFullSize] -- ссылка на полное изображение;
 * - [photoThumbnail] -- ссылка на уменьшенное изображение;
 * - [oldPrice] -- старая цена;
 * - [newPrice] -- новая цена;
 * - [regularPrice] -- регулярная цена;
 * - [childCardPrice] -- цена по детской карте;
 * - [unit] -- единица измерения [ProductUnit];
 * - [priceTagType] -- актуальность ценника [PriceTagType];
 * - [promotion] -- промо акция [Promotion].
 */
data class Product(
    val id: String,
    val plu: String?,
    val name: String?,
    val gkName: String?,
    val categoryName: String?,
    val photoFullSize: String?,
    val photoThumbnail: String?,
    val oldPrice: Float?,
    val newPrice: Float?,
    val regularPrice: Float?,
    val childCardPrice: Float?,
    val unit: ProductUnit,
    val priceTagType: PriceTagType,
    val promotion: Promotion?
)
