/*
 * Button analytics model; its name getter always returns CHAT_SOURCE_SELECTION.
 */
package ru.x5.aura.support.features.aichat.presentation.components.metrics.model

import ru.x5.dalnetra.aura.common.analytics.model.Button

data object ChatBotSourceSelectionButton : Button() {
    override val name: String
        get() = "CHAT_SOURCE_SELECTION"
}
