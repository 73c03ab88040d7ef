/*
 * Deserializes a found position from JSON, renaming positionId, article and unitOfMeasureCode to
 * id, plu and unit; barcode is null when the field is absent.
 */
package ru.x5.mrm.actsDisagreement.quantity.palletDetails.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class SearchPositionResponse(
    @SerialName("positionId")
    val id: String?,
    @SerialName("article")
    val plu: String,
    @SerialName("unitOfMeasureCode")
    val unit: String?,
    @SerialName("barcode")
    val barcode: Barcode? = null,
)
