/*
 * Pairs each search-screen action with a fixed analytics event name, exposed through eventName.
 */
package ru.x5.una.features.search.ui

enum class SearchAnalyticsEvent(
    val eventName: String,
) {
    SEARCH_START(eventName = "Запуск поиска"),
    MOVE_TO_PROCESS(eventName = "Переход в найденный Процесс"),
    MOVE_TO_TASK_GROUP(eventName = "Переход в найденный Тип задач"),
    MOVE_TO_TASK(eventName = "Переход в найденную Задачу"),
    SEARCH_CLEAR(eventName = "Очищено поле ввода"),
    LEAVE(eventName = "Выход из поиска"),
}
