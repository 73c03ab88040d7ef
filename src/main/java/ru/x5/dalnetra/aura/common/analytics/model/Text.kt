package ru.x5.dalnetra.aura.common.analytics.model

/**
 * Every Text subtype reports "TEXT" as its widgetName, so Initials is named "INITIALS_TEXT".
 */
abstract class Text: Widget {

    /**
     * Контрол с текстом
     */
    override val widgetName: String = "TEXT"

    /**
     * Инициалы на экране "Управление доступом"
     */
    data object Initials: Widget, Text() {

        override val name = "INITIALS"

    }

}
