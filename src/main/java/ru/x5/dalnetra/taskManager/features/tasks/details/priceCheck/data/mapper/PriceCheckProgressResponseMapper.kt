package ru.x5.dalnetra.taskManager.features.tasks.details.priceCheck.data.mapper

import ru.x5.dalnetra.taskManager.features.tasks.details.priceCheck.data.api.response.PriceCheckProgressResponse
import ru.x5.dalnetra.taskManager.features.tasks.details.priceCheck.domain.model.PriceCheckProgress

/**
 * Преобразует DTO прогресса PRICE_CHECK в доменную модель.
 *
 * Отсутствующие счётчики считаются нулевыми.
 */
internal fun PriceCheckProgressResponse?.toPriceCheckProgress(): PriceCheckProgress = PriceCheckProgress(
    total = this?.total ?: 0,
    scanTag = this?.scanTag ?: 0,
    correctTag = this?.correctTag ?: 0,
    changeTag = this?.changeTag ?: 0,
    productWithoutTag = this?.productWithoutTag ?: 0,
    printedTag = this?.printedTag ?: 0,
    noProduct = this?.noProduct ?: 0
)
