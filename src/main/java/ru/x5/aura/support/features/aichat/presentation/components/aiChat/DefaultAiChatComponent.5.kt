package ru.x5.aura.support.features.aichat.presentation.components.aiChat

import kotlin.time.TimeSource
import ru.x5.aura.support.features.aichat.presentation.components.tts.SpeechError
import ru.x5.aura.support.features.aichat.presentation.components.tts.SpeechPlayer
import ru.x5.aura.support.features.aichat.presentation.components.tts.SpeechStatus
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.DefaultScreenMviComponent

internal class DefaultAiChatComponent(
    override val speechPlayer: SpeechPlayer?,
    screenComponentContext: ScreenComponentContext<AiChatComponent.Intent, AiChatComponent.Route>,
) : AiChatComponent, DefaultScreenMviComponent<AiChatComponent.Intent, AiChatComponent.State, AiChatComponent.Effect, AiChatComponent.Route>(
    screenComponentContext,
) {

    /**
     * At most one playback session at a time; null means there is nothing to report on stop or
     * error.
     */
    private var speechSession: SpeechSession? = null

    private fun stopTts() {
        // Закрываем сессию воспроизведения, останавливаем плеер и сбрасываем читаемое сообщение.
        reportSpeechFinished()
        // Report first, so the finish event reads the player state before stop() is called.
        speechPlayer?.stop()
        updateState { it.copy(ttsReadingMessageId = null) }
    }

    // Начать сессию воспроизведения: запоминаем, что и с какого момента слушаем (отдастся в finish
    // по завершении). Индекс сообщения в ленте (-1, если его нет) уходит в аналитику.
    private fun startSpeechSession(messageId: String, textLength: Int) {
        val speechSessionIndex = state.value.messagesPaginationState.messages
            .indexOfFirst { it.id == messageId }
        val analyticsMessageId = messageId.asAnalyticsMessageId()
        speechSession = SpeechSession(
            messageId = analyticsMessageId,
            textLength = textLength,
            startedAt = TimeSource.Monotonic.markNow(),
        )
        getAnalytics().startSpeakMessage(
            messageId = analyticsMessageId,
            textLength = textLength,
            messageIndex = speechSessionIndex,
        )
    }

    // Завершить сессию воспроизведения: снимаем с плеера долю прослушанного, считаем длительность
    // от старта сессии и шлём finish. completed — статус COMPLETED или прослушано не меньше 90%.
    private fun reportSpeechFinished() {
        val session = speechSession ?: return
        // Cleared before sending, so a repeated stop sends no second finish event.
        speechSession = null
        val playerState = speechPlayer?.state
        // Progress is a fraction: 0.876 gives 87; no player or no progress gives 0; the result is
        // clamped to 0..100.
        val listenedPercent = ((playerState?.progress ?: 0f) * 100f).toInt().coerceIn(0, 100)
        val completed = playerState?.status == SpeechStatus.COMPLETED || listenedPercent >= 90
        getAnalytics().finishSpeakMessage(
            messageId = session.messageId,
            textLength = session.textLength,
            durationListenedMs = session.startedAt.elapsedNow().inWholeMilliseconds,
            listenedPercent = listenedPercent,
            completed = completed,
        )
    }

    // Ошибка TTS: сбрасываем сессию и шлём speakMessageFailed с причиной.
    private fun reportSpeechFailed(error: SpeechError) {
        // messageId берём из сессии, а если её нет — из читаемого сообщения.
        val messageId = speechSession?.messageId
            ?: state.value.ttsReadingMessageId?.asAnalyticsMessageId()
        // With the session cleared, a later stopTts sends no finish event for the failed playback.
        speechSession = null
        getAnalytics().speakMessageFailed(
            messageId = messageId,
            reason = error.analyticsReason(),
        )
    }

    companion object {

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

}
