/*
 * Serializable data holder for planogram QR fields, where only sapId, segmentNumber and
 * shelfNumber lack defaults.
 */
package ru.x5.mrm.task.planogram.domain.model

import kotlinx.serialization.Serializable

/**
 * When decoding, missing optional keys become null, but a missing required field makes
 * kotlinx.serialization throw.
 */
@Serializable
data class PlanogramQR(
    val sapId: String,
    val storeZone: String? = null,
    val segmentNumber: Int,
    val ksoNumber: Int? = null,
    val warehousePlace: String? = null,
    val showcaseNumber: Int? = null,
    val shelfNumber: Int,
    val merchGroupId: String? = null,
    val segmentStack: List<Int>? = null,
    val dtoName: String? = null
)
