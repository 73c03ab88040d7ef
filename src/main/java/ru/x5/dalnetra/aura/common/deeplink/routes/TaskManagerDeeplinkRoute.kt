package ru.x5.dalnetra.aura.common.deeplink.routes

import kotlinx.serialization.Serializable

/**
 * Маршруты для Deeplink-ссылок, связанных с [TaskManager].
 */
@Serializable
sealed interface TaskManagerDeeplinkRoute: DeeplinkRoute
