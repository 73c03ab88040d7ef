/*
 * Turns a deeplink request into a route using a resolver supplied by the caller, and tries the
 * fallback target when the primary one is unmatched or unavailable.
 */
package ru.x5.dalnetra.aura.common.deeplink

import ru.x5.dalnetra.aura.common.deeplink.model.DeeplinkUrl
import ru.x5.dalnetra.aura.common.deeplink.router.DeeplinkResult
import ru.x5.dalnetra.aura.common.deeplink.routes.DeeplinkRoute

/**
 * Recursion goes at most one level deep, because the fallback request has no fallback of its own;
 * null means no usable route was found.
 */
suspend fun resolveDeeplinkRoute(
    request: DeeplinkRequest,
    resolve: suspend (DeeplinkUrl) -> DeeplinkResult<DeeplinkRoute>,
): DeeplinkRoute? = when (val result = resolve(request.target)) {
    is DeeplinkResult.Resolved.Available -> result.route
    is DeeplinkResult.Resolved.Unavailable -> if (request.navigateWhenUnavailable) {
        result.route
    } else {
        request.resolveFallback(resolve)
    }
    is DeeplinkResult.NotMatched -> request.resolveFallback(resolve)
}

// Resolves the fallback target as a plain request (no further fallback, no navigation when unavailable).
private suspend fun DeeplinkRequest.resolveFallback(
    resolve: suspend (DeeplinkUrl) -> DeeplinkResult<DeeplinkRoute>,
): DeeplinkRoute? = fallbackTarget?.let { fallbackTarget ->
    resolveDeeplinkRoute(
        request = DeeplinkRequest(target = fallbackTarget),
        resolve = resolve,
    )
}
