/*
 * Builds an idempotency key string by joining three values with colons.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.priceCheck.domain.rule

import ru.x5.dalnetra.taskManager.features.tasks.details.priceCheck.domain.model.PriceCheckItemStatus

/**
 * Ключ идемпотентности в формате `externalId:itemId:targetStatus`.
 */
object PriceCheckIdempotencyKey {
    /**
     * The status enters by its enum name, e.g. "e1:42:CHANGE_TAG".
     */
    operator fun invoke(externalId: String, itemId: String, targetStatus: PriceCheckItemStatus): String =
        "$externalId:$itemId:${targetStatus.name}"
}
