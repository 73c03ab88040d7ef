/*
 * Drives the AI chat screen as an MVI component: it turns intents into state updates, routes and
 * snackbars, and runs the coroutines behind them. The first resume triggers initLoad, which picks
 * the agent, gets or creates a dialog, loads its first page of messages from cache or network, and
 * then either shows the chat or starts waiting for a pending agent reply. Sending a message posts
 * it, rotates "thinking" preset texts and polls the agent every few seconds until a reply arrives;
 * the reply then rebuilds the message list and the grade and drop-context buttons. Voice
 * recording, transcription retries and text-to-speech analytics run beside this. They share state
 * through mutable fields (fetchJob, thinkingProcessRunner, speechSession, filePath,
 * voiceTranscribingAttempts) that each flow resets when it finishes.
 */
package ru.x5.aura.support.features.aichat.presentation.components.aiChat

import com.arkivanov.decompose.ComponentContext
import kotlinx.coroutines.Job
import kotlinx.coroutines.CancellationException
import ru.x5.aura.support.features.aichat.domain.model.CommercialNetworkType
import ru.x5.aura.support.features.aichat.presentation.components.tts.SpeechPlayer
import ru.x5.aura.support.features.aichat.presentation.utils.PollingRunner
import ru.x5.dalnetra.aura.common.navigation.aichat.DialogDetailsParam
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.DefaultScreenMviComponent
import co.touchlab.kermit.Logger
import com.arkivanov.essenty.lifecycle.Lifecycle
import com.arkivanov.essenty.lifecycle.doOnPause
import com.arkivanov.essenty.lifecycle.doOnResume
import com.arkivanov.essenty.lifecycle.subscribe
import kotlinx.coroutines.launch
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf
import ru.x5.aura.support.features.aichat.domain.model.AiAgentTypes
import ru.x5.aura.support.features.aichat.domain.model.SectionName
import ru.x5.aura.support.features.aichat.domain.model.SystemName
import ru.x5.aura.support.features.aichat.domain.model.VoiceRecordingState
import ru.x5.aura.support.features.aichat.domain.usecase.AiChatFeatureToggleUseCase
import ru.x5.aura.support.features.aichat.domain.usecase.GetAgentIdByTypeUseCase
import ru.x5.aura.support.features.aichat.domain.usecase.GetCurrentCommercialNetworkUseCase
import ru.x5.aura.support.features.aichat.domain.usecase.GetFeatureToggleUseCase
import ru.x5.aura.support.features.aichat.domain.usecase.GetFirstRunUseCase
import ru.x5.aura.support.features.aichat.presentation.components.aiChat.AiChatComponent.Effect
import ru.x5.aura.support.features.aichat.presentation.components.aiChat.AiChatComponent.Intent
import ru.x5.aura.support.features.aichat.presentation.components.aiChat.AiChatComponent.Route
import ru.x5.aura.support.features.aichat.presentation.components.aiChat.AiChatComponent.State
import ru.x5.dalnetra.aura.common.analytics.decompose.setupLifecycleAnalyticEvents
import ru.x5.dalnetra.aura.common.telemetry.trace.observeScreenLifecycle
import ru.x5.aura.support.features.aichat.domain.GradeInteractor
import ru.x5.aura.support.features.aichat.domain.interactor.SendVoiceMessageUseCase
import ru.x5.aura.support.features.aichat.domain.usecase.ChatDraftsInteractor
import ru.x5.aura.support.features.aichat.domain.usecase.ClearMessagesCacheUseCase
import ru.x5.aura.support.features.aichat.domain.usecase.CreateDialogUseCase
import ru.x5.aura.support.features.aichat.domain.usecase.DialogSessionHandlingInteractor
import ru.x5.aura.support.features.aichat.domain.usecase.DownloadPdfUseCase
import ru.x5.aura.support.features.aichat.domain.usecase.DropContextUseCase
import ru.x5.aura.support.features.aichat.domain.usecase.GetAgentReplyUseCase
import ru.x5.aura.support.features.aichat.domain.usecase.GetAgentsUseCase
import ru.x5.aura.support.features.aichat.domain.usecase.GetCurrentAgentUseCase
import ru.x5.aura.support.features.aichat.domain.usecase.GetDialogUseCase
import ru.x5.aura.support.features.aichat.domain.usecase.GetMessagesPageUseCase
import ru.x5.aura.support.features.aichat.domain.usecase.GetOrCreateActiveDialogUseCase
import ru.x5.aura.support.features.aichat.domain.usecase.GetUiPresetMessageUseCase
import ru.x5.aura.support.features.aichat.domain.usecase.ResolvePdfTargetPageUseCase
import ru.x5.aura.support.features.aichat.domain.usecase.SendUserMessageUseCase
import ru.x5.aura.support.features.aichat.domain.usecase.SetCurrentAgentUseCase
import ru.x5.aura.support.features.aichat.domain.usecase.SetFirstRunUseCase
import ru.x5.aura.support.features.aichat.domain.usecase.UpsertMessagesPageUseCase
import ru.x5.aura.support.features.aichat.domain.usecase.VoiceMessageInteractor
import ru.x5.aura.support.features.aichat.presentation.components.metrics.AiChatCommonMetrics
import ru.x5.aura.support.features.aichat.presentation.components.metrics.AiChatScreens
import ru.x5.dalnetra.aura.common.deeplink.DeeplinkNavigation
import ru.x5.dalnetra.aura.common.telemetry.trace.ScreenLifecycleTelemetryTraceRecorder
import talvonia.aichat.presentation.generated.resources.Res
import talvonia.aichat.presentation.generated.resources.loading_error
import talvonia.aichat.presentation.generated.resources.ok
import kotlinx.coroutines.async
import org.jetbrains.compose.resources.getString
import ru.x5.aura.support.features.aichat.domain.model.AiAgent
import ru.x5.aura.support.features.aichat.domain.model.MessageStatus
import ru.x5.aura.support.features.aichat.domain.model.MessageType
import ru.x5.aura.support.features.aichat.domain.model.UiMessageType
import ru.x5.aura.support.features.aichat.domain.model.UserReplyMessagePayload
import ru.x5.aura.support.features.aichat.presentation.components.common.now
import ru.x5.aura.support.features.aichat.presentation.mapper.toUiModel
import ru.x5.aura.support.features.aichat.presentation.model.WelcomeMessage
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.AuraMessageType
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.AuraMessageVisualsActions
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.SnackbarMessage
import ru.x5.dalnetra.aura.common.deeplink.DeeplinkRequest
import kotlin.time.TimeSource
import ru.x5.aura.support.features.aichat.presentation.components.tts.SpeechError
import ru.x5.aura.support.features.aichat.presentation.components.tts.SpeechStatus
import kotlin.time.Clock
import kotlin.time.ExperimentalTime
import ru.x5.aura.support.features.aichat.domain.model.LastOpenedDialogInfoModel
import talvonia.aichat.presentation.generated.resources.sending_error
import ru.x5.aura.support.features.aichat.domain.model.MessageButton
import ru.x5.aura.support.features.aichat.presentation.model.ChipLogoButtonData
import ru.x5.aura.support.features.aichat.presentation.ui.ChipLogoButtonStyle
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.HaloTemplateIcon
import kotlinx.coroutines.flow.MutableStateFlow
import ru.x5.aura.support.features.aichat.domain.model.Message
import talvonia.aichat.presentation.generated.resources.context_dropped
import talvonia.aichat.presentation.generated.resources.thank_you_for_grade
import ru.x5.aura.support.features.aichat.domain.model.MessageGradeDomainModel
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.onEach
import ru.x5.aura.support.features.aichat.domain.model.Dialog
import ru.x5.dalnetra.aura.common.navigation.aichat.MessageGradeParams
import talvonia.aichat.presentation.generated.resources.load_pdf_file_error_description
import talvonia.aichat.presentation.generated.resources.load_pdf_file_error_title
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import ru.x5.aura.support.features.aichat.domain.model.VoiceRecordingError
import talvonia.aichat.presentation.generated.resources.transcribing_error
import talvonia.aichat.presentation.generated.resources.try_again
import kotlin.time.TimeMark


