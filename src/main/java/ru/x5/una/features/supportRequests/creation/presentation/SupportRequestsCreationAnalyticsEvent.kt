/*
 * Lists the analytics events of the support request creation screen, each with its fixed event
 * name text in eventName, so code can refer to an event by its constant while the literal text
 * stays in one place.
 */
package ru.x5.una.features.supportRequests.creation.presentation

/**
 * Each eventName is kept exactly as written, including any trailing space, so changing it changes
 * the text sent for that event.
 */
enum class SupportRequestsCreationAnalyticsEvent(val eventName: String) {
    OPEN_SCREEN("Открытие ЭФ заявки "),
    ADD_ATTACHMENT("Добавлен файл"),
    DELETE_ATTACHMENT("Удален файл"),
    ADD_PHONE_NUMBER("Добавлен доп. номер телефона"),
    DELETE_PHONE_NUMBER("Удален доп. номер телефона"),
    CANCEL("Отказ от создания заявки"),
    CANCEL_CONFIRM("Отказ от создания заявки подтвержден"),
    CREATE("Заявка создана "),
    CHANGE_THEME("На ЭФ заявки выбрана другая тема "),
    OPEN_ATTACHMENT("Открыт файл"),
    PRINT_ATTACHMENT("Печать файла"),
    CLICKED_ON_LINK("Переход по ссылке"),
    SELECT_DATE_AND_TIME("Выбор даты и времени"),
    SELECT_DATE("Выбор даты"),
    ENTER_DATE_AND_TIME("Ввод даты и времени"),
    ENTER_DATE("Ввод даты"),
    CLEAR_DATE("Поле ввода даты очищено"),
    ERROR_ENTER_FIELD("Заполнены не все поля"),
    ERROR_CREATE("Ошибка создания заявки"),
}
