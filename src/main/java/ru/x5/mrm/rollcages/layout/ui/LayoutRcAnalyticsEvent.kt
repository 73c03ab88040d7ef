/*
 * Analytics events of the roll cage layout flow, each carrying its Russian event name as
 * eventName.
 */
package ru.x5.mrm.rollcages.layout.ui

enum class LayoutRcAnalyticsEvent(val eventName: String) {
    POSTED("Полная выкладка"),
    POSTED_PARTLY("Частичная выкладка"),
    PRICE_TAG_PRINT("Нажатие кнопки Печать ценника"),
    RC_SCAN("Сканирование РК"),
    RC_MOVED_TO_FREE_STATUS("Перемещение РК в зону пустых"),
    RC_MOVED_TO_ON_STOCK_STATUS("Перемещение РК на склад");
}
