package ru.x5.dalnetra.taskManager.features.acceptance.presentation.components

/**
 * One option of the positions list filter, with its type, label text and checked state.
 */
data class OrderDetailsUiFilter(
    val type: FilterType,
    val text: String,
    val isChecked: Boolean
) {
    /**
     * Тип селекта (фильтр для списка)
     */
    enum class FilterType {
        /** Все позиции*/
        ALL,
        /** Неучтённые */
        NOT_COUNTED,
        /** Позиции с разногласиями */
        DISCREPANCY
    }
}
