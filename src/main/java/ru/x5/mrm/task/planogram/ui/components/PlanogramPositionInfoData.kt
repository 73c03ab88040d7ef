/*
 * Carries a planogram position's location and facing details; every field is nullable, so any may
 * be missing.
 */
package ru.x5.mrm.task.planogram.ui.components

data class PlanogramPositionInfoData(
    val merchGroupCode : String?,
    val segmentNumber: Int?,
    val shelfNumber: Int?,
    val positionNumber: Int?,
    val faceWidth: Int?,
    val faceHeight: Int?,
    val itemsNumber: Int?,
    val displayStyle: String?
)
