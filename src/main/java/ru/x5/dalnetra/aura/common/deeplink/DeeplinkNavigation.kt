/*
 * Declares a single entry point for navigating by a deeplink request.
 */
package ru.x5.dalnetra.aura.common.deeplink

interface DeeplinkNavigation {
    fun navigateToDeeplink(
        request: DeeplinkRequest,
    )
}
