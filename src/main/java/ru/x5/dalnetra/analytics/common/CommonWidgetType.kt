package ru.x5.dalnetra.analytics.common

/**
 * Implementers supply the key string for the widget type.
 */
interface CommonWidgetType {
    val key: String
}
