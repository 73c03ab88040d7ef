package ru.x5.dalnetra.aura.common.push

import ru.x5.dalnetra.aura.common.deeplink.DeeplinkRequest
import ru.x5.dalnetra.aura.common.deeplink.model.DeeplinkUrl
import ru.x5.dalnetra.aura.common.deeplink.routes.NotificationsDeeplinkRoute

/**
 * Null, empty or whitespace-only input opens the notifications list. The same route is also passed
 * as fallbackTarget, and navigateWhenUnavailable is always true.
 */
fun resolvePushDeeplinkRequest(rawUrl: String?): DeeplinkRequest {
    val fallbackUrl = NotificationsDeeplinkRoute.List.deeplinkUrl
    val deeplinkUrl = rawUrl
        ?.trim()
        ?.takeIf(String::isNotEmpty)
        ?.let { DeeplinkUrl.parse(it) }
        ?: fallbackUrl
    return DeeplinkRequest(
        target = deeplinkUrl,
        fallbackTarget = fallbackUrl,
        navigateWhenUnavailable = true,
    )
}
