/*
 * Holds the optional shelf placement of one planogram position: merch group, segment, shelf,
 * position, facing size, item count and display style.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.planogram.presentation.productInfo.components

data class PlanogramPositionInfoData(
    val merchGroupCode: String?,
    val segmentNumber: Int?,
    val shelfNumber: Int?,
    val positionNumber: Int?,
    val faceWidth: Int?,
    val faceHeight: Int?,
    val itemsNumber: Int?,
    val displayStyle: String?,
)
