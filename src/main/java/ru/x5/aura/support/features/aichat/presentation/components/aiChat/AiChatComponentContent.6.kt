package ru.x5.aura.support.features.aichat.presentation.components.aiChat

import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import talvonia.aichat.presentation.generated.resources.Res
import talvonia.aichat.presentation.generated.resources.tts_player_notice_paused_audio_focus
import talvonia.aichat.presentation.generated.resources.tts_player_notice_paused_audio_route
import talvonia.aichat.presentation.generated.resources.tts_player_notice_paused_background
import talvonia.aichat.presentation.generated.resources.tts_player_notice_paused_external
import talvonia.aichat.presentation.generated.resources.tts_player_notice_paused_headphones
import org.jetbrains.compose.resources.StringResource
import ru.x5.aura.support.features.aichat.domain.model.Message
import ru.x5.aura.support.features.aichat.domain.model.MessageParsedEntity
import ru.x5.aura.support.features.aichat.presentation.components.tts.SpeechDocument
import ru.x5.aura.support.features.aichat.presentation.components.tts.SpeechPauseReason
import ru.x5.aura.support.features.aichat.presentation.components.tts.SpeechPlayer
import ru.x5.aura.support.features.aichat.presentation.components.tts.SpeechRate
import ru.x5.aura.support.features.aichat.presentation.components.tts.SpeechStatus
import ru.x5.aura.support.features.aichat.presentation.components.tts.SpeechTextBuilder
import ru.x5.aura.support.features.aichat.presentation.mapper.toUiBubble
import ru.x5.aura.support.features.aichat.presentation.model.MessageTypeUiModel
import ru.x5.aura.support.features.aichat.presentation.ui.buildMessageAnnotatedString
import ru.x5.aura.support.features.aichat.presentation.ui.tts.SpeechWordHighlight

/**
 * [SpeechDocument], в который AnnotatedString разобран один раз на текст сообщения
 * (пересобирается только при смене текста).
 */
@Composable
fun rememberSpeechDocument(content: AnnotatedString): SpeechDocument {
    val text = content.text
    // Keyed on the plain text only, so a change of styles or link annotations that leaves the text
    // the same keeps the earlier document.
    return remember(text) { SpeechTextBuilder.build(content) }
}

/**
 * Раскрытый [AnnotatedString] реплики, из которого строит документ [rememberSpeechDocumentOf].
 * Пересобирается только при смене текста, разметки или цвета ссылок; клик по ссылке всегда
 * уходит в актуальный [onLinkClick].
 */
@Composable
private fun rememberPreparedContent(
    message: MessageTypeUiModel.ContentMessage.ContentMessage_2,
    linkColor: Color,
    onLinkClick: (String) -> Unit,
): AnnotatedString {
    // The remembered string keeps this wrapper, so a new onLinkClick reaches link clicks without
    // rebuilding the string.
    val currentOnLinkClicked by rememberUpdatedState(onLinkClick)
    return remember(message.text, message.markDown, linkColor) {
        buildMessageAnnotatedString(message, linkColor) { url -> currentOnLinkClicked(url) }
    }
}

/**
 * SpeechDocument реплики [message], построенный по [rememberPreparedContent].
 * Возвращает `null`, когда сообщения нет или реплика не текстовая
 * ([MessageTypeUiModel.ContentMessage]`_2`).
 */
@Composable
private fun rememberSpeechDocumentOf(
    message: Message?,
    linkColor: Color,
    onLinkClick: (url: String, parsedEntities: List<MessageParsedEntity>) -> Unit,
): SpeechDocument? {
    // Раскрываем реплику в бабл один раз на сообщение; иные типы — не текстовые.
    val text = remember(message) {
        (message?.toUiBubble() as? MessageTypeUiModel.ContentMessage.ContentMessage_2)
    } ?: return null

    // Обработчик ссылок получает url вместе с сущностями сообщения.
    val parsedEntities = message?.parsedEntities ?: emptyList()
    // A new lambda is made only when the handler or the entities change. The prepared string
    // ignores it either way and calls the latest one through rememberUpdatedState.
    val onLinkClicked = remember(onLinkClick, parsedEntities) {
        { url: String ->
            onLinkClick(url, parsedEntities)
        }
    }
    val prepared = rememberPreparedContent(text, linkColor, onLinkClicked)
    return rememberSpeechDocument(prepared)
}

