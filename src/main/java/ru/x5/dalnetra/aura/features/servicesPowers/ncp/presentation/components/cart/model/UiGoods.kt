/*
 * Describes one cart item for display, with the photo wrapped for loading and price, cost and
 * supplier details allowed to be absent.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.presentation.components.cart.model

import ru.x5.dalnetra.aura.features.servicesPowers.common.core.WebImage
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.domain.model.SupplierCode

data class UiGoods(
    val id: String?,
    val plu: String,
    val title: String,
    val photo: WebImage,
    val quantum: Int,
    val unitName: String,
    val price: Double?,
    val standard: Int?,
    val quantity: Int,
    val cost: Double?,
    val supplierLabel: String?,
    val supplierCode: SupplierCode?,
)
