/*
 * Carries a position's name plus paired before and after values for merch group code, segment,
 * shelf, position number, face count and display style.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.planogram.presentation.details.planogramDetails.model

/**
 * Every paired field is nullable, so either side of each comparison may be absent.
 */
data class UiPlanogramPositionInfoBottomSheetParams(
    val name: String,
    val merchGroupCodeBefore: String?,
    val merchGroupCodeAfter: String?,
    val segmentNumberBefore: Int?,
    val segmentNumberAfter: Int?,
    val shelfNumberBefore: Int?,
    val shelfNumberAfter: Int?,
    val positionNumberBefore: Int?,
    val positionNumberAfter: Int?,
    val faceCountBefore: Int?,
    val faceCountAfter: Int?,
    val displayStyleBefore: String?,
    val displayStyleAfter: String?,
)