/**
 * dialogParams, when given, fixes the agent and the existing dialog to open. initialQuestion is
 * sent automatically once loading finishes, but only if it is non-blank and no agent reply is
 * pending. The state starts from the State() defaults, with no dialog, no agents and no messages.
 */
class DefaultAiChatComponent(
    private val dialogParams: DialogDetailsParam?,
    private val initialQuestion: String?,
    componentContext: ComponentContext,
    onRoute: (AiChatComponent.Route) -> Unit,
) : DefaultScreenMviComponent<AiChatComponent.Intent, AiChatComponent.State, AiChatComponent.Effect, AiChatComponent.Route>(
    componentContext = componentContext,
    initialState = AiChatComponent.State(),
    onRoute = onRoute,
),
    AiChatComponent {

    companion object {

        /**
         * Pause in milliseconds between two status requests in agentReplyFlow.
         */
        const val FETCH_AGENT_REPLY_DELAY = 3000L
        const val MAX_RECORDING_DURATION_SECONDS = 60

        const val MIN_MESSAGE_LENGTH = 1

        /**
         * Rating written onto the last message after a like. calculateGradeMessageButtonState
         * reads 1 as liked and 0 as disliked.
         */
        const val LIKE_VALUE = 1

        /**
         * Upper bound that clamps the listened percentage, so a progress above 1f still reports
         * 100.
         */
        const val PERCENT_SCALE = 100

        /**
         * A speech counts as completed from this share onward even if the player never reached
         * COMPLETED. A progress of 0.93f gives 93, which passes; 0.89f gives 89, which does not.
         */
        const val COMPLETED_THRESHOLD_PERCENT = 90

        private fun toggleFastQueryExpanded(state : AiChatComponent.State): AiChatComponent.State {
            return state.copy(
                isFastQueryExpanded = !state.isFastQueryExpanded
            )
        }

        private fun markMessageReadAloud(
            intent: AiChatComponent.Intent,
            state: AiChatComponent.State,
        ): AiChatComponent.State {
            return state.copy(
                ttsReadingMessageId = (intent as AiChatComponent.Intent.ReadMessageAloud).messageId,
            )
        }

    }

    /**
     * Every dependency is resolved lazily through Koin's inject, so each one is fetched from the
     * container on its first use rather than at construction.
     */
    private val createDialogUseCase by inject<CreateDialogUseCase>()
    private val getDialogUseCase by inject<GetDialogUseCase>()
    private val getOrCreateDialogUseCase by inject<GetOrCreateActiveDialogUseCase>()
    private val downloadPdfUseCase by inject<DownloadPdfUseCase>()
    /**
     * Used both for the first page in initLoad and for older pages in loadMoreHistory. The same
     * call with pageSize 1 also serves as a cheap check for whether any cached message exists.
     */
    internal val getMessagesPage by inject<GetMessagesPageUseCase>()
    private val isFirstRunUseCase by inject<GetFirstRunUseCase>()
    private val setFirstRun by inject<SetFirstRunUseCase>()
    private val sendUserMessage by inject<SendUserMessageUseCase>()
    private val getAgentIdByType by inject<GetAgentIdByTypeUseCase>()
    /**
     * Stores the agent chosen during initLoad as the current one, so getCurrentAgent returns it on
     * a later load without dialog parameters.
     */
    private val setCurrentSource by inject<SetCurrentAgentUseCase>()
    private val getCurrentAgent by inject<GetCurrentAgentUseCase>()
    private val clearMessagesCache by inject<ClearMessagesCacheUseCase>()
    private val upsertMessagesPage by inject<UpsertMessagesPageUseCase>()
    private val getAgentReply by inject<GetAgentReplyUseCase>()
    private val getCommercialNetwork by inject<GetCurrentCommercialNetworkUseCase>()
    private val getUiPresetMessage by inject<GetUiPresetMessageUseCase>()
    private val dropContext by inject<DropContextUseCase>()
    private val screenTelemetry by inject<ScreenLifecycleTelemetryTraceRecorder>()
    private val dialogSessionHandler by inject<DialogSessionHandlingInteractor>()
    private val chatDraftsInteractor by inject<ChatDraftsInteractor>()
    private val getAgents by inject<GetAgentsUseCase>()
    private val recordVoiceMessageUseCase by inject<VoiceMessageInteractor>()
    private val featureToggleUseCase by inject<GetFeatureToggleUseCase>()
    private val aiChatFeatureToggleUseCase by inject<AiChatFeatureToggleUseCase>()
    private val resolvePdfTargetPage by inject<ResolvePdfTargetPageUseCase>()
    private val voiceRecordingInteractor by inject<SendVoiceMessageUseCase>()
    private val deeplinkNavigation by inject<DeeplinkNavigation>()
    /**
     * Supplied from outside through setSpeechPlayer and dropped on pause and destroy. While it is
     * null, the play, pause and resume intents do nothing, and finish analytics report 0%
     * progress.
     */
    internal var speechPlayer: SpeechPlayer? = null

    /**
     * Filled asynchronously in init, and stays null if the use case fails, because getOrNull is
     * used. It is passed on to getAgents and sendUserMessage.
     */
    private var commercialNetwork: CommercialNetworkType? = null
    /**
     * Compared with a message's agentId in shouldShowDropContextButton. While it is still null,
     * only a message whose agentId is null could match.
     */
    internal var ixiAgentId: String? = null
    private val gradeInteractor by inject<GradeInteractor>()
    /**
     * The metrics object is created with the ChatMain screen as its parameter, so every event
     * below is attributed to that screen.
     */
    private val analytics by inject<AiChatCommonMetrics> { parametersOf(AiChatScreens.ChatMain) }

    /**
     * Holds the one running reply-polling job. startFetchingAgentReply cancels it before it starts
     * a new one.
     */
    private var fetchJob: Job? = null
    /**
     * Non-null only between startSpeechSession and the next finish or failure report. Clearing it
     * is what stops one playback from being reported twice.
     */
    private var speechSession: SpeechSession? = null
    /**
     * Path of the last stopped recording. It is kept across transcription retries so the recorder
     * is stopped only once; resetVoiceAttempts sets it to "", which isNullOrEmpty treats the same
     * as null.
     */
    private var filePath: String? = null
    /**
     * Counts automatic transcription retries. Failures with a count of 0, 1 or 2 schedule another
     * try, so one recording is sent at most four times before the error snackbar appears.
     */
    private var voiceTranscribingAttempts = 0
    /**
     * Runner that cycles the "thinking" preset texts while an answer is awaited. It is replaced on
     * each runThinkingProcess and stopped by stopThinkingProcess.
     */
    private var thinkingProcessRunner: PollingRunner? = null
    /**
     * Coroutine that starts a recording and stops it after 60 s. A new recording cancels the
     * previous one, so a stale timer cannot stop a later recording.
     */
    private var autoStopJob: Job? = null
    /**
     * One-shot switch read by getOrCreateDialog. When it is true and no dialogId was passed, the
     * next load reuses the active dialog instead of creating a new one, and the flag is cleared.
     */
    internal var launchDialogIgnoringParams = false

    /**
     * Result of the first-run use case. Together with the absence of cached messages, it forces
     * the source picker open via showSourceForce.
     */
    private var isFirstOpen = false

    init {
        // Records screen lifecycle telemetry for this component's class.
        observeScreenLifecycle(
            screenTelemetry,
            componentContext,
            this::class,
        )

        Logger.w("AiChatComponent_Chat loading begins..")

        // Sends the lifecycle analytics events through the ChatMain metrics object.
        setupLifecycleAnalyticEvents(analytics)

        // Agents are requested again on every resume.
        doOnResume {
            // Failures are swallowed. On the first resume commercialNetwork may still be null,
            // because it is filled in by a separate coroutine launched below.
            launch { runCatching { getAgents(commercialNetwork) } }
        }
        // The chat loads when the screen opens (its first resume).
        lifecycle.subscribe(DoOnResumeCallback(isOneTime = true, lifecycle, this))
        // The speech session is reported before the player stops, so the progress read from the
        // player reflects the moment of pausing. Dropping the reference means a new player must be
        // set through setSpeechPlayer after resuming.
        doOnPause {
            reportSpeechFinished()
            speechPlayer?.stop()
            speechPlayer = null
        }


        // When the lifecycle is already destroyed, the same cleanup runs at once instead of being
        // registered as an onDestroy callback.
        if (lifecycle.state == Lifecycle.State.DESTROYED) {
            reportSpeechFinished()
            speechPlayer?.stop()
            speechPlayer = null
        } else {
            lifecycle.subscribe(
                onDestroy = {
                    reportSpeechFinished()
                    speechPlayer?.stop()
                    speechPlayer = null
                }
            )
        }

        // The three lookups run one after another in a single coroutine. Their results are read
        // later by initLoad, getAgents on resume, sendMessage and the drop-context check.
        launch {
            commercialNetwork = getCommercialNetwork().getOrNull()
            isFirstOpen = isFirstRunUseCase()
            ixiAgentId = getAgentIdByType(AiAgentTypes.Ixi, commercialNetwork)

        }

        // The voice-message toggle is read once, and every later recording state reuses that
        // value. If either the toggle call or the collection throws, the error is logged and
        // voiceRecordStateUi stays as it was, possibly null.
        launch {
            try {
                val voiceRecordIsEnabled =
                    featureToggleUseCase(
                        sectionName = SectionName.VOICE_MESSAGE,
                        systemName = SystemName.BZ_AI
                    )
                Logger.e("VOICE REC STATE UI 1: $voiceRecordIsEnabled")
                recordVoiceMessageUseCase.recordingState.collect { recordingState ->

                    Logger.e("VOICE REC STATE UI 2: $voiceRecordIsEnabled")
                    if (recordingState == VoiceRecordingState.IDLE)
                        Logger.e("VOICE REC STATE UI 2.1 ${voiceRecordIsEnabled}")
                    val isFeatureEnabled = voiceRecordIsEnabled
                    Logger.e("VOICE REC STATE UI 2.2 ${isFeatureEnabled}")
                    // The first emission creates the voice state; later ones keep the amplitude and
                    // the transcription.
                    updateState {
                        it.copy(
                            voiceRecordStateUi = it.voiceRecordStateUi?.copy(
                                featureEnabled = isFeatureEnabled,
                                voiceRecordingState = recordingState,
                            ) ?: AiChatComponent.VoiceRecordingStateUI(isFeatureEnabled, recordingState)
                        )
                    }
                }
            } catch (t: Throwable) {
                t.printStackTrace()
                Logger.e("Сломались ФФ $t")
            }
        }

        // Amplitude values that arrive before the first recording state are dropped, because
        // copying a null voiceRecordStateUi leaves it null.
        launch {
            // Amplitude comes already throttled and is shown as is.
            recordVoiceMessageUseCase.throttledAmplitudeFlow.collect { amplitude ->
                updateState { it.copy(voiceRecordStateUi = it.voiceRecordStateUi?.copy(voiceRecordingAmplitude = amplitude)) }
            }
        }

        launch {
            // Any failure is swallowed, leaving ttsSpeakEnabled at its State() default.
            runCatching {
                val toggleEnabled = aiChatFeatureToggleUseCase.invoke()
                updateState { it.copy(ttsSpeakEnabled = toggleEnabled) }
            }
        }
    }

    /**
     * Загружает чат при открытии экрана: агентов, текущего агента, диалог и его сообщения,
     * черновик и предустановленные подсказки, затем показывает результат или сообщение об ошибке.
     */
    internal fun initLoad() {
        // The whole load runs in one coroutine. Any exception other than cancellation ends in the
        // catch at the bottom, which sets isError and shows the loading-error snackbar.
        launch {
            try {
                // Показать индикатор загрузки
                updateState {
                    it.copy(
                        isLoading = true,
                    )
                }
                // Получить список агентов
                val agents = getAgents(commercialNetwork)
                // Stays true unless the cached-message check below finds at least one message. It
                // feeds showSourceForce.
                var allAgentsAreEmpty = true
                // Starts a grade collector on every initLoad call, including reloads.
                observeGradeState()
                // Получить агента из параметров диалога, иначе текущего или агента-роутера
                val currentAgent = (
                    if (dialogParams?.agentId != null) {
                        // An agentId passed in the parameters that is missing from the loaded list
                        // yields null, which ends the load below with an empty agent list.
                        agents.firstOrNull { it.id == dialogParams.agentId }
                    } else {
                        getCurrentAgent()
                            ?: agents.firstOrNull { it.code == AiAgentTypes.Router }
                    }
                    )?.toUiModel()
                // Получить диалог
                if (currentAgent == null) {
                    // With no agent there is no dialog to open. Loading stops without an error
                    // flag and the agent list is cleared.
                    updateState { it.copy(isLoading = false, agents = emptyList()) }
                    return@launch
                }
                // Which of the three dialog use cases runs is decided in getOrCreateDialog. A null
                // result leaves dialogId null, and every step below that needs it falls back to
                // empty values.
                val dialogModel = getOrCreateDialog(currentAgent.id)
                val dialogId = dialogModel?.id
                // Stores this dialog and the current time as the last opened dialog.
                dialogId?.let { createDialogOpenedRecord(it) }

                // dialogId is published early, so draft intents and sendMessage, which read it
                // from state, can work before the rest of the load completes.
                updateState {
                    it.copy(
                        dialogId = dialogId,
                    )
                }
                // навигация
                if (dialogModel?.shouldGrade == true) {
                    // The grade screen is opened before the messages load, and the load then
                    // carries on in the background.
                    route(AiChatComponent.Route.GradeAiChat)
                }

                agents.forEach { agent ->
                    val hasCachedMessages = getMessagesPage(
                        dialogId = dialogId,
                        page = 1,
                        pageSize = 1,
                    )?.items.orEmpty().isNotEmpty()
                    if (hasCachedMessages) {
                        allAgentsAreEmpty = false
                    }
                }
                // Saves the chosen agent, so a later load without parameters picks it again
                // through getCurrentAgent.
                setCurrentSource(AiAgent(currentAgent.id, currentAgent.code))
                // Получить сообщения
                val messagesDeferred = async {
                    getMessagesPage(dialogId = dialogId, page = 1)
                }
                val page = messagesDeferred.await()
                // The cache for this dialog is cleared, and page 1 is written back with
                // appendToStart false, so the list starts from the fresh page. Without a dialogId
                // or a loaded page, the list is empty.
                val messages = dialogId?.let {
                    clearMessagesCache(it)
                    page?.let { loadedPage -> upsertMessagesPage(it, loadedPage, false) }
                        ?: emptyList()
                } ?: emptyList()

                // From here on, isFirstRunUseCase reports false on later openings.
                setFirstRun(false)
                val loadedDraft = dialogId?.let { chatDraftsInteractor.getDraft(it) }
                // One of these example queries is chosen at random as the input placeholder in the
                // state update below, or null if there are none.
                val loadedPlaceholders = getUiPresetMessage(UiMessageType.EXAMPLE_QUERY, currentAgent.id)

                // Fast queries appear only in a dialog without messages. sendMessage clears them
                // after the first send.
                val fastQueryMessages = if (messages.isNotEmpty()) {
                    emptyList()
                } else {
                    getUiPresetMessage(UiMessageType.FAST_QUERY, currentAgent.id)
                        ?.map { FastQueryMessage(content = it.content) }
                        .orEmpty()
                }
                // Holds up to two greetings, and an entry is null when its preset is missing. An
                // empty preset list makes random() throw, which lands in the catch below.
                val welcomeMessage = if (messages.isEmpty()) {
                    listOf(
                        getUiPresetMessage(UiMessageType.FIRST_ENTRY, currentAgent.id)?.let { it ->
                            WelcomeMessage(
                                text = it.random().content,
                                time = now(),
                            )
                        },
                        getUiPresetMessage(UiMessageType.FIRST_ENTRY_AGENT_CONNECTED, currentAgent.id)?.let { it ->
                            WelcomeMessage(
                                text = it.random().content,
                                time = now(),
                            )
                        },
                    )
                } else {
                    null
                }
                val lastMessage = messages.lastOrNull()
                // An Outgoing message with status RECEIVED is an agent reply still being produced.
                // For example, a list ending in an Outgoing RECEIVED message resumes polling
                // instead of showing the chat as idle. dropEmptyMessages hides such entries from
                // the list.
                val needFetchingResponse =
                    lastMessage?.type == MessageType.Outgoing && lastMessage.status == MessageStatus.RECEIVED
                // Last Incoming message, handed to initLoadSnackbar in the pending branch.
                val lastUserMessage =
                    if (messages.isEmpty()) null else messages.lastOrNull { it.type == MessageType.Incoming }

                Logger.w { "AiChatComponent_InitLoad_LastMessage Need FetchingResponse : $needFetchingResponse" }

                if (needFetchingResponse) {
                    // Pending branch. The thinking texts start, isLoading is not cleared, and
                    // nextPage and total are left unset, so loadMoreHistory does nothing here.
                    runThinkingProcess(currentAgentId = currentAgent.id)
                    updateState {
                        val chatInputPlaceholder = loadedPlaceholders?.random()?.content
                        it.copy(
                            agents = agents.toUiModel(),
                            currentAgent = currentAgent,
                            dialogId = dialogId,
                            showSourceForce = allAgentsAreEmpty && isFirstOpen,
                            welcomeMessage = welcomeMessage,
                            messagesPaginationState = it.messagesPaginationState.copy(
                                messages = messages.dropEmptyMessages(),
                            ),
                            showDropContextButtonState = shouldShowDropContextButton(messages, ixiAgentId),
                            gradeMessagesButtonState = calculateGradeMessageButtonState(messages),
                            chatInputPlaceholder = chatInputPlaceholder,
                            draftText = loadedDraft,
                            fastQueryMessages = fastQueryMessages,
                        )
                    }
                    launch {
                        // Launched separately, so the state above is published before the snackbar
                        // logic runs.
                        initLoadSnackbar(lastUserMessage, messages)
                    }
                } else {
                    // Idle branch. Any thinking runner or poll left from an earlier load is
                    // stopped before the chat is shown.
                    stopThinkingProcess()
                    stopFetchingAgentReply()
                    updateState {
                        val chatInputPlaceholder = loadedPlaceholders?.random()?.content
                        // page 1 is already shown, so nextPage becomes 2. total comes from the
                        // loaded page and is what later lets loadMoreHistory run.
                        it.copy(
                            isLoading = false,
                            agents = agents.toUiModel(),
                            currentAgent = currentAgent,
                            dialogId = dialogId,
                            showSourceForce = allAgentsAreEmpty && isFirstOpen,
                            welcomeMessage = welcomeMessage,
                            messagesPaginationState = it.messagesPaginationState.copy(
                                messages = messages.dropEmptyMessages(),
                                nextPage = 2,
                                total = page?.total,
                            ),
                            showDropContextButtonState = shouldShowDropContextButton(messages, ixiAgentId),
                            gradeMessagesButtonState = calculateGradeMessageButtonState(messages),
                            chatInputPlaceholder = chatInputPlaceholder,
                            draftText = loadedDraft,
                            fastQueryMessages = fastQueryMessages,
                        )
                    }
                    if (!initialQuestion.isNullOrBlank()) {
                        // Sent only in the idle branch, after the state holds dialogId, because
                        // sendMessage returns at once without one. The question is sent as typed
                        // text rather than as a button click.
                        sendMessage(UserReplyMessagePayload(initialQuestion, null), false)
                    }
                }
            } catch (e: Exception) {
                // Cancellation is rethrown, so a cancelled load is not shown as a loading error.
                if (e is CancellationException) throw e
                stopThinkingProcess()
                Logger.e(e) { "AiChatComponent_init load global catch" }
                updateState { it.copy(isLoading = false, isError = true) }
                // The snackbar's OK action has an empty body.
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

    /**
     * Each intent either updates the state directly, routes, or calls a helper that launches its
     * own coroutine. None of them blocks the caller.
     */
    override fun handleIntent(intent: AiChatComponent.Intent) {
        when (intent) {
            AiChatComponent.Intent.Init -> initLoad()

            // Closes the forced source picker after the user has chosen a source there.
            AiChatComponent.Intent.SourceSelectedFromForce ->
                updateState { it.copy(showSourceForce = false) }
            AiChatComponent.Intent.LoadMoreHistory -> loadMoreHistory()

            is AiChatComponent.Intent.SendMessage -> sendMessage(
                UserReplyMessagePayload(text = intent.text, payload = intent.payload),
                byButton = false,
            )
            is AiChatComponent.Intent.RetrySend -> retrySend(intent.messageId)
            is AiChatComponent.Intent.ClickBotButton -> clickBotButton(intent.title, intent.payload)

            AiChatComponent.Intent.OnBackClicked -> {
                // Analytics are sent before routing in this branch and the next one.
                analytics.clickOnExitFeature()
                route(AiChatComponent.Route.ExitFeature)
            }
            AiChatComponent.Intent.OnDialogsHistoryClicked -> {
                analytics.clickOnDialogsHistory()
                route(AiChatComponent.Route.OpenDialogsHistory)
            }
            AiChatComponent.Intent.OpenGradeDialog -> route(AiChatComponent.Route.GradeAiChat)
            is AiChatComponent.Intent.OpenLink -> {
                // resolveOpenLinkRoute chooses among three actions. A PDF opened from a link has
                // no target page, and the web view receives the original URL.
                val action = resolveOpenLinkRoute(intent.url, intent.parsedEntities)
                when (action) {
                    is OpenLinkAction.Deeplink -> deeplinkNavigation.navigateToDeeplink(
                        DeeplinkRequest(action.deeplink),
                    )
                    is OpenLinkAction.Pdf -> downloadPdfAndOpen(action.url, action.fileName, null)
                    is OpenLinkAction.WebView -> route(AiChatComponent.Route.OpenLink(intent.url))
                }
            }
            // Reports the click only. The source change itself is not handled here.
            AiChatComponent.Intent.ChangeSourceClick -> analytics.clickChangeChatBotSource()
            is AiChatComponent.Intent.InputFieldFocusChanged -> analytics.chatInputFieldFocusChanged(intent.hasFocus)
            is AiChatComponent.Intent.ShowFullText -> updateState {
                it.copy(fullTextMessage = intent.fullTextMessage)
            }
            is AiChatComponent.Intent.HideFullText -> updateState {
                it.copy(fullTextMessage = null)
            }
            // This toggle and the next one only switch between fullscreen and standard input in
            // the state.
            AiChatComponent.Intent.OnFullScreenInputClicked -> updateState {
                it.copy(isFullscreenInput = true)
            }
            AiChatComponent.Intent.OnStandardInputClicked -> updateState {
                it.copy(isFullscreenInput = false)
            }
            is AiChatComponent.Intent.OpenPdf -> {
                // A PDF opened by this intent keeps its requested page, which resolvePdfTargetPage
                // adjusts before routing.
                downloadPdfAndOpen(intent.url, intent.fileName, intent.targetPage)
            }

            AiChatComponent.Intent.OnStartRecording -> handleStartRecording()
            AiChatComponent.Intent.OnStopRecording -> handleStopRecording()
            AiChatComponent.Intent.OnCancelRecording -> handleCancelRecording()
            // Clears the transcribed text once the view has used it. Without a voice state nothing
            // changes.
            AiChatComponent.Intent.ClearVoiceTranscriptionText -> updateState {
                it.copy(voiceRecordStateUi = it.voiceRecordStateUi?.copy(voiceTranscriptionText = null))
            }
            is AiChatComponent.Intent.SaveDraft -> launch {
                val dialogId = state.value.dialogId ?: return@launch
                chatDraftsInteractor.saveDraft(dialogId, intent.text)
            }
            AiChatComponent.Intent.DeleteDraft -> launch {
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
                // The session is started before playback, so its time mark comes before the first
                // audio. The recorded length is that of the text to speak.
                startSpeechSession(intent.messageId, intent.document.speechText.length)
                speechPlayer?.play(intent.document)
                updateState { it.copy(ttsReadingMessageId = intent.messageId) }
            }
            // Pause and resume leave the session untouched, so the reported duration includes
            // paused time.
            AiChatComponent.Intent.PauseTts -> speechPlayer?.pause()
            AiChatComponent.Intent.ResumeTts -> speechPlayer?.resume()
            AiChatComponent.Intent.StopTts -> stopTts()
            is AiChatComponent.Intent.SpeechFailed -> {
                // The failure is reported first, which clears speechSession. That makes the
                // reportSpeechFinished inside stopTts return early, so one playback is not also
                // reported as finished.
                reportSpeechFailed(intent.error)
                stopTts()
                // Show the playback error to the user.
                launch {
                    postMessage(
                        SnackbarMessage(
                            message = getString(intent.error.messageResource()),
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

    private fun stopTts() {
        // Закрываем сессию воспроизведения, останавливаем плеер и сбрасываем читаемое сообщение.
        reportSpeechFinished()
        speechPlayer?.stop()
        // ttsReadingMessageId is cleared even when no player is set.
        updateState { it.copy(ttsReadingMessageId = null) }
    }

    // Начать сессию воспроизведения: запоминаем, что и с какого момента слушаем (отдастся в finish
    // по завершении). Индекс сообщения в ленте (-1, если его нет) уходит в аналитику.
    private fun startSpeechSession(messageId: String, textLength: Int) {
        // -1 when the message is not among the loaded messages, for example after the list was
        // rebuilt.
        val speechSessionIndex = state.value.messagesPaginationState.messages
            .indexOfFirst { it.id == messageId }
        val analyticsMessageId = messageId.asAnalyticsMessageId()
        // Only the analytics form of the id is stored, and both the finish report and the failure
        // report use it.
        speechSession = SpeechSession(
            messageId = analyticsMessageId,
            textLength = textLength,
            startedAt = TimeSource.Monotonic.markNow(),
        )
        analytics.startSpeakMessage(
            messageId = analyticsMessageId,
            textLength = textLength,
            messageIndex = speechSessionIndex,
        )
    }

    // Завершить сессию воспроизведения: снимаем с плеера долю прослушанного, считаем длительность
    // от старта сессии и шлём finish. completed — статус COMPLETED или прослушано не меньше 90%.
    private fun reportSpeechFinished() {
        val session = speechSession ?: return
        speechSession = null
        val playerState = speechPlayer?.state
        // Progress 0.934f gives 93.4, truncated to 93. A progress of 1.2f gives 120, clamped to
        // 100. With no player, progress is treated as 0.
        val listenedPercent = ((playerState?.progress ?: 0f) * 100f).toInt().coerceIn(0, PERCENT_SCALE)
        val completed = playerState?.status == SpeechStatus.COMPLETED || listenedPercent >= COMPLETED_THRESHOLD_PERCENT
        // Duration is measured on the monotonic clock from the session start, so clock changes on
        // the device do not affect it.
        analytics.finishSpeakMessage(
            messageId = session.messageId,
            textLength = session.textLength,
            durationMs = session.startedAt.elapsedNow().inWholeMilliseconds,
            progressPercent = listenedPercent,
            completed = completed,
        )
    }

    // Ошибка TTS: сбрасываем сессию и шлём speakMessageFailed с причиной.
    private fun reportSpeechFailed(error: SpeechError) {
        // messageId берём из сессии, а если её нет — из читаемого сообщения.
        val messageId = speechSession?.messageId
            ?: state.value.ttsReadingMessageId?.asAnalyticsMessageId()
        // Cleared before reporting, so a later stop or pause does not send a finish event for this
        // playback.
        speechSession = null
        analytics.speakMessageFailed(
            messageId = messageId,
            reason = error.analyticsReason(),
        )
    }

    /**
     * Saves the wall-clock time together with the dialog id as the last opened dialog. initLoad
     * calls it once per load that has a dialog.
     */
    suspend fun createDialogOpenedRecord(dialogId: String) {
        dialogSessionHandler.setLastDialogOpenedAt(
            LastOpenedDialogInfoModel(Clock.System.now(), dialogId)
        )
    }



    private fun observeGradeState() {
        launch {
            // A grade given on another screen reloads the chat once, in the dialog that is active
            // now rather than the one it was opened with.
            gradeInteractor.observeGradeIsGiven()
                .collect(GradeStateCollector<Unit>(this@DefaultAiChatComponent, this))
        }
    }

    /**
     * Returns at once without a dialog. The agent id is read before launching, so a change of
     * agent while sending does not affect this send.
     */
    private fun sendMessage(userReplyMessagePayload: UserReplyMessagePayload, byButton: Boolean) {
        val dialogId = state.value.dialogId ?: return
        val currentAgentId = state.value.currentAgent?.id
        launch {
            try {
                // The draft is deleted before the send, so a failed send still loses it.
                chatDraftsInteractor.deleteDraft(dialogId)
                thinkingProcessRunner?.stop()
                // The runner created here is replaced again by runThinkingProcess below, which
                // stops it first.
                thinkingProcessRunner = PollingRunner(this@launch)
                analytics.clickOnSend()
                updateState {
                    it.copy(
                        showSendLoading = true,
                        retryMessage = null,
                        botButtons = null,
                        fastQueryMessages = emptyList(),
                    )
                }
                // commercialNetwork may still be null if the init lookup has not finished or has
                // failed.
                val sentUserMessage = sendUserMessage(
                    dialogId,
                    byButton,
                    userReplyMessagePayload,
                    commercialNetwork
                )

                // Any message with the same id is removed and the sent one is appended at the end,
                // so a resend does not create a duplicate.
                val messages =
                    state.value.messagesPaginationState.messages.filterNot {
                        it.id == sentUserMessage.id
                    } + sentUserMessage

                val updatedPayloadMap = state.value.sentPayloadByMessageId.toMutableMap()
                // Only non-blank payloads are recorded. retrySend later uses this map to send a
                // failed message again with its payload and in button mode.
                if (!userReplyMessagePayload.payload.isNullOrBlank()) {
                    updatedPayloadMap[sentUserMessage.id] = userReplyMessagePayload
                }

                runThinkingProcess(currentAgentId)
                updateState {
                    it.copy(
                        messagesPaginationState =
                            it.messagesPaginationState.copy(messages = messages.dropEmptyMessages()),
                        sentPayloadByMessageId = updatedPayloadMap,
                        showDropContextButtonState =
                            shouldShowDropContextButton(messages, ixiAgentCode = ixiAgentId),
                        gradeMessagesButtonState = calculateGradeMessageButtonState(messages),
                    )
                }
                // The callback runs once, with the first non-null reply. It does the same
                // replace-by-id, and turns a non-empty button list into violet chips whose clicks
                // come back as ClickBotButton intents. A missing or empty button list clears
                // botButtons.
                startFetchingAgentReply(sentUserMessage.id) { message ->
                    val messagesAfterAnswer = state.value.messagesPaginationState.messages
                        .filterNot { it.id == message.id } + message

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
                            showSendLoading = false,
                            botButtons = ixiButtons,
                            messagesPaginationState = it.messagesPaginationState.copy(
                                messages = messagesAfterAnswer.dropEmptyMessages()
                            ),
                            showDropContextButtonState = shouldShowDropContextButton(
                                messagesAfterAnswer,
                                ixiAgentCode = ixiAgentId
                            ),
                            gradeMessagesButtonState = calculateGradeMessageButtonState(
                                messagesAfterAnswer
                            )
                        )
                    }
                }
            } catch (e: Exception) {
                // Cancellation is passed on. Any other failure turns the message into a retry
                // bubble that holds its text and payload.
                if (e is CancellationException) throw e
                Logger.e(e) { "AiChatComponent_sendMessage global catch" }
                val retryMessage = AiChatComponent.RetryMessageState(
                    title = userReplyMessagePayload.text,
                    payload = userReplyMessagePayload.payload,
                    time = now()
                )
                stopThinkingProcess()
                // Both action buttons are hidden while the retry bubble is shown.
                updateState {
                    it.copy(
                        showSendLoading = false,
                        retryMessage = retryMessage,
                        showDropContextButtonState = null,
                        gradeMessagesButtonState = null,
                    )
                }
                postMessage(
                    SnackbarMessage(
                        message = getString(Res.string.sending_error),
                        type = AuraMessageType.Error,
                        actions = AuraMessageVisualsActions(
                            listOf(getString(Res.string.ok) to {})
                        ),
                    )
                )
            }
        }
    }

    private fun clickBotButton(title: String, payload: String) {
        // The buttons disappear before the send starts, so a second tap cannot resend while the
        // first one is running.
        updateState { clickBotButtonState(it) }
        sendMessage(
            userReplyMessagePayload = UserReplyMessagePayload(
                title,
                payload
            ),
            byButton = true
        )
    }

    /**
     * Hides the bot's buttons once one of them is clicked and leaves the rest of the state unchanged.
     */
    fun clickBotButtonState(current: State): State {
        // Pure function of its input, with no access to component fields.
        return current.copy(
            botButtons = null
        )
    }

    /**
     * Does nothing unless a dialog, an agent and a message with this id are all present in the
     * current state.
     */
    private fun retrySend(messageId: String) {
        val currentState = state.value
        val dialogId = currentState.dialogId ?: return
        val currentAgent = currentState.currentAgent ?: return
        val currentMessages = currentState.messagesPaginationState.messages
        val currentMessage = currentMessages.firstOrNull { it.id == messageId } ?: return

        launch {
            runThinkingProcess(currentAgent.id)
            // Uses the list snapshot taken before launching to compute the button states shown
            // during the retry.
            updateState { it.markMessageSending(currentMessages, messageId) }
            try {
                // Without a stored payload, the message is resent as its own text with no payload.
                val originalPayload =
                    currentState.sentPayloadByMessageId[messageId] ?: UserReplyMessagePayload(
                        text = currentMessage.content,
                        payload = null
                    )
                val messageType = currentState.sentPayloadByMessageId[messageId]
                // Button mode is chosen exactly when a payload was stored. A message first sent
                // with payload "p1" is retried as a button reply, and a typed one is retried as
                // plain text.
                val isFlow = messageType?.payload != null
                val response =
                    sendUserMessage(dialogId, isFlow, originalPayload, commercialNetwork)
                // Built from the latest list at update time; the message with the retried id is
                // replaced by the response.
                stopThinkingProcess()
                updateState { latest ->
                    latest.replaceMessages(
                        latest.messagesPaginationState.messages.map { m -> if (m.id == messageId) response else m }
                    )
                }
            } catch (e: Exception) {
                if (e is CancellationException) throw e
                Logger.e(e) { "AiChatComponent_retrySend global catch" }
                stopThinkingProcess()
                // On failure only the sending flags are reset, and the message list stays as it
                // was.
                updateState { it.clearSendingState() }
                postMessage(
                    SnackbarMessage(
                        message = getString(Res.string.sending_error),
                        type = AuraMessageType.Error,
                        actions = AuraMessageVisualsActions(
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
     * The two button helpers read state.value when they are called, so the retryingMessageId set
     * by this same copy is not yet visible to them.
     */
    private fun State.markMessageSending(currentMessages: List<Message>, messageId: String) =
        copy(
            showSendLoading = true,
            retryingMessageId = messageId,
            gradeMessagesButtonState = calculateGradeMessageButtonState(currentMessages),
            showDropContextButtonState = shouldShowDropContextButton(currentMessages, ixiAgentId),
        )

    /**
     * Clears both sending flags together with the message swap, so the spinner never stays on
     * beside the new list.
     */
    private fun State.replaceMessages(updatedMessages: List<Message>) =
        copy(
            showSendLoading = false,
            retryingMessageId = null,
            messagesPaginationState = messagesPaginationState.copy(
                messages = updatedMessages.dropEmptyMessages()
            ),
        )

    /**
     * Leaves the message list and the buttons as they were.
     */
    private fun State.clearSendingState() =
        copy(
            showSendLoading = false,
            retryingMessageId = null,
        )

    private fun onDropContextClicked(dialogId: String) {
        launch {
            // The cache is cleared and the snackbar shown only after the server call succeeds. A
            // failure is only logged.
            runCatching { dropContext(dialogId) }
                .onSuccess {
                    clearMessagesCache(dialogId)

                    updateState { it.copy(dialogId = dialogId) }

                    postMessage(
                        SnackbarMessage(
                            message = getString(Res.string.context_dropped),
                            type = AuraMessageType.Success,
                            actions = AuraMessageVisualsActions(
                                listOf(getString(Res.string.ok) to {})
                            )
                        )
                    )
                    Logger.e("AiChatComponent_Сброс истории случился")
                }.onFailure {
                    Logger.e("AiChatComponent_Сброс истории не случился $it")
                }
        }
    }

    /**
     * The analytics event fires at once, before the grade request, which runs in a coroutine.
     */
    private fun onLikeMessageClicked(messageId: String) {
        analytics.clickOnLikeMessage()
        launch {
            gradeInteractor.sendMessageGrade(
                MessageGradeDomainModel.like(messageId = messageId)
            )
            postMessage(
                SnackbarMessage(
                    message = getString(Res.string.thank_you_for_grade),
                    type = AuraMessageType.Success,
                    actions = AuraMessageVisualsActions(
                        listOf(getString(Res.string.ok) to {})
                    )
                )
            )

            // The liked message is taken to be the last one, because
            // calculateGradeMessageButtonState builds the like button only for the last message.
            // The list is read after the request, so it includes messages that arrived meanwhile.
            val newMessages = state.value.messagesPaginationState.messages.let { messages ->
                val lastMessage = messages.last()
                val lastMessageAfterLike = lastMessage.copy(rating = LIKE_VALUE)
                messages.filter { it.id != lastMessage.id } + lastMessageAfterLike
            }

            // Rating 1 makes the grade state show a selected like and hide dislike.
            updateState {
                val newList = newMessages.dropEmptyMessages()
                it.copy(
                    messagesPaginationState = it.messagesPaginationState.copy(messages = newList),
                    showDropContextButtonState = shouldShowDropContextButton(newMessages, ixiAgentId),
                    gradeMessagesButtonState = calculateGradeMessageButtonState(newMessages)
                )
            }
        }
    }


    /**
     * Needs a dialog, a known total and a next page. Both the total and the next page are set only
     * by the idle branch of initLoad and by earlier history loads.
     */
    private fun loadMoreHistory() {
        val currentState = state.value
        val dialogId = currentState.dialogId ?: return
        val messageCount = currentState.messagesPaginationState.messages.size
        val totalCount = currentState.messagesPaginationState.total ?: return
        val nextPage = currentState.messagesPaginationState.nextPage ?: return
        // With 20 messages loaded, total 45 and nextPage 2, page 2 is requested and nextPage
        // becomes 3. Once the count reaches the total, nothing happens.
        if (messageCount < totalCount) {
            launch {
                try {
                    val msgList = getMessagesPage(
                        dialogId = dialogId,
                        page = currentState.messagesPaginationState.nextPage,
                        pageSize = currentState.messagesPaginationState.pageSize
                    ) ?: return@launch
                    // Older messages go to the front, and the call returns the whole merged list,
                    // not only the new page.
                    val newMessages =
                        upsertMessagesPage(dialogId, msgList, appendToStart = true)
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
                    Logger.e(
                        "AiChatComponent_loadMoreHistory global catch",
                        e
                    )
                    postMessage(
                        SnackbarMessage(
                            message = getString(Res.string.sending_error),
                            type = AuraMessageType.Error,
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
        // Reads both retry fields from the current state, not from the messages argument, so it
        // also hides the button while a send is being retried.
        if (state.value.retryMessage != null && state.value.retryingMessageId != null) return null
        if (messages.isEmpty()) return null
        val lastMessage = messages.last()
        return if (lastMessage.agentId == ixiAgentCode && lastMessage.type == MessageType.Outgoing) {
            // The click handler uses the last message's own dialogId when dropping context.
            AiChatComponent.DropContextButtonState(lastMessage.dialogId) { onDropContextClicked(it) }
        } else {
            null
        }
    }

    override fun openGradeDialog() {
        // Passes through the intent pipeline, so opening from outside takes the same route as the
        // in-screen intent.
        postIntent(AiChatComponent.Intent.OpenGradeDialog)
    }

    /**
     * Clearing the player also stops playback and clears the highlighted message. Setting a new
     * player replaces the old reference without stopping it.
     */
    override fun setSpeechPlayer(player: SpeechPlayer?) {
        if (player == null) {
            speechPlayer?.stop()
            updateState { it.copy(ttsReadingMessageId = null) }
        }
        speechPlayer = player
    }

    /**
     * Grade buttons exist only for a last Outgoing message and are hidden during a retry. Rating 1
     * shows like selected with dislike hidden, rating 0 the reverse, and any other value, for
     * example null, shows both as active buttons.
     */
    internal fun calculateGradeMessageButtonState(
        messages: List<Message>
    ): AiChatComponent.GradeMessagesButtonState? {
        if (state.value.retryMessage != null && state.value.retryingMessageId != null) return null
        if (messages.isEmpty()) return null

        val lastMessage = messages.last()
        if (lastMessage.type != MessageType.Outgoing) return null

        return when (lastMessage.rating) {
            1 -> {
                AiChatComponent.GradeMessagesButtonState(
                    like = AiChatComponent.GradeMessagesButton.Like(
                        visible = true,
                        selected = true,
                    ),
                    dislike = AiChatComponent.GradeMessagesButton.Dislike(
                        visible = false,
                        selected = false,
                    ),
                    messageIdToGrade = lastMessage.id,
                )
            }

            0 -> {
                AiChatComponent.GradeMessagesButtonState(
                    like = AiChatComponent.GradeMessagesButton.Like(
                        visible = false,
                        selected = false,
                    ),
                    dislike = AiChatComponent.GradeMessagesButton.Dislike(
                        visible = true,
                        selected = true,
                    ),
                    messageIdToGrade = lastMessage.id,
                )
            }

            else -> {
                AiChatComponent.GradeMessagesButtonState(
                    like = AiChatComponent.GradeMessagesButton.Like(
                        visible = true,
                        selected = false,
                    ) {
                        // A like is sent directly from the chat, through onLikeMessageClicked.
                        onLikeMessageClicked(lastMessage.id)
                    },
                    dislike = AiChatComponent.GradeMessagesButton.Dislike(
                        visible = true,
                        selected = false
                    ) {
                        // A dislike opens the grade screen for the message's id and agent instead
                        // of sending a grade here.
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
                    messageIdToGrade = lastMessage.id,
                )
            }
        }
    }

    /**
     * An explicit dialogId wins. Otherwise the one-shot flag reuses the active dialog for this
     * agent. Otherwise a new dialog is created.
     */
    private suspend fun getOrCreateDialog(currentAgentId: String): Dialog? {
        return if (dialogParams?.dialogId != null) {

            getDialogUseCase(dialogParams.dialogId)
        } else if (launchDialogIgnoringParams) {

            // Cleared before the call, so the flag is used only once even if the call throws.
            launchDialogIgnoringParams = false
            getOrCreateDialogUseCase(currentAgentId)
        } else {

            createDialogUseCase(currentAgentId)
        }
    }

    /**
     * Suspends to fetch the PROCESSING presets. The new runner is bound to this component's scope,
     * not to the caller's coroutine.
     */
    private suspend fun runThinkingProcess(currentAgentId: String?) {
        Logger.w("AiChatComponent_Run thinking process for agent ID: $currentAgentId")

        thinkingProcessRunner?.stop()
        thinkingProcessRunner = PollingRunner(scope = this)

        // Without an agent, or without presets, randomOrNull gives null, so thinkingMessage stays
        // null on every tick.
        val thinkingProcessMessages = currentAgentId
            ?.let { getUiPresetMessage(UiMessageType.PROCESSING, it) }
            .orEmpty()

        runCatching {
            // Each tick picks a random preset again, so the same text can come back twice in a
            // row.
            thinkingProcessRunner?.startEvery(3000, 0L) {
                updateState {
                    it.copy(
                        thinkingMessage = thinkingProcessMessages.randomOrNull()?.content,
                    )
                }
            }
        }
            .onFailure { throwable ->
                Logger.e("AiChatComponent_Ошибка метода runThinkingProcess ${throwable.message}")
                // A failure while starting clears the thinking text, so no stale text remains
                // shown.
                updateState { it.copy(thinkingMessage = null) }
            }
    }

    /**
     * Safe to call without a runner. The thinking text is cleared as well, and failures are only
     * logged.
     */
    internal fun stopThinkingProcess() {
        runCatching {
            thinkingProcessRunner?.stop()
            updateState {
                it.copy(thinkingMessage = null)
            }
        }
            .onFailure { throwable ->
                Logger.e("AiChatComponent_Ошибка метода stopThinkingProcess ${throwable.message}")
            }
    }

    /**
     * Only one poll runs at a time, because the previous job is cancelled first.
     * runOnReplyReceived is called at most once, since agentReplyFlow emits one value and then
     * ends.
     */
    fun startFetchingAgentReply(
        userMessageId: String,
        runOnReplyReceived: (Message) -> Unit,
    ) {
        stopFetchingAgentReply()

        fetchJob = launch {
            agentReplyFlow(userMessageId = userMessageId).onEach { newMessage ->

                Logger.d("AiChatComponent_Agent reply received: ${newMessage?.id}")
                // A finished status without a message stops the thinking text and the spinner
                // here. runOnReplyReceived is never called for it.
                if (newMessage == null) {
                    stopThinkingProcess()
                    updateState { it.copy(showSendLoading = false) }
                }
            }.filterNotNull().collect { newMessage ->

                runOnReplyReceived(newMessage)
            }
        }
    }

    fun stopFetchingAgentReply() {
        // fetchJob keeps its reference afterwards. Cancelling a job that has already finished has
        // no effect.
        fetchJob?.cancel()
    }

    private fun downloadPdfAndOpen(url: String, filename: String, targetPage: Int?) {
        launch {
            // The target page is resolved before the download starts.
            val resolvedTargetPage = resolvePdfTargetPage(targetPage)
            try {
                val file = downloadPdfUseCase(url)
                // A null file path becomes an empty uri, and the viewer is still opened.
                route(
                    AiChatComponent.Route.PdfViewer(
                        uri = file.orEmpty(),
                        title = filename,
                        targetPage = resolvedTargetPage
                    )
                )
            } catch (e: Exception) {
                // Any failure in the download or the routing ends in a two-part error snackbar,
                // and nothing is opened.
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

    // Polls the agent every 3 seconds until the reply is processed or failed.
    private fun agentReplyFlow(userMessageId: String): Flow<Message?> = flow {
        // The first status is requested at once. Each later request follows a
        // FETCH_AGENT_REPLY_DELAY pause.
        var messageStatusResponse = getAgentReply(userMessageId)
        while (true) {
            // Every status other than PROCESSED and FAILED keeps the loop going. The number of
            // rounds has no limit, so only cancelling fetchJob stops an unfinished poll.
            when (messageStatusResponse.status) {
                MessageStatus.PROCESSED,
                MessageStatus.FAILED -> {
                    // The message attached to the final status is emitted as it is and may be
                    // null.
                    emit(messageStatusResponse.message)
                    break
                }

                else -> {
                    delay(FETCH_AGENT_REPLY_DELAY)
                    messageStatusResponse = getAgentReply(userMessageId)
                }
            }
        }
    }

    /**
     * Nulls are dropped, and so are Outgoing messages with status RECEIVED, which are replies
     * still in progress. [Incoming RECEIVED, Outgoing PROCESSED, Outgoing RECEIVED] keeps only the
     * first two.
     */
    internal fun List<Message?>.dropEmptyMessages(): List<Message> {
        return this
            .filterNotNull()
            .filter { message ->
                !(message.type == MessageType.Outgoing && message.status == MessageStatus.RECEIVED)
            }
    }

    private fun handleStartRecording() {
        // Cancelling the previous job also ends its 60-second wait.
        autoStopJob?.cancel()
        autoStopJob = launch {
            try {
                recordVoiceMessageUseCase.startRecording()

                // The wait is bound to this job. A new recording cancels it, and a cancel intent
                // does not.
                delay(60_000)

                val voiceRecordState = state.value.voiceRecordStateUi
                // The stop is triggered from the UI state, so it happens only if the recorder
                // still reports RECORDING after 60 s.
                if (voiceRecordState?.voiceRecordingState == VoiceRecordingState.RECORDING) {
                    Logger.i { "Auto-stopping recording after 60s" }
                    handleStopRecording()
                }
            } catch (e: Exception) {
                if (e is CancellationException) throw e
                // Start failures are only logged, and no snackbar is shown.
                val wrappedException = e as? VoiceRecordingError ?: VoiceRecordingError.UnknownError(e)
                Logger.e(wrappedException) { "Failed to start voice recording" }
            }
        }
    }

    private fun handleStopRecording() {
        launch {
            try {
                // DECODING is shown first, for the whole time the stop and the transcription take.
                updateState {
                    it.copy(
                        voiceRecordStateUi = it.voiceRecordStateUi?.copy(
                            voiceRecordingState = VoiceRecordingState.DECODING
                        )
                    )
                }

                // The recorder is stopped only once; retries reuse the stored file path
                val stoppedPath = if (filePath.isNullOrEmpty()) {
                    recordVoiceMessageUseCase.stopRecording()
                } else filePath
                // Stored before sending, so a retry triggered by a failed transcription resends
                // the same file.
                filePath = stoppedPath

                Logger.e { "RECORDING FILE PATH: $filePath" }

                // An empty path is sent as "" rather than skipped.
                voiceRecordingInteractor
                    .sendVoiceMessage(filePath.orEmpty())
                    .fold(
                        onSuccess = { result ->
                            Logger.i { "Voice transcription successful: ${result.text}" }
                            updateState { it.copy(
                                voiceRecordStateUi = it.voiceRecordStateUi?.copy(
                                    voiceRecordingState = VoiceRecordingState.IDLE,
                                    voiceTranscriptionText = result.text
                                )
                            ) }
                            resetVoiceAttempts()
                        },
                        onFailure = { error ->
                            Logger.e(error) { "Failed to transcribe voice message" }

                            if (voiceTranscribingAttempts < 3) {
                                // With attempts at 0, 1 and 2, a failure waits 3 s and calls this
                                // method again, which starts a new coroutine. The fourth failure
                                // in a row reaches the else branch.
                                voiceTranscribingAttempts = voiceTranscribingAttempts + 1
                                delay(3000)
                                handleStopRecording()
                            } else {
                                // Reset before the snackbar, so the next recording starts with a
                                // fresh path and count.
                                resetVoiceAttempts()
                                val title = getString(Res.string.transcribing_error)
                                val tryAgain = getString(Res.string.try_again)
                                val ok = getString(Res.string.ok)
                                postMessage(
                                    SnackbarMessage(
                                        title = tryAgain,
                                        message = title,
                                        actions = AuraMessageVisualsActions(
                                            actions = listOf(
                                                Pair(ok) { }
                                            ),
                                        ),
                                        type = AuraMessageType.Error
                                    )
                                )

                                // Returns to IDLE without transcribed text, so the input gets
                                // nothing.
                                updateState { it.copy(
                                    voiceRecordStateUi = it.voiceRecordStateUi?.copy(
                                        voiceRecordingState = VoiceRecordingState.IDLE
                                    )
                                ) }
                            }
                        }
                    )
            } catch (e: Exception) {
                // Unlike a transcription failure, a thrown exception is not retried. The attempts
                // are reset and the same error snackbar is shown.
                if (e is CancellationException) throw e
                resetVoiceAttempts()
                val handledError = e as? VoiceRecordingError ?: VoiceRecordingError.UnknownError(e)
                val title = getString(Res.string.transcribing_error)
                val tryAgain = getString(Res.string.try_again)
                val ok = getString(Res.string.ok)
                postMessage(
                    SnackbarMessage(
                        title = tryAgain,
                        message = title,
                        actions = AuraMessageVisualsActions(
                            actions = listOf(
                                Pair(ok) { }
                            ),
                        ),
                        type = AuraMessageType.Error
                    )
                )
                Logger.e(handledError) { "Failed to stop voice recording" }

                // IDLE is restored only if a voice state exists. Otherwise the copy on null leaves
                // it null.
                updateState { it.copy(
                    voiceRecordStateUi = it.voiceRecordStateUi?.copy(
                        voiceRecordingState = VoiceRecordingState.IDLE
                    )
                ) }
            }
        }
    }

    private fun resetVoiceAttempts() {
        // "" rather than null, which the isNullOrEmpty check in handleStopRecording treats the
        // same way.
        filePath = ""
        voiceTranscribingAttempts = 0
    }

    private fun handleCancelRecording() {
        // Runs in its own coroutine and leaves autoStopJob running. The auto-stop then finds the
        // state no longer RECORDING and does nothing.
        launch {
            try {
                recordVoiceMessageUseCase.cancelRecording()
            } catch (e: Exception) {
                // Failures are only logged; unknown exceptions are wrapped into a recording error
                val error = e as? VoiceRecordingError ?: VoiceRecordingError.UnknownError(e)
                Logger.e(error) { "Failed to cancel voice recording" }
            }
        }
    }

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
