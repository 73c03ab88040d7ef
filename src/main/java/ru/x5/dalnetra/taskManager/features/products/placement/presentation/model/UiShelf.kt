package ru.x5.dalnetra.taskManager.features.products.placement.presentation.model

/**
 * Представление полки (шельфа) из которой
 * состоит сегмент планограммы.
 */
class UiShelf(
    /** Отображаемый номер полки. */
    val number: Int,
    /** Выбрана ли полка (содержит ли она позицию
     * с выбранным товаром).
     */
    val isSelected: Boolean,
    /** Товарные позиции на полке в отображаемом порядке.
     */
    val positions: List<UiPosition>,
)
