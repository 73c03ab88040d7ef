/*
 * Card analytics model whose name getter always returns DIALOGS_ERROR_DATA.
 */
package ru.x5.aura.support.features.aichat.presentation.components.metrics.model

import ru.x5.dalnetra.aura.common.analytics.model.Card

data object DialogsErrorDataCard: Card() {
    override val name: String get() = "DIALOGS_ERROR_DATA"
}
