package ru.x5.dalnetra.reporting.presentation.components.tsx.goodsWithoutMovement.detail.model

/**
 * Отображаемая модель одной строки в детальной таблице «Товар без движения».
 *
 * Строится из [ru.x5.dalnetra.reporting.domain.tsx.goodsWithoutMovement.detail.model.GoodsWithoutMovementCategory]
 * маппером `mapToCategoryUi`: даты — через `toUiNumericDate()`,
 * количество последней поставки — через `toPositiveSignedWithoutPct()`,
 * остальные поля — через `toUi()`.
 */
data class GoodsWithoutMovementCategoryUi(
    val plu: String,
    val name: String,
    val ui3: String,
    val lastSupplyDate: String,
    val lastSupplyCount: String,
    val lastSalesDate: String,
    val stock: String,
    val daysWithoutSupply: String,
    val daysWithoutMove: String,
)
