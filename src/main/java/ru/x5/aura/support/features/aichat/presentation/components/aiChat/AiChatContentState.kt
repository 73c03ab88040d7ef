package ru.x5.aura.support.features.aichat.presentation.components.aiChat

/**
 * Picks the loader, the chat content or the voice-recording lock screen.
 */
internal enum class AiChatContentState {
    /**
     * Экран лоадер.
     */
    INIT,

    /**
     * Контент чата.
     */
    CONTENT,

    /**
     * Экран блокировки записи голоса
     */
    PERMISSION_LOCK,
}
