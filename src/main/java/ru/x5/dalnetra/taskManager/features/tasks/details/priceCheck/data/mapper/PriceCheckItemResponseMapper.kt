package ru.x5.dalnetra.taskManager.features.tasks.details.priceCheck.data.mapper

import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductUnit
import ru.x5.dalnetra.taskManager.features.tasks.details.priceCheck.data.api.response.PriceCheckItemResponse
import ru.x5.dalnetra.taskManager.features.tasks.details.priceCheck.domain.model.PriceCheckItem
import ru.x5.dalnetra.taskManager.features.tasks.details.priceCheck.domain.model.PriceCheckItemStatus

/** Преобразует DTO товара задания в доменную модель [PriceCheckItem]. */
internal fun PriceCheckItemResponse.toPriceCheckItem(): PriceCheckItem = PriceCheckItem(
    id = id,
    plu = plu ?: "",
    name = name ?: "",
    photoUrl = photo,
    priceNew = price?.toDoubleOrNull() ?: 0.0,
    priceOld = oldPrice?.toDoubleOrNull(),
    stock = stock?.toDoubleOrNull() ?: 0.0,
    measureUnit = unit.toProductUnit(),
    status = status.toPriceCheckItemStatus(),
    enrichment = null,
)

/** Преобразует DTO-статус товара задания в [PriceCheckItemStatus]. */
internal fun String?.toPriceCheckItemStatus(): PriceCheckItemStatus =
    PriceCheckItemStatus.entries.firstOrNull { it.name.equals(this, ignoreCase = true) }
        ?: PriceCheckItemStatus.SCAN_TAG

/** Разбирает единицу измерения backend-DTO в доменный enum. */
private fun String?.toProductUnit(): ProductUnit = when (this?.uppercase()) {
    "КГ" -> ProductUnit.KG
    "УП" -> ProductUnit.UP
    else -> ProductUnit.of(this)
        ?: ProductUnit.ST
}
