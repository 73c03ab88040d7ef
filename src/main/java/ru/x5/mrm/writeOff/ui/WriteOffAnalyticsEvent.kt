/*
 * Defines the analytics events of the write-off screen, each constant carrying the display name
 * string that is reported as its event name, covering scanning, clicks, filters, reasons, defects
 * and batch actions.
 */
package ru.x5.mrm.writeOff.ui

enum class WriteOffAnalyticsEvent(val eventName: String) {
    SCAN("Сканирование"),
    PRODUCT_CLICK("Нажатие на продукт"),
    DELETE_CLICK("Нажатие на удаление"),
    WRITE_OFF_CLICK("Отправить в GK"),
    FILTER_CLICK("Фильтр"),
    CONFIRM_FILTER_CLICK("Применить фильтры"),
    BACK_CLICK("Сбросить фильтры"),
    ADD_TO_WRITE_OFF("Добавить к списанию"),
    CHOSEN_DEFECT("Выбран дефект"),
    CHOSEN_REASON("Выбрана причина списания"),
    CLEAR_ALL_STACKS("Удалить все партии"),
    CLEAR_STACK("Удалить партию"),
    NEW_STACK("Добавить партию")
}
