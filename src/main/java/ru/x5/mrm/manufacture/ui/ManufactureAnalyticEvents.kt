/*
 * Pairs each analytics event with its human-readable event name string.
 */
package ru.x5.mrm.manufacture.ui

enum class ManufactureAnalyticEvents(val eventName: String) {
    OPEN_SCREEN(eventName = "Открытие экрана выбора производственного цеха"),
    SAVE(eventName = "Нажатие кнопки \"Сохранить\""),
    SUCCESS(eventName = "Успешное добавление записи в журнал в GK")
}
