/*
 * Holds a numbered shelf, its selection flag and its positions, for display.
 */
package ru.x5.dalnetra.taskManager.features.planogram.presentation.model

class UiShelf(
    val number: Int,
    val isSelected: Boolean,
    val positions: List<UiPosition>,
)
