/*
 * Deeplink router for this area. Its resolve returns NotMatched for every DeeplinkUrl, so it never
 * yields an MgkDeeplinkRoute.
 */
package ru.x5.aura.mgk.root.deeplink

import ru.x5.dalnetra.aura.common.deeplink.model.DeeplinkUrl
import ru.x5.dalnetra.aura.common.deeplink.router.BaseDeeplinkRouter
import ru.x5.dalnetra.aura.common.deeplink.router.DeeplinkResult
import ru.x5.dalnetra.aura.common.deeplink.routes.MgkDeeplinkRoute

internal object MgkDeeplinkRouter : BaseDeeplinkRouter<MgkDeeplinkRoute> {
    override suspend fun resolve(deeplink: DeeplinkUrl): DeeplinkResult<MgkDeeplinkRoute> =
        DeeplinkResult.NotMatched
}
