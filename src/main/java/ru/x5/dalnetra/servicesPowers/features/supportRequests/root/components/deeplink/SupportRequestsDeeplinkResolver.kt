/*
 * Maps deeplink URLs to support-request routes by trying the plain requests pattern first and then
 * the theme-specific creation pattern, returning NotMatched when neither fits.
 */
package ru.x5.dalnetra.servicesPowers.features.supportRequests.root.components.deeplink

import ru.x5.dalnetra.aura.common.deeplink.model.DeeplinkUrl
import ru.x5.dalnetra.aura.common.deeplink.router.BaseDeeplinkRouter
import ru.x5.dalnetra.aura.common.deeplink.router.DeeplinkResult
import ru.x5.dalnetra.aura.common.deeplink.routes.ServiceAndPowersDeeplinkRoute
import ru.x5.dalnetra.aura.common.deeplink.routes.SupportRequestsDeeplinkRoute

internal object SupportRequestsDeeplinkResolver : BaseDeeplinkRouter<ServiceAndPowersDeeplinkRoute> {
    override suspend fun resolve(deeplink: DeeplinkUrl): DeeplinkResult<out ServiceAndPowersDeeplinkRoute> {
        // A non-null match means the URL fits this pattern, so its route is returned at once and
        // the creation pattern is never tried.
        deeplink.match(pattern = "sap/support/requests")?.let {
            return DeeplinkResult.Resolved.Available(SupportRequestsDeeplinkRoute.SupportRequests)
        }
        deeplink.match(pattern = "sap/support/requests/create/theme/{themeId}")?.let { params ->
            val themeId = params["themeId"]?.toIntOrNull() ?: return DeeplinkResult.NotMatched
            return DeeplinkResult.Resolved.Available(SupportRequestsDeeplinkRoute.SupportRequestCreation(themeId))
        }

        return DeeplinkResult.NotMatched
    }
}
