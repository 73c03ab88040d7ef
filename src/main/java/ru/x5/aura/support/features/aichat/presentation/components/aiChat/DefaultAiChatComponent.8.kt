/*
 * Sends a user reply in the AI chat and merges the agent's answer back into screen state.
 * sendMessage works in stages: it clears the draft, resets the reply UI, sends through the use
 * case and merges the sent message into the list. It then starts the thinking indicator and
 * registers a callback with startFetchingAgentReply. That callback merges the reply, stops
 * thinking and turns the reply's buttons into chips whose clicks route back through
 * clickBotButton. The fields below are shared state read by each send.
 */
package ru.x5.aura.support.features.aichat.presentation.components.aiChat

import talvonia.aichat.presentation.generated.resources.Res
import talvonia.aichat.presentation.generated.resources.ok
import talvonia.aichat.presentation.generated.resources.sending_error
import co.touchlab.kermit.Logger
import com.arkivanov.decompose.ComponentContext
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import org.jetbrains.compose.resources.getString
import ru.x5.aura.support.features.aichat.domain.model.CommercialNetworkType
import ru.x5.aura.support.features.aichat.domain.model.MessageButton
import ru.x5.aura.support.features.aichat.domain.model.UserReplyMessagePayload
import ru.x5.aura.support.features.aichat.presentation.components.common.now
import ru.x5.aura.support.features.aichat.presentation.model.ChipLogoButtonData
import ru.x5.aura.support.features.aichat.presentation.ui.ChipLogoButtonStyle
import ru.x5.aura.support.features.aichat.presentation.utils.PollingRunner
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.HaloTemplateIcon
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.AuraMessageType
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.AuraMessageVisualsActions
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.SnackbarMessage
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.DefaultScreenMviComponent

