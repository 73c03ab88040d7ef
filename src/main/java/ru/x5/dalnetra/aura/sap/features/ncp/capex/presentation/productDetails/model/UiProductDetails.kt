/*
 * Holds a product's screen-ready details: prices as preformatted strings, installation and
 * delivery prices null when absent, numeric quantum and quantity, the unit name, characteristic
 * rows and photos.
 */
package ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.productDetails.model

import ru.x5.dalnetra.aura.features.servicesPowers.common.core.WebImage

data class UiProductDetails(
    val id: String,
    val name: String,
    val price: String,
    val pricePerQuantum: String,
    val quantum: Double,

    val installationPrice: String?,
    val deliveryPrice: String?,

    val quantity: Double,
    val unit: String,

    val characteristics: List<UiProductCharacteristics>,

    val photos: List<WebImage>
)
