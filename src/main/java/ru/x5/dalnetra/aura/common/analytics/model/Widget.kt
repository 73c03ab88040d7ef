package ru.x5.dalnetra.aura.common.analytics.model

/**
 * widgetName is written right after name, joined by "_", in widget event names.
 */
interface Widget: Named {

    /**
     * Nested important name for widget in fragment
     */
    val widgetName: String
}
