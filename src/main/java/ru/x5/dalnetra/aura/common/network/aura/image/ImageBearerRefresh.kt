package ru.x5.dalnetra.aura.common.network.aura.image

/**
 * Result of an image bearer refresh: retry with a new header value, or stop.
 */
sealed interface ImageBearerRefresh {
    /** Ретраить запрос с этим значением заголовка. */
    data class Retry(val headerValue: String) : ImageBearerRefresh

    /** Отказаться от повторного запроса. */
    data object GiveUp : ImageBearerRefresh
}
