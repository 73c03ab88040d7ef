/*
 * Serializable notification navigation routes: a singleton list route, and a details route that
 * carries a notification id.
 */
package ru.x5.dalnetra.aura.common.navigation.notifications

import kotlinx.serialization.Serializable

@Serializable
sealed interface NotificationsRoute {

    @Serializable
    data object List : NotificationsRoute

    @Serializable
    data class Details(val notificationId: String) : NotificationsRoute
}
