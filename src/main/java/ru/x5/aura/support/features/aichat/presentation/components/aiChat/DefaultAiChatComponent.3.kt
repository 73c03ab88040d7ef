/*
 * Defines the AI chat screen as an MVI screen component on a Decompose context, typed by
 * AiChatComponent's Intent, State, Effect and Route, and gathers the use cases and interactors it
 * works with. Every collaborator comes from Koin through by inject(), which is lazy, so each is
 * looked up on first access rather than when the component is built, and a missing binding fails
 * only at that first use. The analytics helper is the only one resolved with a parameter: the
 * ChatMain screen value is passed to its Koin definition, so its metrics are bound to that screen.
 */
package ru.x5.aura.support.features.aichat.presentation.components.aiChat

import com.arkivanov.decompose.ComponentContext
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf

import ru.x5.aura.support.features.aichat.domain.GradeInteractor
import ru.x5.aura.support.features.aichat.domain.interactor.SendVoiceMessageUseCase
import ru.x5.aura.support.features.aichat.domain.usecase.AiChatFeatureToggleUseCase
import ru.x5.aura.support.features.aichat.domain.usecase.ChatDraftsInteractor
import ru.x5.aura.support.features.aichat.domain.usecase.ClearMessagesCacheUseCase
import ru.x5.aura.support.features.aichat.domain.usecase.CreateDialogUseCase
import ru.x5.aura.support.features.aichat.domain.usecase.DialogSessionHandlingInteractor
import ru.x5.aura.support.features.aichat.domain.usecase.DownloadPdfUseCase
import ru.x5.aura.support.features.aichat.domain.usecase.DropContextUseCase
import ru.x5.aura.support.features.aichat.domain.usecase.GetAgentIdByTypeUseCase
import ru.x5.aura.support.features.aichat.domain.usecase.GetAgentReplyUseCase
import ru.x5.aura.support.features.aichat.domain.usecase.GetAgentsUseCase
import ru.x5.aura.support.features.aichat.domain.usecase.GetCurrentAgentUseCase
import ru.x5.aura.support.features.aichat.domain.usecase.GetCurrentCommercialNetworkUseCase
import ru.x5.aura.support.features.aichat.domain.usecase.GetDialogUseCase
import ru.x5.aura.support.features.aichat.domain.usecase.GetFeatureToggleUseCase
import ru.x5.aura.support.features.aichat.domain.usecase.GetFirstRunUseCase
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
import ru.x5.dalnetra.aura.common.navigation.aichat.DialogDetailsParam
import ru.x5.dalnetra.aura.common.telemetry.trace.ScreenLifecycleTelemetryTraceRecorder
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.DefaultScreenMviComponent

/**
 * dialogParams and initialQuestion both default to null, so the screen can be opened with neither,
 * and as public vals they stay readable through the component. componentContext and onRoute are
 * not kept as fields here; they go straight to DefaultScreenMviComponent.
 */
class DefaultAiChatComponent(
    val dialogParams: DialogDetailsParam? = null,
    val initialQuestion: String? = null,
    componentContext: ComponentContext,
    onRoute: (AiChatComponent.Route) -> Unit,
) : DefaultScreenMviComponent<AiChatComponent.Intent, AiChatComponent.State, AiChatComponent.Effect, AiChatComponent.Route>(
    componentContext,
    onRoute,
), AiChatComponent {

    /**
     * inject() is an extension on KoinComponent, so this class gets that interface through its
     * supertypes, since it declares no Koin container of its own.
     */
    private val screenTelemetry: ScreenLifecycleTelemetryTraceRecorder by inject()
    private val createDialogUseCase: CreateDialogUseCase by inject()
    private val getDialogUseCase: GetDialogUseCase by inject()
    private val getOrCreateDialogUseCase: GetOrCreateActiveDialogUseCase by inject()
    private val downloadPdfUseCase: DownloadPdfUseCase by inject()
    private val getMessagesPage: GetMessagesPageUseCase by inject()
    private val isFirstRunUseCase: GetFirstRunUseCase by inject()
    private val setFirstRun: SetFirstRunUseCase by inject()
    private val sendUserMessage: SendUserMessageUseCase by inject()
    private val getAgentIdByType: GetAgentIdByTypeUseCase by inject()
    /**
     * The property is named setCurrentSource but holds a SetCurrentAgentUseCase, so search by the
     * type when tracing where the current agent is set.
     */
    private val setCurrentSource: SetCurrentAgentUseCase by inject()
    private val getCurrentAgent: GetCurrentAgentUseCase by inject()
    private val clearMessagesCache: ClearMessagesCacheUseCase by inject()
    private val upsertMessagesPage: UpsertMessagesPageUseCase by inject()
    private val getAgentReply: GetAgentReplyUseCase by inject()
    private val getCommercialNetwork: GetCurrentCommercialNetworkUseCase by inject()
    private val getUiPresetMessage: GetUiPresetMessageUseCase by inject()
    private val dropContext: DropContextUseCase by inject()
    private val dialogSessionHandler: DialogSessionHandlingInteractor by inject()
    private val chatDraftsInteractor: ChatDraftsInteractor by inject()
    private val getAgents: GetAgentsUseCase by inject()
    /**
     * recordVoiceMessageUseCase holds a VoiceMessageInteractor, while voiceRecordingInteractor
     * below holds a SendVoiceMessageUseCase; the names and types cross over, so match on the type
     * when changing voice handling.
     */
    private val recordVoiceMessageUseCase: VoiceMessageInteractor by inject()
    /**
     * Two distinct toggle bindings are injected: GetFeatureToggleUseCase here and
     * AiChatFeatureToggleUseCase on the next line.
     */
    private val featureToggleUseCase: GetFeatureToggleUseCase by inject()
    private val aiChatFeatureToggleUseCase: AiChatFeatureToggleUseCase by inject()
    private val resolvePdfTargetPage: ResolvePdfTargetPageUseCase by inject()
    private val voiceRecordingInteractor: SendVoiceMessageUseCase by inject()
    private val deeplinkNavigation: DeeplinkNavigation by inject()
    /**
     * Each delegate caches the first value Koin returns, so every property resolves once per
     * component instance and later reads reuse that object.
     */
    private val gradeInteractor: GradeInteractor by inject()

    // Metrics are bound to the main chat screen.
    private val analytics: AiChatCommonMetrics by inject(
        parameters = { parametersOf(AiChatScreens.ChatMain) }
    )
}
