/*
 * Fixed set of analytics events, each carrying a human-readable Russian label in eventName.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.layout.presentation.layout.model

@Deprecated(message = "")
enum class LayoutAnalyticsEvent(val eventName: String) {

    SCAN("Сканирование ШК"),

    FILTER("Кнопка фильтрации"),

    PRINT_EVENT("Кнопка печати"),

    REMOVE_PRODUCT("Удаление товара"),

    TO_STORAGE("На склад"),

    CLEAR("Очистить список"),

    CONFIRM("Подтвердить"),

    BACK("Назад"),
}
