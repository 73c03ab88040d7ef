/*
 * Maps an inventory task product into the card model of the recount screen. The stock, counted and
 * delta values are formatted as text for the product's unit, and the delta price is shown in
 * rubles.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.components.productRecount.model.mapper

import ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.components.common.format.formatAsRubles
import ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.components.productRecount.model.UiProductInfo
import ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.model.UiLocalInventoryTaskProduct
import ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.model.ext.countFormattedString

/**
 * This is declared suspend, so callers must run it inside a coroutine.
 */
suspend fun UiLocalInventoryTaskProduct.toUiProductInfo(): UiProductInfo {
    val accountingBalanceText = productUnit.countFormattedString(stockAmount)
    val countedText = productUnit.countFormattedString(accountedQuantity)
    val deltaText = productUnit.countFormattedString(accountedDelta)
    // A missing delta price shows a fixed placeholder and skips ruble formatting.
    val deltaPriceText = accountedDeltaPrice?.formatAsRubles() ?: "- Р."
    // Only a real negative delta is highlighted. For example, -2.0 is highlighted, while 0.0 and
    // null are not.
    val isNegative = accountedDelta != null && accountedDelta < 0.0

    // A null photo URL becomes an empty string, because the model's imageUrl is filled with a
    // non-null value.
    return UiProductInfo(
        imageUrl = photoUrl ?: "",
        name = title,
        plu = plu,
        accountingBalance = accountingBalanceText,
        counted = countedText,
        delta = deltaText,
        deltaPrice = deltaPriceText,
        highlightDelta = isNegative,
    )
}
