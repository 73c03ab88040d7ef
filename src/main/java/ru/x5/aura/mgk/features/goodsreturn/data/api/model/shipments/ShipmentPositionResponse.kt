/*
 * Holds one shipment position decoded from JSON by kotlinx.serialization; only id and article are
 * non-null, and the date-time fields stay unparsed strings.
 */
package ru.x5.aura.mgk.features.goodsreturn.data.api.model.shipments

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ShipmentPositionResponse(
    val id: Long,
    val article: String,
    val itemName: String?,
    val targetQuantity: Double?,
    val quantity: Double?,
    val alcoholStampsCount: Double?,
    val unitOfMeasureCode: String?,
    val productionDateTime: String?,
    val expirationDateTime: String?,
    val minBottlingDate: String?,
    val affordances: List<String>?,
    val sizeOfAlcoholSet: Int?,
    val veterinaryCertificateStatus: String?,
    val veterinaryCategoryQuantity: Double?,
    @SerialName("egaisStatus") val gisStatus: String?,
    val bottlingDatesCount: Int?,
    val markingCategoryEditingRestriction: Boolean?,
    val markingCategoryRestrictionDescription: String?,
    val addPositionWay: String?,
)
