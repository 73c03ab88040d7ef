/*
 * Declares the AI chat button identifier that analytics events report.
 */
package ru.x5.dalnetra.aura.features.reMain.screen.presentation.analytics

import ru.x5.dalnetra.aura.common.analytics.model.Button

internal data object AiChatButton : Button() {
    override val name: String = "AI_CHAT"
}
