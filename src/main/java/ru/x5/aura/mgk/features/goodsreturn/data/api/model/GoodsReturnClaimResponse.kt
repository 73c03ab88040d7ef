/*
 * Maps a goods-return claim document from API JSON into a Kotlin object through
 * kotlinx.serialization, with @SerialName mapping JSON keys such as "id" and "docNumber" onto
 * clearer property names.
 */
package ru.x5.aura.mgk.features.goodsreturn.data.api.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No property has a default value, so under default Json settings every key must appear in the
 * payload; the nullable ones may hold null.
 */
@Serializable
data class GoodsReturnClaimResponse(
    @SerialName("id") val documentId: Long,
    @SerialName("name") val documentName: String?,
    val status: String?,
    @SerialName("docNumber") val documentNumber: String?,
    val recipient: RecipientResponse?,
    @SerialName("shipmentTypeCode") val kindOfShipment: String?,
    @SerialName("incomingTypeCode") val typeOfIncoming: String?,
    val dueDateTime: String?,
    val creationDateTime: String,
    val releaseDateTime: String?,
    val positionsCount: Int,
    val summaryMarkusStatus: String?,
    val incomingId: Long?,
    val packageUomName: String?,
    val affordances: List<String>?,
    val documentTags: List<String>?,
    val expanded: ExpandedResponse?
)