// The message-sending flow of the AI chat component: sending a user message, handling
// the agent reply, the error path with a retry snackbar, and the bot button click.
// Members it relies on that are declared elsewhere in the class:
//   val sendUserMessage: SendUserMessageUseCase
//   val chatDraftsInteractor: ChatDraftsInteractor
//   val analytics: AiChatCommonMetrics
//   fun withBotButtonClicked(state: AiChatComponent.State): AiChatComponent.State
//   fun shouldShowDropContextButton(messages: List<Message>, ixiAgentCode: String?): AiChatComponent.DropContextButtonState
//   fun calculateGradeMessageButtonState(messages: List<Message>): AiChatComponent.GradeMessagesButtonState
//   suspend fun runThinkingProcess(currentAgentId: String?)
//   fun stopThinkingProcess()
//   fun startFetchingAgentReply(userMessageId: String, runOnReplyReceived: (Message) -> Unit)
//   fun dropEmptyMessages(messages: List<Message>): List<Message>
@Suppress("LargeClass")
internal class DefaultAiChatComponent(
    componentContext: ComponentContext,
    initialState: AiChatComponent.State,
) : DefaultScreenMviComponent<AiChatComponent.Intent, AiChatComponent.State, AiChatComponent.Effect, AiChatComponent.Route>(
        componentContext,
        initialState,
    ),
    AiChatComponent {
    /**
     * Passed unchanged to sendUserMessage on every send, null included.
     */
    private var commercialNetwork: CommercialNetworkType? = null
    /**
     * Passed as ixiAgentCode whenever the drop-context button state is recomputed.
     */
    private var ixiAgentId: String? = null
    /**
     * Replaced on each send with a runner bound to that send's coroutine, so the previous
     * reference is simply overwritten.
     */
    private var thinkingProcessRunner: PollingRunner? = null

    companion object

    private fun sendMessage(userReplyMessagePayload: UserReplyMessagePayload, byButton: Boolean) {
        // With no dialog id the call returns before launching, so nothing is sent and no state
        // changes. The agent id is read now, so the thinking process uses the agent current at
        // send time.
        val dialogId = state.value.dialogId ?: return
        val currentAgentId = state.value.currentAgent?.id
        launch {
            try {
                chatDraftsInteractor.deleteDraft(dialogId)
                thinkingProcessRunner = PollingRunner(this@launch)
                analytics.clickOnSend()
                // The reset runs before the network call. It shows the waiting indicator and
                // clears any earlier retry state, buttons and suggestions, so a previous failed
                // send's retry disappears as soon as a new send starts.
                updateState {
                    it.copy(
                        showIsNotAgentReceiveMessage = true,
                        retryMessageState = null,
                        buttons = null,
                        suggestions = emptyList(),
                        showSuggestions = false,
                    )
                }
                val sentUserMessage = sendUserMessage(
                    dialogId,
                    byButton,
                    userReplyMessagePayload,
                    commercialNetwork
                )

                // Filtering by id before appending keeps the sent message exactly once and last.
                // For example, a list [a, s] where s already arrived becomes [a, s], not [a, s,
                // s].
                val messages =
                    state.value.messagesPaginationState.messages.filterNot {
                        it.id == sentUserMessage.id
                    } + sentUserMessage

                val updatedPayloadMap = state.value.sentPayloadByMessageId.toMutableMap()
                // Only messages with a non-blank payload get an entry, so plain text replies leave
                // the map unchanged.
                if (!userReplyMessagePayload.payload.isNullOrBlank()) {
                    updatedPayloadMap[sentUserMessage.id] = userReplyMessagePayload
                }

                // runThinkingProcess suspends, so the list update below is published only after it
                // returns.
                runThinkingProcess(currentAgentId)
                // The stored list goes through dropEmptyMessages, while the drop-context and grade
                // states are computed from the unfiltered list built above. Any open grade dialog
                // is closed.
                updateState {
                    it.copy(
                        messagesPaginationState =
                            it.messagesPaginationState.copy(messages = dropEmptyMessages(messages)),
                        sentPayloadByMessageId = updatedPayloadMap,
                        isDropContextAvailable =
                            shouldShowDropContextButton(messages, ixiAgentCode = ixiAgentId),
                        gradeMessagesButtonState = calculateGradeMessageButtonState(messages),
                        gradeMessagesDialogState = null,
                    )
                }
                // The callback rereads state.value instead of reusing the earlier list, so
                // messages added since the send are kept. The reply replaces any entry that has
                // the same id.
                startFetchingAgentReply(sentUserMessage.id) { message ->
                    val messagesAfterAnswer = state.value.messagesPaginationState.messages
                        .filterNot { it.id == message.id } + message

                    // Chips are built only for a non-empty button list. A null or empty list
                    // yields null, which also clears chips from an earlier reply. Each chip click
                    // posts a ClickBotButton intent carrying that chip's title and payload.
                    val ixiButtons: List<ChipLogoButtonData>? = message
                        .buttons
                        ?.takeIf(List<MessageButton>::isNotEmpty)
                        ?.map { mb ->
                            ChipLogoButtonData(
                                HaloIcons.X24.HaloTemplateIcon,
                                mb.title,
                                mb.payload,
                                style = ChipLogoButtonStyle.Violet,
                                onClick = { title, payload ->
                                    postIntent(AiChatComponent.Intent.ClickBotButton(title, payload))
                                }
                            )
                        }
                    stopThinkingProcess()
                    updateState {
                        it.copy(
                            showIsNotAgentReceiveMessage = false,
                            buttons = ixiButtons,
                            messagesPaginationState = it.messagesPaginationState.copy(
                                messages = dropEmptyMessages(messagesAfterAnswer)
                            ),
                            isDropContextAvailable = shouldShowDropContextButton(
                                messagesAfterAnswer,
                                ixiAgentCode = ixiAgentId
                            ),
                            gradeMessagesButtonState = calculateGradeMessageButtonState(
                                messagesAfterAnswer
                            )
                        )
                    }
                }
            } catch (e: CancellationException) {
                // CancellationException is caught first because it is itself an Exception.
                // Rethrowing it lets cancellation propagate instead of being shown as a sending
                // error.
                throw e
            } catch (e: Exception) {
                Logger.e(e) { "AiChatComponent_sendMessage global catch" }
                // The retry state keeps the original text and payload, timestamped at the moment
                // of failure.
                val retryMessage = AiChatComponent.RetryMessageState(
                    text = userReplyMessagePayload.text,
                    payload = userReplyMessagePayload.payload,
                    date = now()
                )
                stopThinkingProcess()
                // The waiting indicator is hidden, and the drop-context and grade button states
                // are reset to null.
                updateState {
                    it.copy(
                        showIsNotAgentReceiveMessage = false,
                        retryMessageState = retryMessage,
                        isDropContextAvailable = null,
                        gradeMessagesButtonState = null,
                    )
                }
                // The snackbar's only action has an empty handler; resending relies on
                // retryMessageState, not on this message.
                postMessage(
                    SnackbarMessage(
                        content = getString(Res.string.sending_error),
                        type = AuraMessageType.Error,
                        action = AuraMessageVisualsActions(
                            listOf(getString(Res.string.ok) to {})
                        ),
                    )
                )
            }
        }
    }

    /**
     * The state is marked through withBotButtonClicked before sending. The button title becomes
     * the message text, with byButton set to true. If there is no dialog id, the state change
     * still happens but nothing is sent.
     */
    private fun clickBotButton(title: String, payload: String) {
        updateState { withBotButtonClicked(it) }
        sendMessage(
            userReplyMessagePayload = UserReplyMessagePayload(
                title,
                payload
            ),
            byButton = true
        )
    }
}
