/*
 * Drives an AI chat screen as an MVI component that changes one observable State through
 * updateState and shows one-off notices as snackbars through postMessage. Liking a message sends a
 * grade, confirms it with a snackbar, and then rewrites the message list and the button states
 * derived from it. History paging fetches the next page only while fewer messages are held than
 * the total, merges that page and advances the page cursor. The drop-context button is derived
 * from the last message, and the speech player is set or cleared from outside.
 */
package ru.x5.aura.support.features.aichat.presentation.components.aiChat

import talvonia.aichat.presentation.generated.resources.Res
import talvonia.aichat.presentation.generated.resources.ok
import talvonia.aichat.presentation.generated.resources.sending_error
import talvonia.aichat.presentation.generated.resources.thank_you_for_grade
import co.touchlab.kermit.Logger
import com.arkivanov.decompose.ComponentContext
import kotlinx.coroutines.launch
import org.jetbrains.compose.resources.getString
import ru.x5.aura.support.features.aichat.domain.model.Message
import ru.x5.aura.support.features.aichat.domain.model.MessageGradeDomainModel
import ru.x5.aura.support.features.aichat.domain.model.MessageType
import ru.x5.aura.support.features.aichat.presentation.components.tts.SpeechPlayer
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.AuraMessageType
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.AuraMessageVisualsActions
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.SnackbarMessage
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.DefaultScreenMviComponent

class DefaultAiChatComponent(
    componentContext: ComponentContext,
) : AiChatComponent,
    DefaultScreenMviComponent<AiChatComponent.Intent, AiChatComponent.State, AiChatComponent.Effect, AiChatComponent.Route>(
        componentContext,
        AiChatComponent.State()
    ) {

    /**
     * Compared with the last message's agentId when deciding on the drop-context button; while
     * null, only a message whose agentId is also null matches.
     */
    internal var ixiAgentId: String? = null

    companion object


    /**
     * Steps run in order in one coroutine, so if sendMessageGrade throws, neither the snackbar nor
     * the state update happens.
     */
    private fun onLikeMessageClicked(messageId: String) {
        analytics.clickOnLikeMessage()
        launch {
            gradeInteractor.sendMessageGrade(
                MessageGradeDomainModel.like(messageId = messageId)
            )
            postMessage(
                SnackbarMessage(
                    text = getString(Res.string.thank_you_for_grade),
                    messageType = AuraMessageType.Success,
                    actions = AuraMessageVisualsActions(
                        listOf(getString(Res.string.ok) to {})
                    )
                )
            )

            // messageId is used only for the grade request; here the last message in the list gets
            // grade 1, and the list must be non-empty because last() throws otherwise.
            val newMessages = state.value.messagesPaginationState.messages.let { messages ->
                val lastMessage = messages.last()
                val lastMessageAfterLike = lastMessage.copy(grade = 1)
                // Filtering by id collapses duplicates: [a, b, b] becomes [a, b with grade 1].
                messages.filter { it.id != lastMessage.id } + lastMessageAfterLike
            }

            updateState {
                // Only the stored list drops empty messages; both button states are computed from
                // the unfiltered newMessages.
                val newList = newMessages.dropEmptyMessages()
                it.copy(
                    messagesPaginationState = it.messagesPaginationState.copy(messages = newList),
                    dropContextButtonState = shouldShowDropContextButton(newMessages, ixiAgentId),
                    gradeMessageButtonState = calculateGradeMessageButtonState(newMessages)
                )
            }
        }
    }


    /**
     * Does nothing if dialogId, total or nextPage is null, or once the held count reaches the
     * total: 40 of 55 loads, 55 of 55 does not.
     */
    private fun loadMoreHistory() {
        val currentState = state.value
        val dialogId = currentState.dialogId ?: return
        val messageCount = currentState.messagesPaginationState.messages.size
        val totalCount = currentState.messagesPaginationState.total ?: return
        val nextPage = currentState.messagesPaginationState.nextPage ?: return
        if (messageCount < totalCount) {
            launch {
                try {
                    // Uses the state captured before launch, so a later state change does not
                    // alter which page is requested.
                    val msgList = getMessagesPage(
                        dialogId = dialogId,
                        page = currentState.messagesPaginationState.nextPage,
                        pageSize = currentState.messagesPaginationState.pageSize
                    )
                    val newMessages =
                        upsertMessagesPage(dialogId, msgList, isPageIn = true)
                    updateState {
                        it.copy(
                            messagesPaginationState = it.messagesPaginationState.copy(
                                messages = newMessages.dropEmptyMessages(),
                                nextPage = nextPage.plus(1),
                                total = msgList.total
                            ),
                        )
                    }
                } catch (e: Exception) {
                    // A failure leaves state untouched, so the next call requests the same page
                    // again.
                    Logger.e(
                        "AiChatComponent_loadMoreHistory global catch",
                        e
                    )
                    postMessage(
                        SnackbarMessage(
                            text = getString(Res.string.sending_error),
                            messageType = AuraMessageType.Error,
                            actions = AuraMessageVisualsActions(
                                listOf(getString(Res.string.ok) to {})
                            )
                        )
                    )
                }
            }
        }
    }

    // The button is offered only when the last message is an outgoing one from the Ixi agent.
    fun shouldShowDropContextButton(
        messages: List<Message>,
        ixiAgentCode: String?
    ): AiChatComponent.DropContextButtonState? {
        // Hidden while a retry is pending, that is, while both retryMessage and retryingMessageId
        // are set.
        if (state.value.retryMessage != null && state.value.retryingMessageId != null) return null
        if (messages.isEmpty()) return null
        val lastMessage = messages.last()
        return if (lastMessage.agentId == ixiAgentCode && lastMessage.type == MessageType.Outgoing) {
            // The callback captures the message that was last when this state was built and passes
            // it on with the button's argument.
            AiChatComponent.DropContextButtonState(lastMessage.dialogId) { dropContextClicked(lastMessage, it) }
        } else {
            null
        }
    }

    override fun openGradeDialog() {
        postIntent(AiChatComponent.Intent.OpenGradeDialog)
    }

    /**
     * Clearing stops the current player and resets speechMessage; a non-null player replaces the
     * old one without stopping it.
     */
    override fun setSpeechPlayer(player: SpeechPlayer?) {
        if (player == null) {
            speechPlayer?.stop()
            updateState { it.copy(speechMessage = null) }
        }
        speechPlayer = player
    }

    internal var speechPlayer: SpeechPlayer? = null

}
