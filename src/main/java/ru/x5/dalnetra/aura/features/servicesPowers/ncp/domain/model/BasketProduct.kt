/*
 * A product line in the basket, where the price and supplier details may be null.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.domain.model

class BasketProduct(
    val plu: String,
    val title: String,
    val quantum: Int,
    val unitName: String,
    val price: Double?,
    val supplierCode: SupplierCode?,
    val supplierLabel: String?
)
