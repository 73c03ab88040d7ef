/*
 * Holds one movement for display; type, quantity and resulting stock may be null.
 */
package ru.x5.dalnetra.taskManager.features.planogram.presentation.model

class UiMovement(
    val id: String,
    val dateTime: String,
    val type: String?,
    val quantity: Float?,
    val resultStock: Float?,
    val unit: String,
)
