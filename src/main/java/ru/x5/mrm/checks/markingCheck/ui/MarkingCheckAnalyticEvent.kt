/*
 * Lists the analytics events of the marking-check flow, each pairing a constant with its
 * Russian-language name in eventName.
 */
package ru.x5.mrm.checks.markingCheck.ui

enum class MarkingCheckAnalyticEvent(val eventName: String) {
    OPEN_SCREEN("Проверка гос. маркировки"),
    PRODUCT_SCAN("Сканирование товара"),
    PRODUCT_MANUAL_ENTER("Ручной ввод товара"),
    MARK_DATAMATRIX_SCAN("Сканирование DataMatrix маркированной продукции"),
    ALCOHOL_MARK_SCAN("Сканирование алкогольной марки"),
}
