/*
 * Deeplink router for CommunicationInformationDeeplinkRoute whose resolve ignores the URL and
 * always answers NotMatched, so no link resolves to this route through it.
 */
package ru.x5.aura.support.features.aichat.presentation.components.root.deeplink

import ru.x5.dalnetra.aura.common.deeplink.model.DeeplinkUrl
import ru.x5.dalnetra.aura.common.deeplink.router.BaseDeeplinkRouter
import ru.x5.dalnetra.aura.common.deeplink.router.DeeplinkResult
import ru.x5.dalnetra.aura.common.deeplink.routes.CommunicationInformationDeeplinkRoute

object CommunicationInformationDeeplinkRouter : BaseDeeplinkRouter<CommunicationInformationDeeplinkRoute> {
    override suspend fun resolve(deeplink: DeeplinkUrl): DeeplinkResult<CommunicationInformationDeeplinkRoute> {
        return DeeplinkResult.NotMatched
    }
}
