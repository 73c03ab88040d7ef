/*
 * Lists the analytics events for the support request list, each with its logged name.
 */
package ru.x5.una.features.supportrequestsview.presentation

enum class SupportRequestListAnalyticsEvent(val eventName: String){
    OPEN_SCREEN("Открыты  \"Мои заявки\""),
    SUPPORT_CATALOG_CLICK("Нажата \"Создать заявку\""),
}
