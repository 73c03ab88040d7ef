/*
 * Button analytics model whose name always reports as DIALOGS_HISTORY.
 */
package ru.x5.aura.support.features.aichat.presentation.components.metrics.model

import ru.x5.dalnetra.aura.common.analytics.model.Button

data object DialogsHistoryButton : Button() {
    override val name: String
        get() = "DIALOGS_HISTORY"
}
