/*
 * Resolves a deeplink for the service-and-powers area by asking each feature resolver in turn and
 * returning the first answer that is not NotMatched. A resolver's failure is logged and counted as
 * a non-match, so the search continues.
 */
package ru.x5.dalnetra.aura.sap.root.components.deeplink

import co.touchlab.kermit.Logger
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import ru.x5.dalnetra.aura.common.deeplink.model.DeeplinkUrl
import ru.x5.dalnetra.aura.common.deeplink.router.BaseDeeplinkRouter
import ru.x5.dalnetra.aura.common.deeplink.router.DeeplinkResult
import ru.x5.dalnetra.aura.common.deeplink.routes.ServiceAndPowersDeeplinkRoute
import ru.x5.dalnetra.aura.sap.features.policeReports.PoliceReportsDeeplinkResolver
import ru.x5.dalnetra.servicesPowers.features.supportRequests.root.components.deeplink.SupportRequestsDeeplinkResolver
import kotlin.coroutines.cancellation.CancellationException

object ServiceAndPowersDeeplinkRouter : BaseDeeplinkRouter<ServiceAndPowersDeeplinkRoute> {

    /**
     * Order sets priority: PoliceReports is asked before SupportRequests, and a match from the
     * first stops the second from being asked.
     */
    private val featureRoutes: List<BaseDeeplinkRouter<ServiceAndPowersDeeplinkRoute>> = listOf(
        PoliceReportsDeeplinkResolver,
        SupportRequestsDeeplinkResolver,
    )

    override suspend fun resolve(
        deeplink: DeeplinkUrl,
    ): DeeplinkResult<out ServiceAndPowersDeeplinkRoute> {
        for (featureRoute in featureRoutes) {
            // A resolver that throws is logged and treated as NotMatched, so one failing feature
            // does not stop later resolvers from trying the link; only this coroutine's own
            // cancellation is rethrown.
            val result = kotlin.runCatching { featureRoute.resolve(deeplink) }.getOrElse {
                Logger.e("", it)
                // The check runs after logging, so a cancellation is logged before it is rethrown.
                if (it is CancellationException) currentCoroutineContext().ensureActive()
                DeeplinkResult.NotMatched
            }
            // Any result other than NotMatched ends the loop and is returned unchanged.
            if (result !is DeeplinkResult.NotMatched) return result
        }

        // Reached when every resolver declined or failed.
        return DeeplinkResult.NotMatched
    }
}
