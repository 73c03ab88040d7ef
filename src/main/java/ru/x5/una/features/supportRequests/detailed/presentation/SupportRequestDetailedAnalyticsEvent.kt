/*
 * Lists the analytics events of the support request details screen, each carrying the name string
 * that is reported for it.
 */
package ru.x5.una.features.supportRequests.detailed.presentation

enum class SupportRequestDetailedAnalyticsEvent(val eventName: String) {

    OPEN_SCREEN(eventName = "Открыты \"Подробности заявки\""),

    CLICK_RESOLUTION_ATTACHMENT(eventName = "Открытие файла из блока \"Решение\""),

    CLICK_SUPPORT_REQUEST_ATTACHMENT(eventName = "Открытие файла из блока \"Описание\"")

}
