/*
 * Routes deeplinks to the root component. On construction it sets a listener on the shared
 * ExternalUriHandler that parses each raw URI and, when parsing yields a DeeplinkUrl, wraps it in
 * a DeeplinkRequest for navigateToDeeplink. That method logs the request and forwards it to
 * RootComponent.onDeeplink.
 */
package ru.x5.dalnetra.aura.app.deeplinks

import co.touchlab.kermit.Logger
import ru.x5.dalnetra.aura.app.components.root.presentation.component.RootComponent
import ru.x5.dalnetra.aura.common.deeplink.DeeplinkNavigation
import ru.x5.dalnetra.aura.common.deeplink.DeeplinkRequest
import ru.x5.dalnetra.aura.common.deeplink.external.ExternalUriHandler
import ru.x5.dalnetra.aura.common.deeplink.model.DeeplinkUrl

class DeeplinkNavigationImpl(
    private val rootComponent: RootComponent,
) : DeeplinkNavigation {

    private val logger = Logger.withTag("DeeplinkNavigationImpl")

    init {
        // Подписка на внешние диплинки из ExternalUriHandler
        ExternalUriHandler.listener = { rawUri ->
            logger.d { "External deeplink call with $rawUri" }
            val deeplinkUrl = DeeplinkUrl.parse(rawUri)
            if (deeplinkUrl != null) {
                navigateToDeeplink(
                    DeeplinkRequest(
                        target = deeplinkUrl,
                    ),
                )
            }
        }
    }

    override fun navigateToDeeplink(request: DeeplinkRequest) {
        logger.d { "NavigateToDeeplink call with $request" }
        rootComponent.onDeeplink(request)
    }
}
