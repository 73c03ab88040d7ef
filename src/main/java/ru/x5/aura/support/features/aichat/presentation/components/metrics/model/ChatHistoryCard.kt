/*
 * Card analytics model whose name getter always returns CHAT_HISTORY.
 */
package ru.x5.aura.support.features.aichat.presentation.components.metrics.model

import ru.x5.dalnetra.aura.common.analytics.model.Card

data object ChatHistoryCard : Card() {
    override val name: String
        get() = "CHAT_HISTORY"
}
