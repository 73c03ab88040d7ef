/*
 * Holds one product entry from the equipment items list; JSON keys match the property names.
 */
package ru.x5.mrm.shopEquipment.data

import kotlinx.serialization.Serializable

@Serializable
class EquipmentProductResponse(
    val id: String,
    val plu: String,
    val name: String,
    val photo: String?
)
