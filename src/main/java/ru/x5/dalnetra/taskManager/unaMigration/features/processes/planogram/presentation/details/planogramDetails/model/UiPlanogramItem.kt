/*
 * Holds one planogram item as display-ready values; stock status is kept as text, while position
 * number, face width and item count are integers.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.planogram.presentation.details.planogramDetails.model

data class UiPlanogramItem(
    val id: String,
    val name: String,
    val merchGroupName: String,
    val plu: String,
    val imagePath: String,
    val inStock: String,
    val positionNumber: Int,
    val faceWidth: Int,
    val itemCount: Int,
)
