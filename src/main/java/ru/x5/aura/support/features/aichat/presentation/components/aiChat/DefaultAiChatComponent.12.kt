/*
 * Drives part of the AI chat screen: it builds the like/dislike button state from the last
 * message, chooses which dialog to open, shows rotating "thinking" preset texts while a reply is
 * pending, and collects agent replies. Every screen change goes through updateState on the shared
 * MVI state. runThinkingProcess stores a PollingRunner that stopThinkingProcess later stops before
 * clearing that state. startFetchingAgentReply cancels the previous collection before launching a
 * new one into fetchJob.
 */
package ru.x5.aura.support.features.aichat.presentation.components.aiChat

import co.touchlab.kermit.Logger
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.filterNot
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import ru.x5.aura.support.features.aichat.domain.model.Dialog
import ru.x5.aura.support.features.aichat.domain.model.Message
import ru.x5.aura.support.features.aichat.domain.model.MessageType
import ru.x5.aura.support.features.aichat.domain.model.UiMessageType
import ru.x5.aura.support.features.aichat.presentation.utils.PollingRunner
import ru.x5.dalnetra.aura.common.navigation.aichat.DialogDetailsParam
import ru.x5.dalnetra.aura.common.navigation.aichat.MessageGradeParams
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.DefaultScreenMviComponent

