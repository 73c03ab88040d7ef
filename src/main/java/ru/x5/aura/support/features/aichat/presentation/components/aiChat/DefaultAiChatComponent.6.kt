/*
 * Loads the AI chat screen's starting state when it opens, inside the screen's MVI component. It
 * picks the agent, gets or creates the dialog and refreshes its cached messages, then loads the
 * draft and preset texts. It writes the result into State with updateState in one of two ways. If
 * the last message is an outgoing one still waiting for its reply, it keeps the thinking indicator
 * on and hands off to a follow-up step. Otherwise it finishes loading and may send the initial
 * question. The lateinit fields commercialNetwork and ixiAgentId must be assigned before initLoad
 * runs. Any failure turns into a general error state and an error snackbar.
 */
package ru.x5.aura.support.features.aichat.presentation.components.aiChat

import talvonia.aichat.presentation.generated.resources.Res
import talvonia.aichat.presentation.generated.resources.loading_error
import talvonia.aichat.presentation.generated.resources.ok
import co.touchlab.kermit.Logger
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import org.jetbrains.compose.resources.getString
import ru.x5.aura.support.features.aichat.domain.model.AiAgent
import ru.x5.aura.support.features.aichat.domain.model.AiAgentTypes
import ru.x5.aura.support.features.aichat.domain.model.CommercialNetworkType
import ru.x5.aura.support.features.aichat.domain.model.MessageStatus
import ru.x5.aura.support.features.aichat.domain.model.MessageType
import ru.x5.aura.support.features.aichat.domain.model.UiMessageType
import ru.x5.aura.support.features.aichat.domain.model.UserReplyMessagePayload
import ru.x5.aura.support.features.aichat.presentation.components.common.now
import ru.x5.aura.support.features.aichat.presentation.mapper.toUiModel
import ru.x5.aura.support.features.aichat.presentation.model.WelcomeMessage
import ru.x5.dalnetra.aura.common.navigation.aichat.DialogDetailsParam
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.AuraMessageType
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.AuraMessageVisualsActions
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.SnackbarMessage
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.DefaultScreenMviComponent

/**
 * dialogParams chooses the agent by id when it carries one. initialQuestion is sent automatically
 * only when loading ends without a pending reply.
 */
