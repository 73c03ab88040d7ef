package ru.x5.mrm.inventory.full.data.api.positionCounting.model

import kotlinx.serialization.Serializable

/**
 * Same fields as CreatePositionRequest, plus the id of the position.
 */
@Serializable
class PatchPositionRequest(
    val id: Long, //Id позиции
    val itemId: String, //код номенклатуры
    val countedQuantity: Double,//Посчитанное количество
    val controllerId: Int,
)
