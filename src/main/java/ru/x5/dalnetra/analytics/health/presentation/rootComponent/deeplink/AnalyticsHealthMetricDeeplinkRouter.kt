/*
 * Deeplink router for the analytics health metric route that never matches a link: resolve returns
 * DeeplinkResult.NotMatched for every URL without reading it, so this router never yields a route.
 */
package ru.x5.dalnetra.analytics.health.presentation.rootComponent.deeplink

import ru.x5.dalnetra.aura.common.deeplink.model.DeeplinkUrl
import ru.x5.dalnetra.aura.common.deeplink.router.BaseDeeplinkRouter
import ru.x5.dalnetra.aura.common.deeplink.router.DeeplinkResult
import ru.x5.dalnetra.aura.common.deeplink.routes.AnalyticsHealthMetricDeeplinkRoute

internal object AnalyticsHealthMetricDeeplinkRouter : BaseDeeplinkRouter<AnalyticsHealthMetricDeeplinkRoute> {

    override suspend fun resolve(deeplink: DeeplinkUrl): DeeplinkResult<AnalyticsHealthMetricDeeplinkRoute> {
        return DeeplinkResult.NotMatched
    }
}
