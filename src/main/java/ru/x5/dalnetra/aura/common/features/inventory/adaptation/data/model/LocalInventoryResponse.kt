/*
 * Decoded reply describing a created inventory document, where every field except id is nullable.
 */
package ru.x5.dalnetra.aura.common.features.inventory.adaptation.data.model

import kotlinx.serialization.Serializable

/**
 * With default Json settings each key must still appear in the input, because no property has a
 * default value.
 */
@Serializable
class LocalInventoryResponse(
    val id: Long,
    val name: String?,
    val docNum: String?,
    val status: String?,
    val origin: String?,
    val creationDate: String?,
    val positionQty: Int?,
)
