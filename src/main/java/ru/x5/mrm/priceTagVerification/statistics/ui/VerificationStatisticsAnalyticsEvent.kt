/*
 * Ties each tracked action on the statistics screen to a readable event name, covering filter
 * choice, date picking, opening details and exit.
 */
package ru.x5.mrm.priceTagVerification.statistics.ui

enum class VerificationStatisticsAnalyticsEvent(
    val eventName: String
) {
    FILTER_OF_PLU("Выбор статистики \"По PLU\""),
    FILTER_OF_PRICE_TAG("Выбор статистики \"По ценникам\""),
    OPEN_DATE_PICKER("Переход к выбору даты"),
    OPEN_DETAILS("Переход к просмотру ценников к печати."),
    CLOSE("Выход из статистики"),
    /**
     * New and current date choices are separate events.
     */
    SELECTED_NEW_DATE("Выбрана дата, отличная от текущей"),
    SELECTED_CURRENT_DATE("Выбрана текущая дата"),
    CLOSE_DATE_PICKER("Отмена выбора даты")
}
