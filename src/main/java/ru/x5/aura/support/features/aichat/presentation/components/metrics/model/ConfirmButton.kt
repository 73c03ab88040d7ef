/*
 * Button analytics model whose name always reports as the constant CONFIRM.
 */
package ru.x5.aura.support.features.aichat.presentation.components.metrics.model

import ru.x5.dalnetra.aura.common.analytics.model.Button

data object ConfirmButton : Button() {
    override val name: String
        get() = "CONFIRM"
}
