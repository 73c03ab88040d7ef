/*
 * Holds one planogram placement of merchandise; every field is nullable except quantityOnShelf.
 */
package ru.x5.mrm.gk.model.planogram

import kotlinx.serialization.Serializable

/**
 * No property has a default, so kotlinx.serialization treats each one as required by default.
 */
@Serializable
data class PlanogramResponse(
    val merchandiseGroupName: String?,
    val rackNumber: Int?,
    val shelfNumber: Int?,
    val positionNumber: Int?,
    val faceQuantityWidth: Int?,
    val faceQuantityHeight: Int?,
    val quantityOnShelf: Int,
    val style: String?
)
