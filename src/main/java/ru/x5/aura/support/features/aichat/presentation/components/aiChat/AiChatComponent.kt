/*
 * Defines the contract of the AI chat screen component: the State it publishes, the Intent values
 * the UI sends in, and the Route values that lead to other screens, all bound to the screen MVI
 * base through its type parameters. Below the interface are file-level helpers. They shorten
 * welcome message ids into one analytics id, and they map each SpeechError to an analytics reason
 * string and to a localized string resource. The text-to-speech part links ReadMessageAloud and
 * SpeechFailed intents to the ttsReadingMessageId and ttsSpeakEnabled state fields and to
 * setSpeechPlayer.
 */
package ru.x5.aura.support.features.aichat.presentation.components.aiChat

import com.arkivanov.essenty.backhandler.BackHandlerOwner
import ru.x5.aura.support.features.aichat.domain.model.Message
import ru.x5.aura.support.features.aichat.domain.model.MessageParsedEntity
import ru.x5.aura.support.features.aichat.domain.model.UserReplyMessagePayload
import ru.x5.aura.support.features.aichat.domain.model.VoiceRecordingState
import ru.x5.aura.support.features.aichat.presentation.components.tts.SpeechDocument
import ru.x5.aura.support.features.aichat.presentation.components.tts.SpeechError
import ru.x5.aura.support.features.aichat.presentation.components.tts.SpeechPlayer
import ru.x5.aura.support.features.aichat.presentation.model.AiAgentUiModel
import ru.x5.aura.support.features.aichat.presentation.model.ChipLogoButtonData
import ru.x5.aura.support.features.aichat.presentation.model.FullTextMessage
import ru.x5.aura.support.features.aichat.presentation.model.WelcomeMessage
import ru.x5.dalnetra.aura.common.navigation.aichat.MessageGradeParams
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.ScreenMviComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.UiRoute
import talvonia.aichat.presentation.generated.resources.Res
import talvonia.aichat.presentation.generated.resources.tts_error_engine_unavailable
import talvonia.aichat.presentation.generated.resources.tts_error_initialization_failed
import talvonia.aichat.presentation.generated.resources.tts_error_platform_not_supported
import talvonia.aichat.presentation.generated.resources.tts_error_synthesis_failed
import talvonia.aichat.presentation.generated.resources.tts_error_voice_data_missing
import org.jetbrains.compose.resources.StringResource


/**
 * Adds back handling to the screen MVI component, and declares two calls that bypass the intent
 * flow: openGradeDialog and setSpeechPlayer.
 */
