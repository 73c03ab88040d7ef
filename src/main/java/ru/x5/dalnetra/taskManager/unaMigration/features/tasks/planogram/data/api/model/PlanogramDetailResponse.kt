/*
 * Data holder that kotlinx.serialization decodes into, one object per planogram placement entry.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.planogram.data.api.model

import kotlinx.serialization.Serializable

/**
 * Only quantityOnShelf is non-nullable, so a null value there fails decoding.
 */
@Serializable
data class PlanogramDetailResponse(
    val merchandiseGroupName: String?,
    val rackNumber: Int?,
    val shelfNumber: Int?,
    val positionNumber: Int?,
    val faceQuantityWidth: Int?,
    val faceQuantityHeight: Int?,
    val quantityOnShelf: Int,
    val style: String?,
)
