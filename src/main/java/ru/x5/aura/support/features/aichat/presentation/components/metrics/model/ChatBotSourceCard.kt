/*
 * Card analytics model whose name getter returns the fixed string CHAT_SOURCE.
 */
package ru.x5.aura.support.features.aichat.presentation.components.metrics.model

import ru.x5.dalnetra.aura.common.analytics.model.Card

data object ChatBotSourceCard : Card() {
    override val name: String
        get() = "CHAT_SOURCE"
}
