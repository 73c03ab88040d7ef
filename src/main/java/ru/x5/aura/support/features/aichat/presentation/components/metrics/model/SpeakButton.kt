/*
 * Button analytics model whose name getter always returns the constant SPEAK.
 */
package ru.x5.aura.support.features.aichat.presentation.components.metrics.model

import ru.x5.dalnetra.aura.common.analytics.model.Button

data object SpeakButton : Button() {
    override val name: String
        get() = "SPEAK"
}
