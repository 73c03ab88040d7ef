package ru.x5.dalnetra.aura.common.deeplink.routes

import kotlinx.serialization.Serializable
import ru.x5.dalnetra.aura.common.deeplink.model.DeeplinkUrl

/**
 * Базовый интерфейс для всех маршрутов.
 *
 * Каждый маршрут умеет построить свой [DeeplinkUrl].
 */
@Serializable
sealed interface DeeplinkRoute {
    /**
     * No default here, so every concrete route must build its own URL.
     */
    val deeplinkUrl: DeeplinkUrl
}
