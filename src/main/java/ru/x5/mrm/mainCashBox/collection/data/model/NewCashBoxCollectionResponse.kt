/*
 * Serializable model that maps the JSON "id" field to collectionId.
 */
package ru.x5.mrm.mainCashBox.collection.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class NewCashBoxCollectionResponse(
    @SerialName(value = "id")
    val collectionId: String,
)
