/*
 * Transcribes a recorded audio file through the repository and wraps the text in
 * VoiceTranscriptionResult. Failures come back as a Result instead of being thrown.
 */
package ru.x5.aura.support.features.aichat.domain.interactor

import ru.x5.aura.support.features.aichat.domain.model.VoiceRecordingError
import ru.x5.aura.support.features.aichat.domain.model.VoiceTranscriptionResult
import ru.x5.aura.support.features.aichat.domain.repository.AiChatRepository
import kotlin.coroutines.cancellation.CancellationException

class SendVoiceMessageUseCase(private val aiChatRepository: AiChatRepository) {

    /**
     * Rethrows only CancellationException: any other exception from transcribe becomes a failed Result holding
     * VoiceRecordingError.UnknownError wrapping the original exception.
     */
    suspend fun sendVoiceMessage(audioFilePath: String): Result<VoiceTranscriptionResult> {
        return try {
            val transcriptionText = aiChatRepository.transcribe(audioFilePath)
            Result.success(VoiceTranscriptionResult(transcriptionText))
        } catch (exception: CancellationException) {
            throw exception
        } catch (exception: Exception) {
            Result.failure(VoiceRecordingError.UnknownError(exception))
        }
    }
}
