package ru.x5.mrm.composeUiComponents.date.dialog

/**
 * Тип содержимого диалогового окна для выбора Даты и времени
 *
 */
internal enum class DateTimePickerContent {
    /**
     * Экран заголовка
     */
    HEADER,

    /**
     * Экран выбора Дня
     */
    CALENDAR,

    /**
     * Экран выбора времени
     */
    WHEEL,
}
