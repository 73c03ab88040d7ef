/*
 * Holds one product item as decoded by kotlinx.serialization, mapping snake_case keys such as
 * unit_name and quantity onto Kotlin properties.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only cost has a default, so it alone may be missing from the input; nullable fields still need a
 * key unless the decoder is configured otherwise.
 */
@Serializable
class ProductItemDto(
    val id: Int?,
    val plu: String,
    val title: String,
    val photo: String?,
    val thumbnail: String?,
    val quantum: Int,
    @SerialName("unit_name") val unitName: String,
    val price: Double?,
    @SerialName("supplier_label") val supplierLabel: String?,
    @SerialName("supplier_code") val supplierCode: SupplierCodeDto?,
    val standard: Int?,
    @SerialName("quantity") val quantityInBasket: Int,
    val cost: Double? = null,
)
