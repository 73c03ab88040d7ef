/*
 * Button analytics model whose name is the fixed string START_NEW_DIALOG.
 */
package ru.x5.aura.support.features.aichat.presentation.components.metrics.model

import ru.x5.dalnetra.aura.common.analytics.model.Button

data object StartNewDialogButton : Button() {
    override val name: String
        get() = "START_NEW_DIALOG"
}
