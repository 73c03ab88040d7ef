/*
 * Runs the AI chat screen as an MVI screen component whose state starts from a default State and
 * whose routes go to the supplied callback. Its init block wires screen telemetry and lifecycle
 * analytics, reloads agents on every resume, and stops and clears the speech player on pause and
 * on destroy. It also launches coroutines that load the commercial network, the first-run flag and
 * the Ixi agent id, and that copy voice recording state and feature toggles into State. Microphone
 * amplitude values are forwarded to the voice recording interactor as they arrive.
 */
package ru.x5.aura.support.features.aichat.presentation.components.aiChat

import co.touchlab.kermit.Logger
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.lifecycle.Lifecycle
import com.arkivanov.essenty.lifecycle.doOnPause
import com.arkivanov.essenty.lifecycle.doOnResume
import com.arkivanov.essenty.lifecycle.subscribe
import kotlinx.coroutines.launch
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf
import ru.x5.aura.support.features.aichat.domain.model.AiAgentTypes
import ru.x5.aura.support.features.aichat.domain.model.CommercialNetworkType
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
import ru.x5.aura.support.features.aichat.presentation.components.tts.SpeechPlayer
import ru.x5.dalnetra.aura.common.analytics.decompose.setupLifecycleAnalyticEvents
import ru.x5.dalnetra.aura.common.navigation.aichat.DialogDetailsParam
import ru.x5.dalnetra.aura.common.telemetry.trace.observeScreenLifecycle
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.DefaultScreenMviComponent

/**
 * Both dialogParams and initialQuestion may be null; onRoute is passed straight to the base
 * component, which receives every Route this screen emits.
 */
