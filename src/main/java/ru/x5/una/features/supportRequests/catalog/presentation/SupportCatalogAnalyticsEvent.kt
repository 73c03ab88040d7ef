/*
 * Pairs each analytics event with its display text; each eventName ends with a space.
 */
package ru.x5.una.features.supportRequests.catalog.presentation

enum class SupportCatalogAnalyticsEvent(val eventName: String) {
    CLICKED_ON_CATALOG_NAME("Нажатие кнопки с именем каталога "),
    CLICKED_ON_THEME_NAME("Нажатие кнопки с темой ")
}
