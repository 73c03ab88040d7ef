/*
 * Kotlinx-serialization model of one goods-return position as the API returns it, with dates,
 * codes and way fields kept as raw strings and nested risk-category and defect objects.
 */
package ru.x5.aura.mgk.features.goodsreturn.data.api.model

import kotlinx.serialization.Serializable

/**
 * No property has a default, so under default Json settings every key must be present, and the
 * nullable ones also accept JSON null.
 */
@Serializable
data class PositionResponse(
    val positionId: Long,
    val article: String,
    val itemName: String?,
    val unitOfMeasureCode: String,
    val quantity: Double,
    val totalSum: Double,
    val productionDateTime: String?,
    val expirationDateTime: String?,
    val creationDateTime: String?,
    val veterinaryRiskCategory: VeterinaryRiskCategoryResponse?,
    val shelfLifeNecessity: String,
    val requireScan: Int?,
    val defect: DefectResponse?,
    val addPositionWay: String,
    val affordances: List<String>?,
)
