/*
 * Describes one position returned by a goods search, decoded through kotlinx.serialization; the
 * non-nullable fields have no defaults, so decoding fails when any of them is missing or null.
 */
package ru.x5.aura.mgk.features.goodsreturn.data.api.model

import kotlinx.serialization.Serializable

@Serializable
data class SearchPositionResponse(
    val article: String,
    val fullName: String,
    val unitOfMeasureCode: String?,
    val alcohol: Boolean,
    val veterinaryRiskCategory: VeterinaryRiskCategoryResponse?,
    val shelfLifeNecessity: String,
    val barcode: ShortBarcodeResponse?,
    val merchandiseGroupId: String?,
    val merchandiseGroupName: String?,
    val addAllowed: Boolean?,
    val messageForAdd: String?,
    val shelfLifeDaysLimit: Int?,
    )
