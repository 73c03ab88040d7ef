/*
 * Serializable basket with an optional supplier and month, a required cost and item list; only the
 * supplier fields use snake_case keys.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.data.model

import kotlinx.datetime.LocalDate
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class BasketResponse(
    @SerialName("supplier_code") val supplierCode: SupplierCodeDto?,
    @SerialName("supplier_label") val supplierLabel: String?,
    val cost: Double,
    val month: LocalDate?,
    val items: List<ProductItemDto>,
)
