package ru.x5.dalnetra.aura.common.errors.tracker

/**
 * Интерфейс для отправки событий об ошибках
 */
interface ErrorTracker {
    suspend fun sendError(message: String): String
    /**
     * Extras default to empty, so a throwable can be sent alone.
     */
    suspend fun sendError(
        throwable: Throwable,
        extras: Map<String, String> = emptyMap()
    ): String
}
