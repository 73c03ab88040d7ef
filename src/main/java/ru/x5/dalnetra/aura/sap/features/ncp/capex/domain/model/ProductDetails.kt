/*
 * Detailed product view with its prices, quantum, quantity, unit, characteristics and photos,
 * where installation and delivery prices are optional.
 */
package ru.x5.dalnetra.aura.sap.features.ncp.capex.domain.model

import ru.x5.dalnetra.aura.features.servicesPowers.common.core.WebImage

/**
 * installationPrice and deliveryPrice are nullable here, unlike in OrderDetails, so readers must
 * handle null for both.
 */
class ProductDetails(
    val id: String,
    val name: String,
    val price: Double,
    val pricePerQuantum: Double,
    val quantum: Double,
    val installationPrice: Double?,
    val deliveryPrice: Double?,
    val quantity: Double,
    val unitName: String,
    val characteristics: List<ProductCharacteristics>,
    val photos: List<WebImage>,
)
