package ru.x5.dalnetra.taskManager.features.tasks.details.local.domain.model.task

/**
 * Статус Задачи
 */
enum class LocalInventoryTaskSubstatus {
    /**
     * NULL_STATUS and OTHER are ordinary enum values, not Kotlin null, so code matching on
     * substatus must handle both.
     */
    NULL_STATUS,
    COUNT, // Нужно просчитать (Начало инвентаризации)
    CHECK_DIFF, // Нужно проверить расхождения
    RECOUNT, // Нужно досчитать
    CHECK_DIFF_CALC, // Идет расчет расхождений (ожидание результата в приложении) (Отправлено на пересчет расхождений)
    REQUESTED_COMPLETION_IN_GK, // Запрос на завершение инвентаризации в ГК отправлен
    WAITING_COMPLETION_IN_GK, // Завершение инвентаризации в ГК (ожидание результата в приложении)
    COMPLETED, // Инвентаризация завершена
    OTHER
}
