package ru.x5.dalnetra.taskManager.features.tasks.details.priceCheck.data.mapper

import ru.x5.dalnetra.taskManager.features.tasks.details.priceCheck.data.api.request.PriceCheckItemPatchRequest
import ru.x5.dalnetra.taskManager.features.tasks.details.priceCheck.domain.model.PriceCheckItemStatusCommand

/**
 * Преобразует доменную команду изменения статуса PRICE_CHECK-товара в тело запроса `PATCH`.
 */
internal fun PriceCheckItemStatusCommand.toPatchRequest(): PriceCheckItemPatchRequest =
    PriceCheckItemPatchRequest(status = status.name.lowercase())
