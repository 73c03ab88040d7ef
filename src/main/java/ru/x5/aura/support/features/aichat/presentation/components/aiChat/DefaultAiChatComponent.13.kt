package ru.x5.aura.support.features.aichat.presentation.components.aiChat

import talvonia.aichat.presentation.generated.resources.Res
import talvonia.aichat.presentation.generated.resources.load_pdf_file_error_description
import talvonia.aichat.presentation.generated.resources.load_pdf_file_error_title
import talvonia.aichat.presentation.generated.resources.ok
import co.touchlab.kermit.Logger
import com.arkivanov.decompose.ComponentContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import org.jetbrains.compose.resources.getString
import ru.x5.aura.support.features.aichat.domain.model.Message
import ru.x5.aura.support.features.aichat.domain.model.MessageStatus
import ru.x5.aura.support.features.aichat.domain.model.MessageType
import ru.x5.aura.support.features.aichat.domain.model.VoiceRecordingError
import ru.x5.aura.support.features.aichat.domain.model.VoiceRecordingState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.AuraMessageType
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.AuraMessageVisualsActions
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.SnackbarMessage
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.DefaultScreenMviComponent

internal class DefaultAiChatComponent(
    componentContext: ComponentContext,
) : DefaultScreenMviComponent<AiChatComponent.Intent, AiChatComponent.State, AiChatComponent.Effect, AiChatComponent.Route>(
    componentContext
), AiChatComponent {

    companion object

    private fun downloadPdfAndOpen(url: String, filename: String, targetPage: Int?) {
        launch {
            val resolvedTargetPage = resolvePdfTargetPage(targetPage)
            try {
                val file = downloadPdfUseCase(url)
                route(
                    AiChatComponent.Route.PdfViewer(
                        file = file.orEmpty(),
                        title = filename,
                        targetPage = resolvedTargetPage
                    )
                )
            } catch (e: Exception) {
                // Any failure in the download or the routing shows this snackbar instead of
                // opening the viewer. Its single OK action does nothing beyond closing it.
                postMessage(
                    SnackbarMessage(
                        title = getString(Res.string.load_pdf_file_error_title),
                        message = getString(Res.string.load_pdf_file_error_description),
                        type = AuraMessageType.Error,
                        actions = AuraMessageVisualsActions(
                            listOf(
                                getString(Res.string.ok) to { }
                            )
                        ),
                    )
                )
            }
        }
    }

    var voiceTranscribingAttempts = 0

    var filePath: String = ""

    // Polls the agent every 3 seconds until the reply is processed or failed.
    private fun agentReplyFlow(userMessageId: String?): Flow<Message> = flow {
        // The first request goes out at once, and waiting happens only between retries. The flow
        // emits exactly one message and then completes.
        var messageStatusResponse = getAgentReply(userMessageId)
        while (true) {
            when (messageStatusResponse.status) {
                MessageStatus.PROCESSED,
                MessageStatus.FAILED -> {
                    emit(messageStatusResponse.message)
                    break
                }

                else -> {
                    delay(3000)
                    messageStatusResponse = getAgentReply(userMessageId)
                }
            }
        }
    }

    /**
     * Drops null entries and outgoing messages whose status is RECEIVED. All other messages keep
     * their order.
     */
    private fun List<Message?>.dropEmptyMessages(): List<Message> {
        return this
            .filterNotNull()
            .filter { message ->
                !(message.type == MessageType.Outgoing && message.status == MessageStatus.RECEIVED)
            }
    }

    private fun handleStartRecording() {
        launch {
            try {
                recordVoiceMessageUseCase.startRecording()

                // The timer runs in the same coroutine as startRecording, so it starts only after
                // startRecording returns without throwing. After 60 s the recording is stopped,
                // but only if the state still says RECORDING, so a recording the user already
                // stopped is not stopped twice.
                delay(60_000)

                val voiceRecordState = state.value.voiceRecordStateUi
                if (voiceRecordState?.voiceRecordingState == VoiceRecordingState.RECORDING) {
                    Logger.i { "Auto-stopping recording after 60s" }
                    handleStopRecording()
                }
            } catch (e: Exception) {
                // Any other exception is wrapped in UnknownError, so the log always gets a
                // VoiceRecordingError.
                val wrappedException = e as? VoiceRecordingError ?: VoiceRecordingError.UnknownError(e)
                Logger.e(wrappedException) { "Failed to start voice recording" }
            }
        }
    }
}
