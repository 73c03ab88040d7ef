/*
 * Card analytics model whose name is the fixed string DIALOGS_EMPTY_DATA.
 */
package ru.x5.aura.support.features.aichat.presentation.components.metrics.model

import ru.x5.dalnetra.aura.common.analytics.model.Card

data object DialogsEmptyDataCard : Card() {
    override val name: String
        get() = "DIALOGS_EMPTY_DATA"
}