class DefaultAiChatComponent(
    private val dialogParams: DialogDetailsParam?,
    private val initialQuestion: String?,
    componentContext: ComponentContext,
    onRoute: (Route) -> Unit,
) : DefaultScreenMviComponent<Intent, State, Effect, Route>(
    componentContext = componentContext,
    initState = State(),
    onRoute = onRoute,
),
    AiChatComponent {

    /**
     * Used only by observeScreenLifecycle in init, which records screen lifecycle traces for this
     * component's class.
     */
    private val screenTelemetry: ScreenLifecycleTelemetryTraceRecorder by inject()

    private val createDialogUseCase: CreateDialogUseCase by inject()
    private val getDialogUseCase: GetDialogUseCase by inject()
    private val getOrCreateDialogUseCase: GetOrCreateDialogUseCase by inject()
    private val downloadPdfUseCase: DownloadPdfUseCase by inject()
    private val getMessagesPage: GetMessagesPage by inject()
    private val isFirstRunUseCase: GetFirstRunUseCase by inject()
    private val setFirstRun: SetFirstRunUseCase by inject()
    private val sendUserMessage: SendUserMessageUseCase by inject()
    private val getAgentIdByType: GetAgentIdByTypeUseCase by inject()

    private val setCurrentSource: SetCurrentAiChatSource by inject()
    private val getCurrentAgent: GetCurrentAgent by inject()
    private val clearMessagesCache: ClearMessagesCache by inject()
    private val upsertMessagesPage: UpsertMessagesPage by inject()
    private val getAgentReply: GetAgentReplyUseCase by inject()
    private val getCommercialNetwork: GetCurrentCommercialNetworkUseCase by inject()
    private val getUiPresetMessage: GetUiPresetMessageUseCase by inject()
    private val dropContext: DropContextUseCase by inject()
    private val dialogSessionHandler: DialogSessionHandler by inject()
    private val chatDraftsInteractor: ChatDraftsInteractorUI by inject()

    private val getAgents: GetAgentsMainUseCase by inject()

    private val recordVoiceMessageUseCase: VoiceMessageInteractor by inject()

    private val featureToggleUseCase: GetFeatureToggleUseCase by inject()
    private val aiChatFeatureToggleUseCase: AiChatFeatureToggleUseCase by inject()
    private val resolvePdfTargetPage: ResolvePdfTargetPageUseCase by inject()
    private val voiceRecordingInteractor: VoiceRecordingInteractor by inject()
    private val deeplinkNavigation: DeeplinkNavigation by inject()
    private val gradeInteractor: GradeInteractorUI by inject()
    /**
     * Resolved with an empty parameter list; the same instance feeds the lifecycle analytic events
     * set up in init.
     */
    private val analytics: AiChatCommonMetrics by inject { parametersOf() }

    init {
        observeScreenLifecycle(
            screenTelemetry,
            componentContext,
            this::class,
        )

        Logger.w("AiChatComponent_Chat loading begins..")

        setupLifecycleAnalyticEvents(analytics)

        // Runs on each resume, not just the first, so agents are fetched again whenever the screen
        // returns to the foreground; a deeplink click is turned into an OpenDeeplink side effect
        // instead of being handled here.
        doOnResume {
            getAgents(
                onDeeplinkClick = { deeplink ->
                    postSideEffect(Effect.OpenDeeplink(deeplink))
                }
            )
        }
        // Stopping and nulling the player on pause keeps speech from playing while the screen is
        // in the background; reportSpeechFinished runs after the player is released.
        doOnPause {
            speechPlayer?.stop()
            speechPlayer = null
            reportSpeechFinished()
        }


        // A destroyed lifecycle will not emit onDestroy again, so a subscription would never fire;
        // in that case the cleanup runs at once, otherwise it is registered for the destroy event.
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

        // The order matters: the Ixi agent lookup takes the commercial network loaded just before
        // it, and a failed network load gives null through getOrNull, which is then passed to the
        // lookup.
        launch {
            commercialNetwork = getCommercialNetwork().getOrNull()
            isFirstOpen = isFirstRunUseCase()
            ixiAgentId = getAgentIdByType(AiAgentTypes.Ixi, commercialNetwork)

        }

        // The toggle is read once before collecting, so a later toggle change does not reach this
        // collector; an exception from the toggle or the flow is caught and logged, leaving the
        // voice fields at their last values.
        launch {
            try {
                val voiceRecordIsEnabled =
                    featureToggleUseCase(
                        section = SectionName.VOICE_MESSAGE,
                        systemName = SystemName.BZ_AI
                    )
                Logger.e("VOICE REC STATE UI 1: $voiceRecordIsEnabled")
                recordVoiceMessageUseCase.recordingState.collect { recordingState ->

                    Logger.e("VOICE REC STATE UI 2: $voiceRecordIsEnabled")
                    if (recordingState is VoiceRecordingState.Idle)
                        Logger.e("VOICE REC STATE UI 2.1 ${voiceRecordIsEnabled}")
                    val isFeatureEnabled = voiceRecordIsEnabled
                    Logger.e("VOICE REC STATE UI 2.2 ${isFeatureEnabled}")
                    // For example, toggle on with a PlaybackRequested state gives canRecordVoice
                    // false, and toggle on with Idle gives true; activeVoiceDraftUri is set only
                    // for DraftReady and is null for every other state.
                    updateState {
                        it.copy(
                            voiceRecordState = recordingState,
                            canRecordVoice = isFeatureEnabled && recordingState !is VoiceRecordingState.PlaybackRequested,
                            activeVoiceDraftUri = (recordingState as? VoiceRecordingState.DraftReady)?.draft?.fileUri
                        )
                    }
                }
            } catch (t: Throwable) {
                t.printStackTrace()
                Logger.e("Сломались ФФ $t")
            }
        }

        // Each amplitude from the throttled flow is handed to the interactor unchanged.
        launch {
            recordVoiceMessageUseCase.throttledAmplitudeFlow.collect { amplitude ->
                voiceRecordingInteractor.onAmplitude(amplitude)
            }
        }

        // runCatching discards any failure, so voiceRecordEnabled keeps its default from State
        // when the toggle cannot be read.
        launch {
            runCatching {
                val toggleEnabled = aiChatFeatureToggleUseCase.invoke()
                updateState { it.copy(voiceRecordEnabled = toggleEnabled) }
            }
        }
    }

    companion object

    /**
     * ID агента Ixi
     */
    private var ixiAgentId: String? = null

    /**
     * Declared after init, so in Kotlin's declaration order this initializer runs after the init
     * block; the pause and destroy handlers set it back to null after stopping.
     */
    private var speechPlayer: SpeechPlayer? = null

    /**
     * Флаг первого открытия
     */
    private var isFirstOpen: Boolean = false


    /**
     * Сеть коммерсанта
     */
    private var commercialNetwork: CommercialNetworkType? = null

    /**
     * Holds a path as text and starts as an empty string rather than null.
     */
    private var filePath: String = ""
}
