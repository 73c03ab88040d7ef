/*
 * Lists the inner marking analytics events, each carrying a fixed Russian event name string.
 */
package ru.x5.mrm.innerMarking.ui

enum class InnerMarkingAnalyticsEvent(val eventName: String) {
    RECEIPT_SELECT("Выбор поставки"),
    BARCODE_SCAN("Сканирование ШК"),
    PRODUCT_OPEN("Открытие товара"),
    MARK_SCAN("Сканирование маркировки"),
    MARK_ADD("Связка товара с маркой"),
    ENTER_PRODUCTION_DATE("Ввод даты производства"),
    ENTER_EXPIRATION_DATE("Ввод \"Годен до\"");
}
