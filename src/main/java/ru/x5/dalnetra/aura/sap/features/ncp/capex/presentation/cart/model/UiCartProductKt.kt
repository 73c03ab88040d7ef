/*
 * Maps a domain cart product to its screen model, renaming name to title and building the amount
 * counter from the basket quantity and unit name.
 */
@file:JvmName("UiCartProductKt")

package ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.cart.model

import ru.x5.dalnetra.aura.features.servicesPowers.ncp.common.productCard.action.ProductAction
import ru.x5.dalnetra.aura.sap.features.ncp.capex.domain.model.CartProduct

/**
 * The caller decides whether the counter is enabled and what handles its operations; a null, empty
 * or whitespace-only write-off request number becomes null, so "  " gives null.
 */
fun CartProduct.toUiCartProduct(
    counterEnabled: Boolean,
    onOperation: (ProductAction.AmountCounter.Operation) -> Unit,
) = UiCartProduct(
    id = id,
    plu = plu,
    image = image,
    title = name,
    price = price,
    totalPrice = totalPrice,
    quantum = quantum,
    quantumPrice = quantumPrice,
    writeOffDocumentNumber = writeOffRequestNumber.takeIf { !it.isNullOrBlank() },
    counter = ProductAction.AmountCounter(
        amount = quantityInBasket,
        unitName = unitName,
        onOperation = onOperation,
        enabled = counterEnabled
    )
)
