/*
 * Pairs an old-price product's presentation model with its price tag type so both travel together
 * as one data class value.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.oldPrice.presentation.components

import ru.x5.dalnetra.taskManager.features.tasks.details.oldPrice.domain.model.PriceTagType
import ru.x5.dalnetra.taskManager.features.tasks.details.oldPrice.presentation.model.UiOldPriceProduct as UiOldPriceProductModel

data class UiOldPriceProduct(
    val product: UiOldPriceProductModel,
    val priceTagType: PriceTagType,
)
