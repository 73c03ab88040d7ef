/*
 * Stops an active voice recording, sends the recorded file for transcription and reflects each
 * outcome in the screen state. The voice UI is first moved to DECODING, and the recorder's file
 * path is kept in filePath so later retries reuse the same recording instead of stopping again.
 * Success stores the transcribed text and clears the message list. A failed transcription is
 * retried after a pause until the attempts counter reaches 3, then a snackbar is posted. Thrown
 * exceptions skip retries and go straight to the snackbar.
 */
package ru.x5.aura.support.features.aichat.presentation.components.aiChat

import talvonia.aichat.presentation.generated.resources.Res
import talvonia.aichat.presentation.generated.resources.ok
import talvonia.aichat.presentation.generated.resources.transcribing_error
import talvonia.aichat.presentation.generated.resources.try_again
import co.touchlab.kermit.Logger
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.jetbrains.compose.resources.getString
import ru.x5.aura.support.features.aichat.domain.model.VoiceRecordingError
import ru.x5.aura.support.features.aichat.domain.model.VoiceRecordingState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.AuraMessageType
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.AuraMessageVisualsActions
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.SnackbarMessage
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.DefaultScreenMviComponent

// This file shows part of the class DefaultAiChatComponent. This part handles stopping
// a voice recording, transcribing the recorded file and reporting the outcome to the user.
// Members used here and declared in other parts:
//   private fun getRecordVoiceMessageUseCase(): VoiceMessageInteractor
//   private fun getVoiceRecordingInteractor(): SendVoiceMessageUseCase
//   var voiceTranscribingAttempts: Int
//   private fun resetVoiceAttempts()
class DefaultAiChatComponent(
    componentContext: AppComponentContext,
    deps: AiChatComponentDeps,
    metrics: MetricsComponent
) : DefaultScreenMviComponent<AiChatComponent.Intent, AiChatComponent.State, AiChatComponent.Effect, AiChatComponent.Route>(
    componentContext = componentContext,
    initialState = AiChatComponent.State(),
    metrics = metrics
), AiChatComponent {

    /**
     * Empty means the recorder has not been stopped yet in this flow; once set,
     * handleStopRecording sends this path again rather than calling stopRecording a second time.
     */
    var filePath: String = ""

    /**
     * Each call, including every retry, starts its own coroutine, so a retry re-enters from the
     * top and sets DECODING again.
     */
    private fun handleStopRecording() {
        launch {
            try {
                // The safe-call copy leaves voiceRecordStateUi null if it is null, so a state
                // without a voice UI is not changed here or in the later IDLE updates.
                updateState {
                    it.copy(
                        voiceRecordStateUi = it.voiceRecordStateUi?.copy(
                            state = VoiceRecordingState.DECODING
                        )
                    )
                }

                // The recorder is stopped only once; retries reuse the stored file path
                val stoppedPath = if (filePath.isEmpty()) {
                    // Only reached on the first pass; the returned path is what all later
                    // transcription attempts send.
                    getRecordVoiceMessageUseCase().stopRecording()
                } else filePath
                filePath = stoppedPath

                Logger.e { "RECORDING FILE PATH: $filePath" }

                // Result.fold is inline, so the suspending delay inside onFailure can run in this
                // coroutine.
                getVoiceRecordingInteractor()
                    .sendVoiceMessage(filePath)
                    .fold(
                        onSuccess = { result ->
                            Logger.i { "Voice transcription successful: ${result.text}" }
                            updateState { it.copy(
                                messagesList = emptyList(),
                                showMessagesList = false,
                                voiceRecordStateUi = it.voiceRecordStateUi?.copy(
                                    state = VoiceRecordingState.IDLE,
                                    transcribedText = result.text
                                )
                            ) }
                            resetVoiceAttempts()
                        },
                        onFailure = { error ->
                            Logger.e(error) { "Failed to transcribe voice message" }

                            if (voiceTranscribingAttempts < 3) {
                                // If the counter starts at 0, failures at values 0, 1 and 2 each
                                // schedule a retry, and the fourth failure in a row takes the
                                // snackbar branch: up to three retries.
                                voiceTranscribingAttempts = voiceTranscribingAttempts + 1
                                // Waits 3000 ms before the retry. The UI stays in DECODING during
                                // the wait.
                                delay(3000)
                                handleStopRecording()
                            } else {
                                // Resets the counter so a later recording gets a fresh set of
                                // retries.
                                resetVoiceAttempts()
                                val title = getString(Res.string.transcribing_error)
                                val tryAgain = getString(Res.string.try_again)
                                val ok = getString(Res.string.ok)
                                // The try_again string is the title and transcribing_error the
                                // description. The single ok action has an empty handler, so it
                                // runs no extra work.
                                postMessage(
                                    SnackbarMessage(
                                        title = tryAgain,
                                        description = title,
                                        visuals = AuraMessageVisualsActions(
                                            actions = listOf(
                                                Pair(ok) { }
                                            ),
                                        ),
                                        messageType = AuraMessageType.Error
                                    )
                                )

                                // Returns the voice UI to IDLE without transcribed text, unlike
                                // the success path.
                                updateState { it.copy(
                                    voiceRecordStateUi = it.voiceRecordStateUi?.copy(
                                        state = VoiceRecordingState.IDLE
                                    )
                                ) }
                            }
                        }
                    )
            } catch (e: Exception) {
                // Any exception thrown in the try block, from stopping, sending or loading
                // strings, ends the flow here with no retry.
                resetVoiceAttempts()
                // Errors that are not already VoiceRecordingError are wrapped in UnknownError. The
                // result is used only for the log entry below.
                val handledError = e as? VoiceRecordingError ?: VoiceRecordingError.UnknownError(e)
                val title = getString(Res.string.transcribing_error)
                val tryAgain = getString(Res.string.try_again)
                val ok = getString(Res.string.ok)
                postMessage(
                    SnackbarMessage(
                        title = tryAgain,
                        description = title,
                        visuals = AuraMessageVisualsActions(
                            actions = listOf(
                                Pair(ok) { }
                            ),
                        ),
                        messageType = AuraMessageType.Error
                    )
                )
                Logger.e(handledError) { "Failed to stop voice recording" }

                // Same IDLE reset as the exhausted-retries branch, so both failure paths leave the
                // UI in the same state.
                updateState { it.copy(
                    voiceRecordStateUi = it.voiceRecordStateUi?.copy(
                        state = VoiceRecordingState.IDLE
                    )
                ) }
            }
        }
    }

    companion object
}