class DefaultAiChatComponent(
    val dialogParams: DialogDetailsParam?,
    val initialQuestion: String?,
    initialState: AiChatComponent.State,
) : AiChatComponent,
    DefaultScreenMviComponent<AiChatComponent.Intent, AiChatComponent.State, AiChatComponent.Effect, AiChatComponent.Route>(
        initialState,
    ) {
    /**
     * Passed to shouldShowDropContextButton on both result paths. If it is still unassigned, the
     * access throws, the catch block handles it, and the screen shows the general error.
     */
    internal lateinit var ixiAgentId: String

    /**
     * Read first, by getAgents. If it is unassigned, loading fails before any state other than the
     * loading flag changes.
     */
    private lateinit var commercialNetwork: CommercialNetworkType
    /**
     * The source identification dialog is shown only when this flag is true and no agent probe
     * found a cached message.
     */
    private var isFirstOpen = false

    /**
     * Загружает чат при открытии экрана: агентов, текущего агента, диалог и его сообщения,
     * черновик и предустановленные подсказки, затем показывает результат или сообщение об ошибке.
     */
    private fun initLoad() {
        // Every suspending step below runs in order inside this single coroutine, and one
        // try/catch covers them all.
        launch {
            try {
                // Показать индикатор загрузки
                updateState {
                    copy(
                        isInitialLoading = true,
                    )
                }
                // Получить список агентов
                val agents = getAgents(commercialNetwork)
                // Starts true and is cleared by the per-agent probe below as soon as any probe
                // returns a non-empty page.
                var allAgentsAreEmpty = true
                observeGradeState()
                // Получить агента из параметров диалога, иначе текущего или агента-роутера
                val currentAgent = (
                    if (dialogParams?.agentId != null) {
                        agents.firstOrNull { it.id == dialogParams.agentId }
                    } else {
                        getCurrentAgent()
                            ?: agents.firstOrNull { it.code == AiAgentTypes.Router }
                    }
                    )?.toUiModel()
                // Получить диалог
                if (currentAgent == null) {
                    updateState { copy(isInitialLoading = false, agents = emptyList()) }
                    return@launch
                }
                // The dialog may come back null. From here on dialogId is nullable, and the calls
                // that take it receive null.
                val dialogModel = getOrCreateDialog(currentAgent.id)
                val dialogId = dialogModel?.id
                createDialogOpenedRecord(dialogId)

                updateState {
                    copy(
                        currentDialogId = dialogId,
                    )
                }
                // навигация
                if (dialogModel?.shouldGrade == true) {
                    route(AiChatComponent.Route.GradeAiChat)
                }

                // Makes one limit-1 page request for the dialog for each entry in agents. For
                // example, with three agents, any single non-empty answer sets allAgentsAreEmpty
                // to false.
                agents.forEach { agent ->
                    val hasCachedMessages = getMessagesPage(
                        dialogId = dialogId,
                        limit = 1,
                    ).items.isNotEmpty()
                    if (hasCachedMessages) {
                        allAgentsAreEmpty = false
                    }
                }
                setCurrentSource(AiAgent(currentAgent.id, currentAgent.code))
                // Получить сообщения
                val messagesDeferred = async {
                    getMessagesPage(dialogId = dialogId)
                }
                val page = messagesDeferred.await()
                // The cache is cleared before the fresh page is upserted, so stored messages match
                // the server page. With a null dialogId, or a null upsert result, the list is
                // empty.
                val messages = dialogId?.let {
                    clearMessagesCache(it)
                    upsertMessagesPage(it, page, false)
                        ?: emptyList()
                } ?: emptyList()

                setFirstRun(false)
                val loadedDraft = dialogId?.let { chatDraftsInteractor.getDraft(it) }
                val loadedPlaceholders = getUiPresetMessage(UiMessageType.EXAMPLE_QUERY, currentAgent.id)

                // Fast queries are offered only for an empty dialog. Only each preset's content is
                // kept.
                val fastQueryMessages = if (messages.isNotEmpty()) {
                    emptyList()
                } else {
                    getUiPresetMessage(UiMessageType.FAST_QUERY, currentAgent.id)
                        ?.map { FastQueryMessage(content = it.content) }
                        .orEmpty()
                }
                // Holds two entries, each null when its preset list is null. random() on an empty
                // preset list throws, which ends in the catch block.
                val welcomeMessage = if (messages.isEmpty()) {
                    listOf(
                        getUiPresetMessage(UiMessageType.FIRST_ENTRY, currentAgent.id)?.let { it ->
                            WelcomeMessage(
                                text = it.random().content,
                                createdAt = now(),
                            )
                        },
                        getUiPresetMessage(UiMessageType.FIRST_ENTRY_AGENT_CONNECTED, currentAgent.id)?.let { it ->
                            WelcomeMessage(
                                text = it.random().content,
                                createdAt = now(),
                            )
                        },
                    )
                } else {
                    null
                }
                val lastMessage = messages.lastOrNull()
                // Example: last message Outgoing with status RECEIVED gives true. A last Incoming
                // message, or no messages at all, gives false.
                val needFetchingResponse =
                    lastMessage?.type == MessageType.Outgoing && lastMessage.status == MessageStatus.RECEIVED
                // The last Incoming message, or null when there are none. It is handed to
                // initLoadFollowUp.
                val lastUserMessage =
                    if (messages.isEmpty()) null else messages.lastOrNull { it.type == MessageType.Incoming }

                Logger.w { "AiChatComponent_InitLoad_LastMessage Need FetchingResponse : $needFetchingResponse" }

                // Pending-reply path. Unlike the other branch, this update leaves
                // isInitialLoading, nextPage and total as they were.
                if (needFetchingResponse) {
                    runThinkingProcess(currentAgentId = currentAgent.id)
                    updateState {
                        // A random example query becomes the input placeholder. It is null when no
                        // presets were returned.
                        val chatInputPlaceholder = loadedPlaceholders?.random()?.content
                        copy(
                            agents = agents.toUiModel(),
                            currentAgent = currentAgent,
                            currentDialogId = dialogId,
                            showSourceForceIdentificationDialog = allAgentsAreEmpty && isFirstOpen,
                            welcomeMessages = welcomeMessage,
                            showThinkingProcess = true,
                            messagesPaginationState = messagesPaginationState.copy(
                                messages = dropEmptyMessages(messages),
                            ),
                            dropContextButtonState = shouldShowDropContextButton(messages, ixiAgentId),
                            gradeMessagesButtonState = calculateGradeMessageButtonState(messages),
                            chatInputPlaceholder = chatInputPlaceholder,
                            draftText = loadedDraft,
                            fastQueryMessages = fastQueryMessages,
                            agentSelectionVisible = false,
                        )
                    }
                    // Runs in its own coroutine so initLoad is not held up by the follow-up work.
                    launch {
                        initLoadFollowUp(lastUserMessage, messages)
                    }
                } else {
                    // Both are stopped before the finished state is shown, so no leftover thinking
                    // indicator or reply fetch stays active.
                    stopThinkingProcess()
                    stopFetchingAgentReply()
                    updateState {
                        val chatInputPlaceholder = loadedPlaceholders?.random()?.content
                        copy(
                            isInitialLoading = false,
                            agents = agents.toUiModel(),
                            currentAgent = currentAgent,
                            currentDialogId = dialogId,
                            showSourceForceIdentificationDialog = allAgentsAreEmpty && isFirstOpen,
                            welcomeMessages = welcomeMessage,
                            messagesPaginationState = messagesPaginationState.copy(
                                messages = dropEmptyMessages(messages),
                                nextPage = 2,
                                total = page.total,
                            ),
                            dropContextButtonState = shouldShowDropContextButton(messages, ixiAgentId),
                            gradeMessagesButtonState = calculateGradeMessageButtonState(messages),
                            chatInputPlaceholder = chatInputPlaceholder,
                            draftText = loadedDraft,
                            fastQueryMessages = fastQueryMessages,
                            agentSelectionVisible = false,
                        )
                    }
                    // Null or blank questions are skipped. The false argument is passed through to
                    // sendMessage unchanged.
                    if (!initialQuestion.isNullOrBlank()) {
                        sendMessage(UserReplyMessagePayload(initialQuestion, null), false)
                    }
                }
            } catch (e: Exception) {
                stopThinkingProcess()
                Logger.e(e) { "AiChatComponent_init load global catch" }
                // Loading is switched off so the error state replaces the spinner.
                updateState { copy(isInitialLoading = false, isGeneralError = true) }
                // The snackbar's single OK action has an empty callback.
                postMessage(
                    SnackbarMessage(
                        title = getString(Res.string.loading_error),
                        type = AuraMessageType.Error,
                        actions = AuraMessageVisualsActions(
                            listOf(
                                getString(Res.string.ok) to {
                                },
                            ),
                        ),
                    ),
                )
            }
        }
    }

    companion object
}
