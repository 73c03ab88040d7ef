package ru.x5.mrm.composeUiComponents.date.dialog

/**
 * Тип содержимого диалогового окна для выбора Даты
 *
 */
internal enum class DatePickerContent {
    /**
     * Экран заголовка
     */
    HEADER,

    /**
     * Экран выбора Дня
     */
    CALENDAR,

    /**
     * Экран выбора Года
     */
    WHEEL,
}
