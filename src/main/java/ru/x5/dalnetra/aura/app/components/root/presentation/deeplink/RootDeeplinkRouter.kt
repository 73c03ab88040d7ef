/*
 * Resolves a deeplink into a route by asking a fixed list of feature routers in turn and returning
 * the first result other than NotMatched. A router that throws is logged and counted as
 * NotMatched, unless the calling coroutine itself has been cancelled, in which case the
 * cancellation propagates. Each call reports exactly one outcome to the deeplink analytics: the
 * matched result or the final NotMatched.
 */
package ru.x5.dalnetra.aura.app.components.root.presentation.deeplink

import co.touchlab.kermit.Logger
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import ru.x5.aura.mgk.root.deeplink.MgkDeeplinkRouter
import ru.x5.aura.support.features.aichat.presentation.components.root.deeplink.CommunicationInformationDeeplinkRouter
import ru.x5.dalnetra.analytics.health.presentation.rootComponent.deeplink.AnalyticsHealthMetricDeeplinkRouter
import ru.x5.dalnetra.aura.common.deeplink.analytics.DeeplinkAnalytics
import ru.x5.dalnetra.aura.common.deeplink.model.DeeplinkUrl
import ru.x5.dalnetra.aura.common.deeplink.router.BaseDeeplinkRouter
import ru.x5.dalnetra.aura.common.deeplink.router.DeeplinkResult
import ru.x5.dalnetra.aura.common.deeplink.routes.DeeplinkRoute
import ru.x5.dalnetra.aura.features.notifications.root.presentation.deeplink.NotificationsDeeplinkRouter
import ru.x5.dalnetra.aura.sap.root.components.deeplink.ServiceAndPowersDeeplinkRouter
import ru.x5.dalnetra.reporting.presentation.components.root.deeplink.AnalyticsReportingDeeplinkRouter
import ru.x5.dalnetra.taskManager.root.deeplink.TaskManagerDeeplinkRoute
import java.util.concurrent.CancellationException

object RootDeeplinkRouter : BaseDeeplinkRouter<DeeplinkRoute>, KoinComponent {

    /**
     * setOf keeps insertion order, so this listing is the order in which routers are tried, and a
     * deeplink that several routers accept goes to the earliest one.
     */
    private val featureRoutes: Set<BaseDeeplinkRouter<out DeeplinkRoute>> =
        setOf(
            // features
            NotificationsDeeplinkRouter,
            AnalyticsReportingDeeplinkRouter,
            AnalyticsHealthMetricDeeplinkRouter,
            CommunicationInformationDeeplinkRouter,
            MgkDeeplinkRouter,
            ServiceAndPowersDeeplinkRouter,
            TaskManagerDeeplinkRoute
        )

    private val logger = Logger.withTag("RootDeeplinkRouter")
    /**
     * Koin's inject() is lazy, so the analytics instance is looked up on first use, not when the
     * object is created.
     */
    private val analytics: DeeplinkAnalytics by inject()

    override suspend fun resolve(deeplink: DeeplinkUrl): DeeplinkResult<DeeplinkRoute> {
        // The first feature router that matches wins; failures fall back to NotMatched
        featureRoutes.forEach { router ->
            val result = try {
                Result.success(router.resolve(deeplink))
            } catch (t: Throwable) {
                Logger.e("", t)
                // A cancellation thrown while this coroutine is still active is handled like any
                // other failure; ensureActive rethrows only when the surrounding coroutine was
                // cancelled.
                if (t is CancellationException) {
                    currentCoroutineContext().ensureActive()
                }
                Result.failure(t)
            }.getOrElse {
                logger.e(it) { "Failed deeplink resolving, NotMatched as fallback" }
                DeeplinkResult.NotMatched
            }

            if (result !is DeeplinkResult.NotMatched) {
                analytics.trackDeeplink(result, deeplink)
                return result
            }
        }
        // Reached only when every router returned or fell back to NotMatched.
        return DeeplinkResult.NotMatched.also { analytics.trackDeeplink(it, deeplink) }
    }
}
