/*
 * A zero-argument action that toggles speech for one message by passing its id, the speech
 * document and the speaking flag to toggleSpeech.
 */
package ru.x5.aura.support.features.aichat.presentation.components.aiChat

import ru.x5.aura.support.features.aichat.domain.model.Message
import ru.x5.aura.support.features.aichat.presentation.components.tts.SpeechDocument

// Переключает озвучку сообщения по его id.
internal class MessageSpeechToggleAction(
    private val component: AiChatComponent,
    private val message: Message,
    private val speechDocument: SpeechDocument,
    private val isSpeaking: Boolean,
) : () -> Unit {
    /**
     * isSpeaking is the value captured when the action was built and is not read again at tap
     * time.
     */
    override fun invoke() {
        toggleSpeech(component, message.id, speechDocument, isSpeaking)
    }
}
