/*
 * Decodes one product entry of an equipment record's items list.
 */
package ru.x5.dalnetra.servicesPowers.features.unaMigration.common.data.api.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only photo has a default, so its key may be absent from the JSON and then decodes as null.
 */
@Serializable
class UnaMigrationEquipmentProductResponse(
    @SerialName("id") val id: String,
    @SerialName("plu") val plu: String,
    @SerialName("name") val name: String,
    @SerialName("photo") val photo: String? = null
)