// This excerpt shows part of the DefaultAiChatComponent class. It covers the AI chat
// grade buttons, the thinking-process polling and the fetching of the agent reply.
// Members used here but declared elsewhere in the class:
// private val createDialogUseCase: CreateDialogUseCase
// private val getDialogUseCase: GetDialogUseCase
// private val getOrCreateDialogUseCase: GetOrCreateActiveDialogUseCase
// private val getUiPresetMessage: GetUiPresetMessageUseCase
// private val analytics: AiChatCommonMetrics
// private fun onDropContextClicked(dialogId: String)
// private fun onLikeMessageClicked(messageId: String)
// private fun agentReplyFlow(userMessageId: String): Flow<Message>
internal class DefaultAiChatComponent(
    componentContext: AuraComponentContext,
    private val dialogParams: DialogDetailsParam?,
    internal var launchDialogIgnoringParams: Boolean,
) : AiChatComponent,
    DefaultScreenMviComponent<AiChatComponent.Intent, AiChatComponent.State, AiChatComponent.Effect, AiChatComponent.Route>(
        componentContext = componentContext,
        initialState = AiChatComponent.State(),
    ) {

    /**
     * The current agent-reply collection; startFetchingAgentReply cancels it before replacing it,
     * so only the latest request delivers replies.
     */
    private var fetchJob: Job? = null

    /**
     * Runner from the latest runThinkingProcess call, kept so stopThinkingProcess can stop it;
     * null until the first run.
     */
    private var thinkingProcessRunner: PollingRunner? = null

    companion object

    private fun calculateGradeMessageButtonState(
        messages: List<Message>
    ): GradeMessagesButtonState? {
        // The buttons are hidden only while both retry fields are set, meaning a retry is pending.
        if (state.value.retryMessage != null && state.value.retryingMessageId != null) return null
        if (messages.isEmpty()) return null

        val lastMessage = messages.last()
        // Buttons attach only when the last message's type is Outgoing; any other type, or an
        // empty list, gives null.
        if (lastMessage.type != MessageType.Outgoing) return null

        // For rating 1, like is shown selected and dislike disabled; rating 0 is the mirror case.
        // Neither branch passes a click handler, so an existing grade cannot be changed. Any other
        // rating counts as ungraded.
        return when (lastMessage.rating) {
            1 -> {
                GradeMessagesButtonState(
                    like = GradeMessagesButton.Like(
                        enabled = true,
                        selected = true,
                    ),
                    dislike = GradeMessagesButton.Dislike(
                        enabled = false,
                        selected = false,
                    ),
                    messageId = lastMessage.id,
                )
            }

            0 -> {
                GradeMessagesButtonState(
                    like = GradeMessagesButton.Like(
                        enabled = false,
                        selected = false,
                    ),
                    dislike = GradeMessagesButton.Dislike(
                        enabled = true,
                        selected = true,
                    ),
                    messageId = lastMessage.id,
                )
            }

            else -> {
                GradeMessagesButtonState(
                    like = GradeMessagesButton.Like(
                        enabled = true,
                        selected = false,
                    ) {
                        // Liking is delegated to onLikeMessageClicked with the message id.
                        onLikeMessageClicked(lastMessage.id)
                    },
                    dislike = GradeMessagesButton.Dislike(
                        enabled = true,
                        selected = false
                    ) {
                        // Disliking only records analytics and routes to the grading screen with
                        // the message and agent ids; the grade itself is set there.
                        analytics.clickOnDislikeMessage()
                        route(
                            AiChatComponent.Route.GradeMessage(
                                MessageGradeParams(
                                    messageId = lastMessage.id,
                                    agentId = lastMessage.agentId,
                                )
                            )
                        )
                    },
                    messageId = lastMessage.id,
                )
            }
        }
    }

    private suspend fun getOrCreateDialog(currentAgentId: String): Dialog? {
        // An explicit dialogId in the params wins. Otherwise the one-shot flag reuses the active
        // dialog, and in every other case a new dialog is created.
        return if (dialogParams?.dialogId != null) {

            getDialogUseCase(dialogParams.dialogId)
        } else if (launchDialogIgnoringParams) {

            // The flag is cleared before the use case runs, so only the first call can reuse the
            // active dialog, even if that call fails.
            launchDialogIgnoringParams = false
            getOrCreateDialogUseCase(currentAgentId)
        } else {

            createDialogUseCase(currentAgentId)
        }
    }

    private suspend fun runThinkingProcess(currentAgentId: String?) {
        Logger.w("AiChatComponent_Run thinking process for agent ID: $currentAgentId")

        thinkingProcessRunner = PollingRunner(coroutineScope = this)

        // A null agent id gives an empty list, so each tick sets thinkingProcessMessage to null.
        val thinkingProcessMessages = currentAgentId
            ?.let { getUiPresetMessage(UiMessageType.PROCESSING, it) }
            .orEmpty()

        // This catches failures from startEvery; the failure path resets the same fields as
        // stopThinkingProcess.
        runCatching {
            // Each tick picks a random preset, so the same text can repeat. It also clears
            // isRequestInProgress.
            thinkingProcessRunner?.startEvery(3000, 0L) {
                updateState {
                    it.copy(
                        isRequestInProgress = false,
                        thinkingProcessMessage = thinkingProcessMessages.randomOrNull()?.content,
                    )
                }
            }
        }
            .onFailure { throwable ->
                Logger.e("AiChatComponent_Ошибка метода runThinkingProcess ${throwable.message}")
                updateState { it.copy(isRequestInProgress = false, thinkingProcessMessage = null) }
            }
    }

    private fun stopThinkingProcess() {
        runCatching {
            // Stopping and resetting share one runCatching, so if stop throws, the state keeps its
            // thinking text and the error is only logged.
            thinkingProcessRunner?.stop()
            updateState {
                it.copy(isRequestInProgress = false, thinkingProcessMessage = null)
            }
        }
            .onFailure { throwable ->
                Logger.e("AiChatComponent_Ошибка метода stopThinkingProcess ${throwable.message}")
            }
    }

    fun startFetchingAgentReply(
        userMessageId: String,
        runOnReplyReceived: (Message) -> Unit,
    ) {
        // With the old collection cancelled, replies for an earlier user message cannot reach the
        // new callback.
        stopFetchingAgentReply()

        // Every emission is logged. Message.NoType items are then dropped, and the rest go to
        // runOnReplyReceived.
        fetchJob = launch {
            agentReplyFlow(userMessageId = userMessageId).onEach { newMessage ->

                Logger.d("AiChatComponent_Agent reply received: ${newMessage.id}")
            }.filterNot { newMessage ->

                newMessage is Message.NoType
            }.collect { newMessage ->

                runOnReplyReceived(newMessage)
            }
        }
    }

    fun stopFetchingAgentReply() {
        // This only cancels the job and keeps the reference, so calling it twice, or before any
        // fetch, does nothing more.
        fetchJob?.cancel()
    }
}
