package ru.x5.dalnetra.aura.common.deeplink.router

import ru.x5.dalnetra.aura.common.deeplink.model.DeeplinkUrl
import ru.x5.dalnetra.aura.common.deeplink.routes.DeeplinkRoute

/**
 * Интерфейс для маршрутизаторов deeplink-ссылок.
 *
 * Маршрутизатор отвечает за преобразование URL в объект маршрута.
 */
interface BaseDeeplinkRouter<T : DeeplinkRoute> {

    /**
     * Преобразует URL в объект маршрута.
     *
     * Возвращает [DeeplinkResult] с распознанным маршрутом [DeeplinkRoute] или со статусом [DeeplinkResult.NotMatched].
     */
    suspend fun resolve(deeplink: DeeplinkUrl): DeeplinkResult<out T>
}
