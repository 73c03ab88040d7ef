/*
 * Retries sending a chat message in an MVI screen component. retrySend reads the current state,
 * marks the message as sending, starts the thinking process for the current agent and resends the
 * stored payload through sendUserMessage. It then swaps the response into the latest message list.
 * On failure it logs the error, clears the sending flags and posts an error snackbar. The private
 * State helpers build the copies used at each step, and the commercialNetwork and ixiAgentId
 * fields supply values for the resend.
 */
package ru.x5.aura.support.features.aichat.presentation.components.aiChat

import talvonia.aichat.presentation.generated.resources.Res
import talvonia.aichat.presentation.generated.resources.ok
import talvonia.aichat.presentation.generated.resources.sending_error
import co.touchlab.kermit.Logger
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import org.jetbrains.compose.resources.getString
import ru.x5.aura.support.features.aichat.domain.model.CommercialNetworkType
import ru.x5.aura.support.features.aichat.domain.model.Message
import ru.x5.aura.support.features.aichat.domain.model.UserReplyMessagePayload
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.AuraMessageType
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.AuraMessageVisualsActions
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.SnackbarMessage
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.DefaultScreenMviComponent

internal class DefaultAiChatComponent(
    private val externalState: MutableStateFlow<AiChatComponent.State>,
) : AiChatComponent, DefaultScreenMviComponent<AiChatComponent.Intent, AiChatComponent.State, AiChatComponent.Effect, AiChatComponent.Route>(
    AiChatComponent.State(),
    externalState
) {

    // Нужно для ретрая сообщений при ошибке
    private var commercialNetwork: CommercialNetworkType = CommercialNetworkType.Undefined
    /**
     * Read by markMessageSending, so it must be assigned before a retry; reading it while
     * unassigned throws.
     */
    private lateinit var ixiAgentId: String

    /**
     * Only clears limitedInputKeyboardType; every other field of the given state is kept.
     */
    fun clickBotButtonState(current: State): State {
        return current.copy(
            limitedInputKeyboardType = null
        )
    }

    internal companion object

    /**
     * Does nothing when the state has no dialogId or currentAgent, or when no message has the
     * given id.
     */
    private fun retrySend(messageId: String) {
        val currentState = state.value
        val dialogId = currentState.dialogId ?: return
        val currentAgent = currentState.currentAgent ?: return
        val currentMessages = currentState.messagesPaginationState.messages
        val currentMessage = currentMessages.firstOrNull { it.id == messageId } ?: return

        launch {
            runThinkingProcess(currentAgent.id)
            try {
                updateState { it.markMessageSending(currentMessages, messageId) }
                // With no stored payload for this id, it resends the message content as the query
                // with a null payload.
                val originalPayload =
                    currentState.sentPayloadByMessageId[messageId] ?: UserReplyMessagePayload(
                        query = currentMessage.content,
                        payload = null
                    )
                val messageType = currentState.sentPayloadByMessageId[messageId]
                // True only when a stored entry exists and its payload is non-null, so the content
                // fallback is always sent with isFlow false.
                val isFlow = messageType?.payload != null
                val response =
                    sendUserMessage(dialogId, isFlow, originalPayload, commercialNetwork)
                // Built from the latest list at update time; the message with the retried id is
                // replaced by the response.
                stopThinkingProcess()
                // Reads the latest state instead of the captured one, so messages that arrived
                // during the network call are kept. If the id is no longer in the list, the
                // response is not added.
                updateState { latest ->
                    val updatedMessages =
                        latest.messagesPaginationState.messages
                            .map { m -> if (m.id == messageId) response else m }
                    latest.replaceMessages(updatedMessages)
                }
            } catch (e: Exception) {
                Logger.e(e) { "AiChatComponent_retrySend global catch" }
                stopThinkingProcess()
                // Unlike replaceMessages, this leaves the message list and
                // currentUserMessageIdWithDelay untouched, so the failed message stays in place.
                updateState { it.clearSendingState() }
                postMessage(
                    SnackbarMessage(
                        message = getString(Res.string.sending_error),
                        type = AuraMessageType.Error,
                        visualsActions = AuraMessageVisualsActions(
                            actions = listOf(
                                getString(Res.string.ok) to {}
                            )
                        )
                    )
                )
            }
        }
    }

    /**
     * The grade and drop-context button states are computed from the list captured before the
     * retry.
     */
    private fun State.markMessageSending(currentMessages: List<Message>, messageId: String) =
        copy(
            isSending = true,
            sendingMessageId = messageId,
            gradeMessagesButtonState = calculateGradeMessageButtonState(currentMessages),
            shouldShowDropContextButton = shouldShowDropContextButton(currentMessages, ixiAgentId),
        )

    /**
     * Resets every sending marker and filters the new list through dropEmptyMessages before
     * storing it.
     */
    private fun State.replaceMessages(updatedMessages: List<Message>) =
        copy(
            isSending = false,
            currentUserMessageId = null,
            sendingMessageId = null,
            messagesPaginationState = messagesPaginationState.copy(
                messages = updatedMessages.dropEmptyMessages()
            ),
            currentUserMessageIdWithDelay = null,
        )

    private fun State.clearSendingState() =
        copy(
            isSending = false,
            currentUserMessageId = null,
            sendingMessageId = null,
        )
}
