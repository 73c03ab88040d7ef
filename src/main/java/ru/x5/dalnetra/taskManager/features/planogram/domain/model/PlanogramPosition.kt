/*
 * One product's placement within a segment: plu, shelf number, facing size and merch style.
 */
package ru.x5.dalnetra.taskManager.features.planogram.domain.model

class PlanogramPosition(
    val plu: String,
    val faceWidth: Int,
    val faceHeight: Int,
    val shelfNumber: Int,
    val actualNumber: Int,
    val merchStyle: String
)
