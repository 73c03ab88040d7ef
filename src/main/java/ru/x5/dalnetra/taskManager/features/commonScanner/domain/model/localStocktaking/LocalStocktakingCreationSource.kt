/*
 * Builds the description text for a local stocktaking from its creation source: getDescription
 * joins the source's private prefix and the formatted creation date-time with a single space,
 * while origin is exposed unchanged.
 */
package ru.x5.dalnetra.taskManager.features.commonScanner.domain.model.localStocktaking

import kotlinx.datetime.LocalDateTime

import ru.x5.dalnetra.platform.core.formatting.time.LocalDateTimeFormat

private const val GOODS_INFO_DESCRIPTION = "Локальная инвентаризация из информации о товаре"

private const val INFO_MDE_ORIGIN = "INFO_MDE"

/**
 * Источник создания локальной инвентаризации
 */
enum class LocalStocktakingCreationSource(
    private val stocktakingDescription: String,
    val origin: String
) {
    /**
     * As the sole entry, every description begins with the goods-info prefix.
     */
    GOODS_INFO(
        stocktakingDescription = GOODS_INFO_DESCRIPTION,
        origin = INFO_MDE_ORIGIN
    );

    /**
     * Описание инвентаризации с датой и временем создания.
     */
    fun getDescription(creationDateTime: LocalDateTime): String =
        "$stocktakingDescription ${LocalDateTimeFormat.dd_MM_yyyy_hh_mm.format(creationDateTime)}"
}
