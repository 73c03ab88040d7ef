package ru.x5.aura.support.features.aichat.presentation.components.aiChat

import talvonia.aichat.presentation.generated.resources.Res
import talvonia.aichat.presentation.generated.resources.ok
import com.arkivanov.decompose.ComponentContext
import kotlinx.coroutines.launch
import org.jetbrains.compose.resources.getString
import ru.x5.aura.support.features.aichat.domain.model.UserReplyMessagePayload
import ru.x5.aura.support.features.aichat.presentation.components.tts.SpeechPlayer
import ru.x5.dalnetra.aura.common.deeplink.DeeplinkRequest
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.AuraMessageType
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.AuraMessageVisualsActions
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.SnackbarMessage
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.DefaultScreenMviComponent

internal class DefaultAiChatComponent(
    componentContext: ComponentContext,
    deps: Deps,
) : DefaultScreenMviComponent<
    AiChatComponent.Intent,
    AiChatComponent.State,
    AiChatComponent.Effect,
    AiChatComponent.Route
>(componentContext), AiChatComponent {

    // This is assigned from outside. While it is null, play, pause and resume do nothing, yet
    // reading aloud still opens a session and marks the message as speaking.
    var speechPlayer: SpeechPlayer? = null

    override fun handleIntent(intent: AiChatComponent.Intent) {
        when (intent) {
            AiChatComponent.Intent.Init -> initLoad()

            AiChatComponent.Intent.SourceSelectedFromForce ->
                updateState { it.copy(isSourceSelectorVisible = false) }
            AiChatComponent.Intent.LoadMoreHistory -> loadMoreHistory()

            is AiChatComponent.Intent.SendMessage -> sendMessage(
                UserReplyMessagePayload(text = intent.text, payload = intent.payload),
                byButton = false,
            )
            is AiChatComponent.Intent.RetrySend -> retrySend(intent.messageId)
            is AiChatComponent.Intent.ClickBotButton -> clickBotButton(intent.title, intent.payload)

            AiChatComponent.Intent.OnBackClicked -> {
                // The analytics event is sent before the route leaves the feature.
                analytics.clickOnExitFeature()
                route(AiChatComponent.Route.ExitFeature)
            }
            AiChatComponent.Intent.OnDialogsHistoryClicked -> {
                // The analytics event is sent before routing to the history.
                analytics.clickOnDialogsHistory()
                route(AiChatComponent.Route.OpenDialogsHistory)
            }
            AiChatComponent.Intent.OpenGradeDialog -> route(AiChatComponent.Route.GradeAiChat)
            is AiChatComponent.Intent.OpenLink -> {
                val action = resolveOpenLinkRoute(intent.url, intent.parsedEntities)
                when (action) {
                    is OpenLinkAction.Deeplink -> deeplinkNavigation.navigateToDeeplink(
                        DeeplinkRequest(action.deeplink),
                    )
                    is OpenLinkAction.Pdf -> downloadPdfAndOpen(action.url, action.fileName)
                    is OpenLinkAction.WebView -> route(AiChatComponent.Route.OpenLink(intent.url))
                }
            }
            // This only records analytics and leaves state unchanged.
            AiChatComponent.Intent.ChangeSourceClick -> analytics.clickChangeChatBotSource()
            is AiChatComponent.Intent.InputFieldFocusChanged -> analytics.chatInputFieldFocusChanged(intent.hasFocus)
            is AiChatComponent.Intent.ShowFullText -> updateState {
                it.copy(fullTextMessage = intent.fullTextMessage)
            }
            is AiChatComponent.Intent.HideFullText -> updateState {
                it.copy(fullTextMessage = null)
            }
            AiChatComponent.Intent.OnFullScreenInputClicked -> updateState {
                it.copy(isFullScreenInputVisible = true)
            }
            AiChatComponent.Intent.OnStandardInputClicked -> updateState {
                it.copy(isFullScreenInputVisible = false)
            }
            is AiChatComponent.Intent.OpenPdf -> {
                // Only this path passes a target page. PDFs reached through OpenLink open without
                // one.
                downloadPdfAndOpen(intent.url, intent.fileName, intent.targetPage)
            }

            AiChatComponent.Intent.OnStartRecording -> handleStartRecording()
            AiChatComponent.Intent.OnStopRecording -> handleStopRecording()
            AiChatComponent.Intent.OnCancelRecording -> handleCancelRecording()
            AiChatComponent.Intent.ClearVoiceTranscriptionText -> updateState {
                // If no recording state exists, it stays null.
                it.copy(voiceRecordStateUi = it.voiceRecordStateUi?.copy(transcriptionText = null))
            }
            is AiChatComponent.Intent.SaveDraft -> launch {
                // dialogId is read when the coroutine runs. With no dialog yet, the draft is
                // dropped without saving.
                val dialogId = state.value.dialogId ?: return@launch
                chatDraftsInteractor.saveDraft(dialogId, intent.text)
            }
            AiChatComponent.Intent.DeleteDraft -> launch {
                // Without a dialogId there is nothing to delete, so the intent is ignored.
                val dialogId = state.value.dialogId ?: return@launch
                chatDraftsInteractor.deleteDraft(dialogId)
            }

            is AiChatComponent.Intent.ClickFastQuery -> sendMessage(
                UserReplyMessagePayload(text = intent.content),
                byButton = false,
            )
            AiChatComponent.Intent.ToggleFastQueryExpansion -> updateState {
                it.copy(isFastQueryExpanded = !it.isFastQueryExpanded)
            }

            is AiChatComponent.Intent.ReadMessageAloud -> {
                // Finish the previous speech session before starting a new one.
                reportSpeechFinished()
                // The session is sized by the character count of the speech text, so a
                // 240-character text opens a session of length 240. The previous session is
                // already closed on the line above.
                startSpeechSession(intent.messageId, intent.document.speechText.length)
                speechPlayer?.play(intent.document)
                updateState { it.copy(speakingMessageId = intent.messageId) }
            }
            AiChatComponent.Intent.PauseTts -> speechPlayer?.pause()
            AiChatComponent.Intent.ResumeTts -> speechPlayer?.resume()
            AiChatComponent.Intent.StopTts -> stopTts()
            is AiChatComponent.Intent.SpeechFailed -> {
                // The failure is reported before stopTts runs.
                reportSpeechFailed(intent.error)
                stopTts()
                // Show the playback error to the user.
                launch {
                    // getString suspends, so the snackbar is built inside a coroutine. The OK
                    // action's lambda is empty.
                    postMessage(
                        SnackbarMessage(
                            text = getString(intent.error.messageResource()),
                            type = AuraMessageType.Error,
                            actions = AuraMessageVisualsActions(
                                listOf(getString(Res.string.ok) to {}),
                            ),
                        ),
                    )
                }
            }
        }
    }

}
