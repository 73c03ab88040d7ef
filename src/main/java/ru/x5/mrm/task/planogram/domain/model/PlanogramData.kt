/*
 * Holds one item's planogram placement and facing; each field defaults to null, so partly filled
 * records can be built.
 */
package ru.x5.mrm.task.planogram.domain.model

data class PlanogramData(
    val merchGroup: String? = null,
    val segmentNumber: Int? = null,
    val shelfNumber: Int? = null,
    val positionNumber: Int? = null,
    val faceWidth: Int? = null,
    val faceHeight: Int? = null,
    val itemsCount: Int? = null,
    val displayStyle: String? = null
)
