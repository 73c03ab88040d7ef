/*
 * Provides a singleton analytics widget reported with widget name "TEXT" and name "TEXT_INPUT".
 */
package ru.x5.aura.support.features.aichat.presentation.components.metrics.model

import ru.x5.dalnetra.aura.common.analytics.model.Widget

data object TextInput: Widget {
    override val widgetName: String
        get() = "TEXT"
    override val name: String
        get() = "TEXT_INPUT"
}
