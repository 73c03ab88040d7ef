/*
 * Holds a numbered segment and the shelves it contains, for display.
 */
package ru.x5.dalnetra.taskManager.features.planogram.presentation.model

class UiSegment(
    val number: Int,
    val shelves: List<UiShelf>,
)
