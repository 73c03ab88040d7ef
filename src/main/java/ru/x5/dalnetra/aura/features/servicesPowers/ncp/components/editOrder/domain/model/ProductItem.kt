/*
 * Carries one catalog product as the order repositories page it out: identifiers, display data,
 * ordering unit, price, supplier, standard and basket quantity.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.domain.model

import ru.x5.dalnetra.aura.features.servicesPowers.ncp.domain.model.SupplierCode

data class ProductItem(
    val id: String,
    val plu: String,
    val title: String,
    val photo: String?,
    val thumbnail: String?,
    val quantum: Int,
    val unitName: String,
    val price: Double?,
    val supplierLabel: String?,
    val supplierCode: SupplierCode?,
    val standard: Int?,
    val quantityInBasket: Int,
)
