/*
 * Holds a deeplink target, an optional fallback target and an opt-in flag for unavailable routes.
 */
package ru.x5.dalnetra.aura.common.deeplink

import ru.x5.dalnetra.aura.common.deeplink.model.DeeplinkUrl

data class DeeplinkRequest(
    val target: DeeplinkUrl,
    val fallbackTarget: DeeplinkUrl? = null,
    val navigateWhenUnavailable: Boolean = false,
)
