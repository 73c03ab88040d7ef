package ru.x5.aura.support.features.aichat.presentation.components.aiChat

import co.touchlab.kermit.Logger
import com.arkivanov.decompose.ComponentContext
import kotlin.time.TimeMark
import kotlinx.coroutines.launch
import ru.x5.aura.support.features.aichat.domain.model.VoiceRecordingError
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.DefaultScreenMviComponent

class DefaultAiChatComponent(
    componentContext: ComponentContext,
) : DefaultScreenMviComponent<
    AiChatComponent.Intent,
    AiChatComponent.State,
    AiChatComponent.Effect,
    AiChatComponent.Route
>(
    componentContext
), AiChatComponent {

    private var voiceTranscribingAttempts: Int = 0
    private var filePath: String = ""

    // Clears the stored file path together with the attempt counter, so a following recording
    // starts counting from zero.
    private fun resetVoiceAttempts() {
        filePath = ""
        voiceTranscribingAttempts = 0
    }

    private fun handleCancelRecording() {
        // Runs in a coroutine, so the caller returns before cancellation completes and never
        // receives its failure.
        launch {
            try {
                recordVoiceMessageUseCase.cancelRecording()
            } catch (e: Exception) {
                // Failures are only logged; unknown exceptions are wrapped into a recording error
                val error = e as? VoiceRecordingError ?: VoiceRecordingError.UnknownError(e)
                // The error keeps the original exception as its cause, so the stack trace stays in
                // the log.
                Logger.e(error) { "Failed to cancel voice recording" }
            }
        }
    }

    companion object

    /**
     * Holder for the current speech session state.
     *
     * @param messageId The ID of the message.
     * @param textLength Total character count of the message text.
     * @param startedAt The [TimeMark] captured when the speech session started.
     */
    private data class SpeechSession(
        val messageId: String,
        val textLength: Int,
        val startedAt: TimeMark,
    )

}
