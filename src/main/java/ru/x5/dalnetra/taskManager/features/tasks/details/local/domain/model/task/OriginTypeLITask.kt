package ru.x5.dalnetra.taskManager.features.tasks.details.local.domain.model.task

/**
 * Тип источника данных для учета товаров
 */
enum class OriginTypeLITask {
    /**
     * Adding a constant breaks exhaustive when expressions over this enum until each one gets a
     * branch.
     */
    MANUAL,    // Ручной (MANUAL)
    EMPTY,     // Пустой (EMPTY)
    UNKNOWN;   // Неизвестный
}
