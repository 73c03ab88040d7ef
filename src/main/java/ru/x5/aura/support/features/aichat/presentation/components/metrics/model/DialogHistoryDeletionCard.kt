/*
 * Card analytics model; its name getter returns the fixed string DIALOG_HISTORY_DELETION.
 */
package ru.x5.aura.support.features.aichat.presentation.components.metrics.model

import ru.x5.dalnetra.aura.common.analytics.model.Card

data object DialogHistoryDeletionCard : Card() {
    override val name: String
        get() = "DIALOG_HISTORY_DELETION"
}
