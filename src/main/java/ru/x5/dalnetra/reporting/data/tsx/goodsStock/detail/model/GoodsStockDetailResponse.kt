package ru.x5.dalnetra.reporting.data.tsx.goodsStock.detail.model

import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so keys missing from the JSON decode without error.
 */
@Serializable
/**
 * Ответ с детализацией *Выборки товаров с остатками ТСХ*
 */
data class GoodsStockDetailResponse(
    val count: Int? = null,
    /**
     * Ссылка на следующую страницу
     */
    val next: String? = null,
    /**
     * Ссылка на предыдущую страницу
     */
    val previous: String? = null,
    /**
     * Результаты запроса
     */
    val results: List<GoodsStockCategoryResponse>? = null
)