interface AiChatComponent :
    BackHandlerOwner,
    ScreenMviComponent<AiChatComponent.Intent, AiChatComponent.State, AiChatComponent.Effect, AiChatComponent.Route> {

    /**
     * A marker with no subtypes declared in this interface.
     */
    interface Effect : UiEffect

    /**
     * Navigation targets the component can emit; OpenLink and OpenPdf intents end in the OpenLink
     * and PdfViewer routes below.
     */
    interface Route : UiRoute {

        data class OpenLink(val url: String) : Route

        /**
         * A plain class rather than a data class, so two PdfViewer routes with equal fields are
         * not equal to each other; a null targetPage means no page is requested.
         */
        class PdfViewer(
            val uri: String,
            val title: String,
            val targetPage: Int? = null,
        ) : Route

        data object OpenDialogsHistory : Route

        data object GradeAiChat : Route

        data class GradeMessage(val messageGradeParams: MessageGradeParams) : Route

        data object ExitFeature : Route
    }

    /**
     * Every field is nullable; the defaults start at page 1 with 30 items per page and a total of
     * 0 before any history has loaded.
     */
    data class MessagesPaginationState(
        val messages: List<Message> = emptyList(),
        val nextPage: Int? = 1,
        val pageSize: Int? = 30,
        val total: Int? = 0,
    )

    /**
     * The defaults describe the first frame: loading is on, and there is no agent, dialog,
     * message, draft or voice UI yet.
     */
    data class State(
        val isLoading: Boolean = true,
        val isError: Boolean = false,
        val agents: List<AiAgentUiModel> = emptyList(),
        val currentAgent: AiAgentUiModel? = null,
        val dialogId: String? = null,
        val showSourceForce: Boolean = false,
        val welcomeMessage: List<WelcomeMessage?>? = null,
        val showSendLoading: Boolean = false,
        val retryMessage: RetryMessageState? = null,
        val retryingMessageId: String? = null,
        val botButtons: List<ChipLogoButtonData>? = null,
        val messagesPaginationState: MessagesPaginationState = MessagesPaginationState(),
        val sentPayloadByMessageId: Map<String, UserReplyMessagePayload> = emptyMap(),
        val showDropContextButtonState: DropContextButtonState? = null,
        val gradeMessagesButtonState: GradeMessagesButtonState? = null,
        val fullTextMessage: FullTextMessage? = null,
        val minMessageLength: Int = 1,
        val voiceRecordStateUi: VoiceRecordingStateUI? = null,
        val chatInputPlaceholder: String? = null,
        val thinkingMessage: String? = null,
        val isFullscreenInput: Boolean = false,
        val draftText: String? = null,
        val fastQueryMessages: List<FastQueryMessage> = emptyList(),
        val isFastQueryExpanded: Boolean = false,

        /**
         * Id сообщения агента, которое сейчас зачитывается вслух.
         * `null`, когда воспроизведение не идёт.
         */
        val ttsReadingMessageId: String? = null,

        /**
         * Включён ли режим "бот читает вслух". Сам по себе не значит, что
         * сейчас идёт чтение: для этого см. [ttsReadingMessageId].
         */
        val ttsSpeakEnabled: Boolean = false,
    ) : UiState

    /**
     * Title and time are required, and payload is optional, as it is in SendMessage.
     */
    data class RetryMessageState(
        val title: String,
        val payload: String? = null,
        val time: String,
    )

    /**
     * Every user action and player callback the component accepts; the Init intent is part of this
     * set like any other.
     */
    sealed interface Intent : UiIntent {
        data object Init : Intent
        data object LoadMoreHistory : Intent

        /**
         * Payload defaults to null, so plain typed text can be sent without one.
         */
        data class SendMessage(val text: String, val payload: String? = null) : Intent
        data class SaveDraft(val text: String) : Intent
        data object DeleteDraft : Intent
        data class ClickBotButton(val title: String, val payload: String) : Intent
        data class ClickFastQuery(val content: String) : Intent
        data object ToggleFastQueryExpansion : Intent
        data class OpenLink(val url: String, val parsedEntities: List<MessageParsedEntity>) : Intent
        data class OpenPdf(val url: String, val fileName: String, val targetPage: Int? = null) :
            Intent
        /**
         * Refers to the failed message by its id; compare retryingMessageId in State.
         */
        data class RetrySend(val messageId: String) : Intent
        data object OnBackClicked : Intent
        data object OnDialogsHistoryClicked : Intent
        data class ShowFullText(val fullTextMessage: FullTextMessage) : Intent
        data object HideFullText : Intent
        data object ChangeSourceClick : Intent
        data object SourceSelectedFromForce : Intent
        data object OpenGradeDialog : Intent

        data object OnStartRecording : Intent
        data object OnStopRecording : Intent
        data object OnCancelRecording : Intent
        data object ClearVoiceTranscriptionText : Intent
        data class InputFieldFocusChanged(val hasFocus: Boolean) : Intent

        /**
         * Carries both the message id and the prepared document, so the id can be stored as
         * ttsReadingMessageId while the document is spoken.
         */
        data class ReadMessageAloud(val messageId: String, val document: SpeechDocument) : Intent
        data object PauseTts : Intent
        data object ResumeTts : Intent
        data object StopTts : Intent
        /**
         * Reports a player failure; the error maps through analyticsReason and messageResource at
         * the end of this file.
         */
        data class SpeechFailed(val error: SpeechError) : Intent

        data object OnFullScreenInputClicked : Intent
        data object OnStandardInputClicked : Intent
    }

    /**
     * The callback is stored in the data class, so equals and hashCode take the lambda into
     * account, and two states with the same dialogId but different lambdas differ.
     */
    data class DropContextButtonState(
        val dialogId: String,
        val onClick: (dialogId: String) -> Unit,
    )

    /**
     * Subclasses override each property and also pass the same values to this constructor. Both
     * default to hidden, not selected and a click that does nothing.
     */
    sealed class GradeMessagesButton(
        open val visible: Boolean,
        open val selected: Boolean,
        open val clicked: (messageId: String) -> Unit,
    ) {

        data class Like(
            override val visible: Boolean = false,
            override val selected: Boolean = false,
            override val clicked: (messageId: String) -> Unit = {},
        ) : GradeMessagesButton(visible, selected, clicked)

        data class Dislike(
            override val visible: Boolean = false,
            override val selected: Boolean = false,
            override val clicked: (messageId: String) -> Unit = {},
        ) : GradeMessagesButton(visible, selected, clicked)
    }

    /**
     * Pairs the like and dislike buttons with the id of the one message they grade.
     */
    data class GradeMessagesButtonState(
        val like: GradeMessagesButton.Like,
        val dislike: GradeMessagesButton.Dislike,
        val messageIdToGrade: String,
    )

    /**
     * The default has the voice feature off, IDLE recording, zero amplitude and no transcription.
     */
    data class VoiceRecordingStateUI(
        val featureEnabled: Boolean = false,
        val voiceRecordingState: VoiceRecordingState = VoiceRecordingState.IDLE,
        val voiceRecordingAmplitude: Float = 0f,
        val voiceTranscriptionText: String? = null,
    )

    fun openGradeDialog()

    /**
     * Подключает к фиче платформенный [SpeechPlayer].
     */
    fun setSpeechPlayer(player: SpeechPlayer?)
}

