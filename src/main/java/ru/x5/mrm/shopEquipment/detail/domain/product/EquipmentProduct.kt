/*
 * Holds the id, name, PLU code and photo of one equipment product.
 */
package ru.x5.mrm.shopEquipment.detail.domain.product

class EquipmentProduct(
    val id: String,
    val name: String,
    val plu: String,
    val photo: String
)
