/*
 * Holds each position attribute as a before and after pair, covering merch group code, segment,
 * shelf, position number, face count and display style; either side of any pair may be null.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.planogram.domain.details.model

@Deprecated("")
data class PlanogramPositionChanges(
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