/**
 * Welcome message ids are cut down to their first parts so analytics sees one stable id.
 */
internal fun String.asAnalyticsMessageId(): String =
    if (startsWith(WELCOME_MESSAGE_ID_PREFIX)) {
        // The id is cut to its first two dash-separated parts. For example, "welcome-abc-1" splits
        // into welcome, abc and 1, and becomes "welcome-abc". An id with fewer parts, such as
        // "welcome-x", comes back unchanged.
        split(MESSAGE_ID_SEPARATOR)
            .take(WELCOME_MESSAGE_ID_PARTS)
            .joinToString(MESSAGE_ID_SEPARATOR)
    } else {
        // Ids without the welcome prefix go to analytics as they are.
        this
    }

/**
 * This when has no else branch, so a new SpeechError case will not compile until it gets a reason
 * string here.
 */
internal fun SpeechError.analyticsReason(): String =
    when (this) {
        SpeechError.EngineUnavailable -> "ENGINE_UNAVAILABLE"
        SpeechError.InitializationFailed -> "INITIALIZATION_FAILED"
        SpeechError.VoiceDataMissing -> "VOICE_DATA_MISSING"
        SpeechError.SynthesisFailed -> "SYNTHESIS_FAILED"
        SpeechError.PlatformNotSupported -> "PLATFORM_NOT_SUPPORTED"
    }

/**
 * Mirrors analyticsReason case for case, giving the user-facing text for each error.
 */
internal fun SpeechError.messageResource(): StringResource =
    when (this) {
        SpeechError.EngineUnavailable -> Res.string.tts_error_engine_unavailable
        SpeechError.InitializationFailed -> Res.string.tts_error_initialization_failed
        SpeechError.VoiceDataMissing -> Res.string.tts_error_voice_data_missing
        SpeechError.SynthesisFailed -> Res.string.tts_error_synthesis_failed
        SpeechError.PlatformNotSupported -> Res.string.tts_error_platform_not_supported
    }

/**
 * The prefix below already ends with this separator, so only ids that begin with the word and then
 * a dash are shortened.
 */
private const val MESSAGE_ID_SEPARATOR = "-"
private const val WELCOME_MESSAGE_ID_PREFIX = "welcome-"
/**
 * Keeps the prefix word and one segment after it.
 */
private const val WELCOME_MESSAGE_ID_PARTS = 2
