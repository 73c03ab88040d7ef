/*
 * Holds one product placement keyed by plu; every other field is nullable, so any of them may be
 * absent.
 */
package ru.x5.mrm.task.planogram.v2.data.model

data class DataPlanogramGk (
    val plu: String,
    val segmentNumber: Int?,
    val shelfNumber: Int?,
    val positionNumber: Int?,
    val merchGroupCode: String?,
    val faceWidth: Int?,
    val faceHeight: Int?,
    val itemsNumber: Int?,
    val displayStyle: String?
)
