/*
 * Turns notification deeplinks into routes. Each matched route is marked available or unavailable
 * depending on whether the user holds the notifications view permission. resolve tries the bare
 * notifications path first, then the path carrying a notificationId. If neither fits, it returns
 * NotMatched. Both matched cases go through withPermissionCheck.
 */
package ru.x5.dalnetra.aura.features.notifications.root.presentation.deeplink

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import ru.x5.dalnetra.aura.common.deeplink.model.DeeplinkUrl
import ru.x5.dalnetra.aura.common.deeplink.router.BaseDeeplinkRouter
import ru.x5.dalnetra.aura.common.deeplink.router.DeeplinkResult
import ru.x5.dalnetra.aura.common.deeplink.routes.NotificationsDeeplinkRoute
import ru.x5.dalnetra.aura.common.features.permissions.domain.HasPermissionUseCase

private const val PERMISSION_AURA_NOTIFICATIONS_BELL = "AURA:NOTIFICATIONS:VIEW"

object NotificationsDeeplinkRouter : BaseDeeplinkRouter<NotificationsDeeplinkRoute>, KoinComponent {
    /**
     * Koin resolves this lazily on first use, so the use case must be registered before any
     * deeplink is resolved.
     */
    private val hasPermissionUseCase: HasPermissionUseCase by inject()

    override suspend fun resolve(deeplink: DeeplinkUrl): DeeplinkResult<out NotificationsDeeplinkRoute> {
        if (deeplink.match("notifications") != null) {
            return withPermissionCheck(NotificationsDeeplinkRoute.List)
        }

        val params = deeplink.match("notifications/{notificationId}")
        if (params != null) {
            val notificationId = params.getValue("notificationId")

            return withPermissionCheck(NotificationsDeeplinkRoute.Details(notificationId))
        }
        return DeeplinkResult.NotMatched
    }

    private suspend fun withPermissionCheck(
        route: NotificationsDeeplinkRoute,
    ): DeeplinkResult<NotificationsDeeplinkRoute> {
        // Without the permission the route is still returned, wrapped as Unavailable. This lets
        // callers tell a forbidden link apart from an unknown one.
        val isPermissionGranted = hasPermissionUseCase(PERMISSION_AURA_NOTIFICATIONS_BELL)

        return if (isPermissionGranted) {
            DeeplinkResult.Resolved.Available(route)
        } else {
            DeeplinkResult.Resolved.Unavailable(route)
        }
    }
}
