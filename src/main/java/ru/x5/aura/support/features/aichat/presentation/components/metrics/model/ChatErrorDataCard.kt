/*
 * Card analytics model whose name is the fixed string CHAT_ERROR_DATA.
 */
package ru.x5.aura.support.features.aichat.presentation.components.metrics.model

import ru.x5.dalnetra.aura.common.analytics.model.Card

data object ChatErrorDataCard: Card() {
    override val name: String get() = "CHAT_ERROR_DATA"
}
