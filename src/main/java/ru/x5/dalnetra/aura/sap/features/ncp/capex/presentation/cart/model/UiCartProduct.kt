/*
 * Holds one cart line as the screen shows it, pairing its prices and quantum with an amount
 * counter.
 */
package ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.cart.model

import ru.x5.dalnetra.aura.features.servicesPowers.common.core.WebImage
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.common.productCard.action.ProductAction

/**
 * writeOffDocumentNumber is null when there is nothing to show, because the mapper turns blank
 * values into null.
 */
data class UiCartProduct(
    val id: String,
    val plu: String,
    val image: WebImage,
    val title: String,
    val price: Double,
    val totalPrice: Double,
    val quantum: Double,
    val quantumPrice: Double,
    val writeOffDocumentNumber: String?,
    val counter: ProductAction.AmountCounter
)
