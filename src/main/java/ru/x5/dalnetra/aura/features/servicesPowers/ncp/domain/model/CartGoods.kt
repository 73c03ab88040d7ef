/*
 * Holds a cost, an optional supplier and month, and a list of goods that defaults to empty.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.domain.model

import kotlinx.datetime.LocalDate

data class CartGoods(
    val supplierCode: SupplierCode?,
    val supplierLabel: String?,
    val cost: Double,
    val month: LocalDate?,
    val goods: List<Goods> = emptyList(),
)
