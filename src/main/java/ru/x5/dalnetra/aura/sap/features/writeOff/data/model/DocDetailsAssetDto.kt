/*
 * Describes the wire shape of one asset in document details for kotlinx.serialization. SerialName
 * maps the snake_case keys, and since no field is nullable or has a default, every key must be
 * present.
 */
package ru.x5.dalnetra.aura.sap.features.writeOff.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class DocDetailsAssetDto(
    @SerialName("inventory_number") val inventoryNumber: String,
    val name: String,
    val quantity: Int,
    @SerialName("class_type") val classType: String,
    @SerialName("class_name") val className: String,
    @SerialName("writeoff_reason") val writeoffReason: String,
    val defect: String,
)
