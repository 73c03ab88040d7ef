/*
 * Notification routes: a list route and a details route, each building its DeeplinkUrl from its
 * own PATTERN.
 */
package ru.x5.dalnetra.aura.common.deeplink.routes

import kotlinx.serialization.Serializable
import ru.x5.dalnetra.aura.common.deeplink.model.DeeplinkUrl

@Serializable
sealed interface NotificationsDeeplinkRoute : DeeplinkRoute {
    @Serializable
    data object List : NotificationsDeeplinkRoute {
        /**
         * Fixed path with no placeholders, so buildUrl is called without an argument map.
         */
        const val PATTERN: String = "notifications"

        override val deeplinkUrl: DeeplinkUrl
            get() = DeeplinkUrl.buildUrl(PATTERN)
    }

    /**
     * Маршрут на экран деталей уведомления.
     *
     * @param notificationId идентификатор уведомления
     */
    @Serializable
    data class Details(
        val notificationId: String,
    ) : NotificationsDeeplinkRoute {
        companion object {
            /**
             * The map key passed in deeplinkUrl matches the {notificationId} placeholder, so keep
             * the two names in sync.
             */
            const val PATTERN: String = "notifications/{notificationId}"
        }

        /**
         * A getter, so the URL is rebuilt on every read from the current notificationId.
         */
        override val deeplinkUrl: DeeplinkUrl
            get() = DeeplinkUrl.buildUrl(
                PATTERN,
                mapOf("notificationId" to notificationId),
            )
    }
}
