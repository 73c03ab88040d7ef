/*
 * Holds one position for display: plu, face width and height, number, selection flag and
 * merchStyle.
 */
package ru.x5.dalnetra.taskManager.features.planogram.presentation.model

class UiPosition(
    val plu: String,
    val faceWidth: Int,
    val faceHeight: Int,
    val number: Int,
    val isSelected: Boolean,
    val merchStyle: String,
)
