/*
 * Enum constants for analytics events on the layout screen, each paired with the event name string
 * it reports.
 */
package ru.x5.mrm.layout.ui

enum class LayoutAnalyticsEvent(val eventName:String) {
    SCAN("Сканирование ШК"),
    FILTER("Кнопка фильтрации"),
    PRINT_EVENT("Кнопка печати"),
    REMOVE_PRODUCT("Удаление товара"),
    TO_STORAGE("На склад"),
    CLEAR("Очистить список"),
    CONFIRM("Подтвердить"),
    BACK("Назад")
}
