package ru.x5.dalnetra.taskManager.features.products.placement.presentation.model

/**
 * Представление сегмента (стеллажа) из которых
 * состоит планограмма.
 */
class UiSegment(
    /** Отображаемый номер сегмента. */
    val number: Int,
    /** Список полок. */
    val shelves: List<UiShelf>,
)
