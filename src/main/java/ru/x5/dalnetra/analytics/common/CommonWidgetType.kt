package ru.x5.dalnetra.analytics.common

/**
 * Implementers supply the key string for the widget type.
 */
interface CommonWidgetType {
    val key: String

    /** A data table that names no widget of its own. */
    data object Table : CommonWidgetType {
        override val key: String = "table"
    }
}
