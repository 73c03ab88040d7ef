/*
 * Holds one supplier's group of cart items for display, with its total cost, optional month number
 * and whether the month may be changed.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.presentation.components.cart.model

import ru.x5.dalnetra.aura.features.servicesPowers.ncp.domain.model.SupplierCode

data class UiCartGoods(
    val supplierCode: SupplierCode,
    val supplierLabel: String?,
    val cost: Double,
    val month: Int?,
    val canChooseMonth: Boolean,
    val goods: List<UiGoods> = emptyList(),
)
