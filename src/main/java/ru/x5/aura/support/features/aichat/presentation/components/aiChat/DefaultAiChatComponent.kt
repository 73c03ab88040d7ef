package ru.x5.aura.support.features.aichat.presentation.components.aiChat

import com.arkivanov.decompose.ComponentContext
import kotlinx.coroutines.Job
import ru.x5.aura.support.features.aichat.domain.model.CommercialNetworkType
import ru.x5.aura.support.features.aichat.presentation.components.tts.SpeechPlayer
import ru.x5.aura.support.features.aichat.presentation.utils.PollingRunner
import ru.x5.dalnetra.aura.common.navigation.aichat.DialogDetailsParam
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.DefaultScreenMviComponent

/**
 * MVI screen component for the AI chat. initialQuestion is nullable, so the screen must also open
 * with no preset question.
 */
class DefaultAiChatComponent(
    context: ComponentContext,
    private val dialogParams: DialogDetailsParam,
    private val initialQuestion: String?,
) :
    DefaultScreenMviComponent<AiChatComponent.Intent, AiChatComponent.State, AiChatComponent.Effect, AiChatComponent.Route>(context),
    AiChatComponent {

    companion object {

        const val FETCH_AGENT_REPLY_DELAY = 3000L
        const val MAX_RECORDING_DURATION_SECONDS = 60

        /**
         * Minimum accepted message length. With 1, only a message with at least one character
         * passes.
         */
        const val MIN_MESSAGE_LENGTH = 1

        const val LIKE_VALUE = 1

        const val PERCENT_SCALE = 100

        /**
         * Read against PERCENT_SCALE, so 90 out of 100 means nine tenths.
         */
        const val COMPLETED_THRESHOLD_PERCENT = 90
    }

    private val createDialogUseCase by injectEagerly<CreateDialogUseCase>()
    private val getDialogUseCase by injectEagerly<GetDialogUseCase>()
    private val getOrCreateDialogUseCase by injectEagerly<GetOrCreateDialogUseCase>()
    private val downloadPdfUseCase by injectEagerly<DownloadPdfUseCase>()
    private val getMessagesPage by injectEagerly<GetMessagesPageUseCase>()
    private val isFirstRunUseCase by injectEagerly<IsFirstRunUseCase>()
    private val setFirstRun by injectEagerly<SetFirstRunUseCase>()
    private val sendUserMessage by injectEagerly<SendUserMessageUseCase>()
    private val getAgentIdByType by injectEagerly<GetAgentIdByTypeUseCase>()
    private val setCurrentSource by injectEagerly<SetCurrentSourceUseCase>()
    private val getCurrentAgent by injectEagerly<GetCurrentAgentUseCase>()
    private val clearMessagesCache by injectEagerly<ClearMessagesCacheUseCase>()
    private val upsertMessagesPage by injectEagerly<UpsertMessagesPageUseCase>()
    private val getAgentReply by injectEagerly<GetAgentReplyUseCase>()
    private val getCommercialNetwork by injectEagerly<GetCommercialNetworkUseCase>()
    private val getUiPresetMessage by injectEagerly<GetUiPresetMessageUseCase>()
    private val dropContext by injectEagerly<DropContextUseCase>()
    private val screenTelemetry by injectEagerly<ScreenTelemetryUseCase>()
    private val dialogSessionHandler by injectEagerly<DialogSessionInteractor>()
    private val chatDraftsInteractor by injectEagerly<ChatDraftsInteractor>()
    private val getAgents by injectEagerly<GetAgentsUseCase>()
    private val recordVoiceMessageUseCase by injectEagerly<RecordVoiceMessageUseCase>()
    private val featureToggleUseCase by injectEagerly<FeatureToggleUseCase>()
    private val aiChatFeatureToggleUseCase by injectEagerly<AiChatFeatureToggleUseCase>()
    /**
     * Bindings injected with injectEagerlyOrNull may be absent, so every use of this,
     * deeplinkNavigation and analytics must handle null.
     */
    private val resolvePdfTargetPage by injectEagerlyOrNull<ResolvePdfTargetPageUseCase>()
    private val voiceRecordingInteractor by injectEagerly<VoiceRecordingInteractor>()
    private val deeplinkNavigation by injectEagerlyOrNull<DeeplinkNavigationInterface>()
    /**
     * Stays null until a player is assigned, so callers have to null-check it.
     */
    private var speechPlayer: SpeechPlayer? = null

    private var commercialNetwork: CommercialNetworkType? = null
    private var ixiAgentId: String? = null
    private val gradeInteractor by injectEagerly<GradeInteractor>()
    private val analytics by injectEagerlyOrNull<AuraMetrica>()

    /**
     * The running fetch is kept here so it can be reached again later.
     */
    private var fetchJob: Job? = null
    private var speechSession: SpeechSession? = null
    private var filePath: String? = null
    /**
     * Starts at 0 for each new component instance.
     */
    private var voiceTranscribingAttempts = 0
    private var thinkingProcessRunner: PollingRunner? = null
    private var launchDialogIgnoringParams = false

    private var isFirstOpen = false
}
