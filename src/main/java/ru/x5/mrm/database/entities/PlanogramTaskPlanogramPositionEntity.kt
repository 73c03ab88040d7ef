/*
 * Holds one stored position of a planogram task: where an item sits (segment, shelf, number) and
 * how it is faced, with most values paired with a nullable *Old value.
 */
package ru.x5.mrm.database.entities

/**
 * As a data class, equals and copy cover every field, the old values included.
 */
data class PlanogramTaskPlanogramPositionEntity(
    val taskId: String,
    val planogramId: Int,
    val segmentId: Int,
    val segmentIdOld: Int?,
    val shelfId: Int,
    val shelfIdOld: Int?,
    val id: String,
    val itemId: String,
    val itemPlu: String,
    val number: Int,
    val numberOld: Int?,
    val actualNumber: Int,
    val state: Int,
    val merchGroupCode: String?,
    val merchGroupCodeOld: String?,
    val faceWidth: Int?,
    val faceWidthOld: Int?,
    val faceHeight: Int?,
    val faceHeightOld: Int?,
    val faceDepth: Int?,
    val itemCount: Int?,
    val itemCountOld: Int?,
    val displayStyle: String?,
    val displayStyleOld: String?,
    val parentCompositeId: String?
)
