/*
 * Describes one product with its PLU, title, media, unit, supplier and ordered quantity. Price,
 * cost and standard may be absent, while quantity and quantum are non-null.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.domain.model

data class Goods(
    val id: String?,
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
    val quantity: Int,
    val cost: Double?,
)
