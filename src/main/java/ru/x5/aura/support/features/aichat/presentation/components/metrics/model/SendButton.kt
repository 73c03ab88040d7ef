/*
 * Button analytics model whose name is the fixed string SEND.
 */
package ru.x5.aura.support.features.aichat.presentation.components.metrics.model

import ru.x5.dalnetra.aura.common.analytics.model.Button

data object SendButton: Button() {
    override val name: String get() = "SEND"
}