/** Человекочитаемая причина паузы; для [SpeechPauseReason.USER] — `null`. */
private fun SpeechPauseReason.noticeResource(): StringResource? = when (this) {
    // The when is exhaustive over the enum, so adding a pause reason fails to compile until it
    // gets a notice or null.
    SpeechPauseReason.USER -> null
    SpeechPauseReason.EXTERNAL -> Res.string.tts_player_notice_paused_external
    SpeechPauseReason.BACKGROUND -> Res.string.tts_player_notice_paused_background
    SpeechPauseReason.AUDIO_FOCUS_LOSS -> Res.string.tts_player_notice_paused_audio_focus
    SpeechPauseReason.AUDIO_BECOMING_NOISY -> Res.string.tts_player_notice_paused_headphones
    SpeechPauseReason.AUDIO_ROUTE_CHANGED -> Res.string.tts_player_notice_paused_audio_route
}

/**
 * Подсветка озвучиваемого слова в реплике, которую читает [player], в любом статусе плеера.
 * Возвращает `null`, если подсветка выключена ([enabled]), документа нет или плеер читает
 * другой текст, чем [SpeechDocument.speechText] документа.
 */
@Composable
fun rememberSpeechHighlight(
    document: SpeechDocument?,
    player: SpeechPlayer,
    enabled: Boolean,
): SpeechWordHighlight? {
    if (!enabled || document == null) return null
    // Текст, который сейчас читает плеер.
    val playerText by remember(player) { derivedStateOf { player.state.text } }
    val speaksThis = remember(playerText, document) {
        // This is a plain text comparison, so two messages with the same speech text both show the
        // highlight while either is read.
        document.speechText == playerText
    }
    // Плеер читает другую реплику — подсвечивать нечего.
    if (!speaksThis) return null
    // The object stays the same while the player moves on. Index and status are read through the
    // lambdas when they are called, so word changes do not rebuild it here.
    return remember(document, player) {
        // Индекс слова и признак «не играет» читаются лениво из состояния плеера.
        SpeechWordHighlight(
            document = document,
            reader = { player.state.displayedWordIndex },
            suspended = { player.state.status != SpeechStatus.PLAYING },
        )
    }
}

/**
 * Замеренная ширина бабла сообщения [messageId] в px → dp; `0.dp`, пока замера нет.
 */
@Composable
fun rememberBubbleWidth(widthsPx: Map<String, Int>, messageId: String): Dp {
    // A message with no measurement returns before density is read.
    val widthPx = widthsPx[messageId] ?: return 0.dp
    val density = LocalDensity.current
    // For example, 300 px at density 2.0 gives 150.dp.
    return with(density) { widthPx.toDp() }
}

/**
 * Кнопка «читать/стоп»: если [isSpeaking], останавливает текущее чтение, иначе запускает чтение
 * [document] в контексте [messageId]. Пустой документ не запускается.
 */
fun toggleSpeech(
    component: AiChatComponent,
    messageId: String,
    document: SpeechDocument,
    isSpeaking: Boolean,
) {
    // Stopping is checked before emptiness, so an empty document can still stop current speech.
    if (isSpeaking) {
        component.postIntent(AiChatComponent.Intent.StopTts)
        return
    }
    // Пустой документ (реплика целиком из ссылок/картинок) читать нечего.
    if (document.isEmpty) return
    component.postIntent(AiChatComponent.Intent.ReadMessageAloud(messageId, document))
}

// Наименьшая ступень [SpeechRate], не меньшая множителя; всё выше X1_5 — X2.
private fun speechRateOf(multiplier: Float): SpeechRate = when {
    // Branches must stay in ascending order. Zero or negative multipliers give X1, and NaN fails
    // every comparison and gives X2.
    multiplier <= SpeechRate.X1.multiplier -> SpeechRate.X1
    multiplier <= SpeechRate.X1_2.multiplier -> SpeechRate.X1_2
    multiplier <= SpeechRate.X1_5.multiplier -> SpeechRate.X1_5
    else -> SpeechRate.X2
}
