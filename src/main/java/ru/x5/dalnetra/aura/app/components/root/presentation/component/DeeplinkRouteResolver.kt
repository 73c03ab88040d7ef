/*
 * Wraps the root deeplink router as a suspending function from a deeplink URL to a resolution
 * result, so it can be passed where a plain function is expected.
 */
package ru.x5.dalnetra.aura.app.components.root.presentation.component

import ru.x5.dalnetra.aura.app.components.root.presentation.deeplink.RootDeeplinkRouter
import ru.x5.dalnetra.aura.common.deeplink.model.DeeplinkUrl
import ru.x5.dalnetra.aura.common.deeplink.router.DeeplinkResult
import ru.x5.dalnetra.aura.common.deeplink.routes.DeeplinkRoute

internal class DeeplinkRouteResolver(private val router: RootDeeplinkRouter) : suspend (DeeplinkUrl) -> DeeplinkResult<out DeeplinkRoute> {
    override suspend fun invoke(deeplink: DeeplinkUrl): DeeplinkResult<out DeeplinkRoute> {
        // Passes the URL straight through, and any failure from the router reaches the caller
        // unchanged.
        return router.resolve(deeplink)
    }
}
