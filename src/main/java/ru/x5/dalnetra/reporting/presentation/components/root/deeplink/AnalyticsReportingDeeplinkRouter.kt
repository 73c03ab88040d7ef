/*
 * Routes deeplinks for analytics reporting, but every URL passed to resolve returns
 * DeeplinkResult.NotMatched, so no deeplink is ever handled here.
 */
package ru.x5.dalnetra.reporting.presentation.components.root.deeplink

import ru.x5.dalnetra.aura.common.deeplink.model.DeeplinkUrl
import ru.x5.dalnetra.aura.common.deeplink.router.BaseDeeplinkRouter
import ru.x5.dalnetra.aura.common.deeplink.router.DeeplinkResult
import ru.x5.dalnetra.aura.common.deeplink.routes.AnalyticsReportingDeeplinkRoute

internal object AnalyticsReportingDeeplinkRouter :
    BaseDeeplinkRouter<AnalyticsReportingDeeplinkRoute> {

    /**
     * Ignores the URL entirely, so this router never yields a route.
     */
    override suspend fun resolve(deeplink: DeeplinkUrl): DeeplinkResult<AnalyticsReportingDeeplinkRoute> =
        DeeplinkResult.NotMatched
}
