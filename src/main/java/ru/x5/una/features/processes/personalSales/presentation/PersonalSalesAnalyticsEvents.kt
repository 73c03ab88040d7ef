/*
 * Analytics events for personal sales (entering scan mode, scanning a product and deleting one),
 * each with its Russian event name.
 */
package ru.x5.una.features.processes.personalsales.presentation

enum class PersonalSalesAnalyticsEvents(val eventName: String) {
    SCAN_CLICK("Переход в режим сканирования \"Личных продаж\""),
    PRODUCT_SCAN("Сканирование товара в \"Личных продажах\""),
    DELETE_CLICK("Удаление товара из \"Личных продаж\""),
}
