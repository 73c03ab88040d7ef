/*
 * Holds one planogram placement keyed by a required plu string; segment, shelf, position, face
 * size, item count and display fields may all be null.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.planogram.data.repository.model

data class DataPlanogramGk(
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
