/*
 * Performs the same toggle as the message-bound action but is built from a bare message id,
 * forwarding the id, document and speaking flag to toggleSpeech.
 */
package ru.x5.aura.support.features.aichat.presentation.components.aiChat

import ru.x5.aura.support.features.aichat.presentation.components.tts.SpeechDocument

internal class ToggleSpeechAction(
    private val component: AiChatComponent,
    private val messageId: String,
    private val speechDocument: SpeechDocument,
    private val isSpeaking: Boolean,
) : () -> Unit {
    override fun invoke() {
        // isSpeaking is the value captured when the action was created.
        toggleSpeech(component, messageId, speechDocument, isSpeaking)
    }
}
