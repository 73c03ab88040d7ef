/*
 * Adapts the platform Analytics interface to an Appmetrica instance built from the given
 * PlatformContext. User id, messages and errors pass straight through, and generic events are
 * rebuilt as AppmetricaEvent. The internal activate is called by the Scope factory in this package
 * right after construction.
 */
package ru.x5.dalnetra.aura.common.analytics.appmetrica

import co.touchlab.kermit.Logger
import ru.x5.dalnetra.platform.core.analytics.appmetrica.Appmetrica
import ru.x5.dalnetra.platform.core.analytics.appmetrica.PlatformContext
import ru.x5.dalnetra.platform.core.analytics.appmetrica.config.AppmetricaConfig
import ru.x5.dalnetra.platform.core.analytics.appmetrica.event.AppmetricaEvent
import ru.x5.dalnetra.platform.core.analytics.base.Analytics
import ru.x5.dalnetra.platform.core.analytics.base.AnalyticsEvent

class AppmetricaAnalytics(platformContext: PlatformContext) : Analytics {

    private val logger = Logger.withTag("AppmetricaAnalytics")

    private val appmetrica = Appmetrica(platformContext)

    override fun setUserId(id: String) {
        appmetrica.setUserId(id)
    }

    @Deprecated("Этот метод будет удалён в будущем, используйте sendEvent для отправки событий")
    override fun sendMessage(message: String) {
        appmetrica.sendMessage(message)
    }

    override fun sendError(groupId: String, message: String, throwable: Throwable?) {
        appmetrica.sendError(groupId, message, throwable)
    }

    override fun sendEvent(event: AnalyticsEvent) {
        // The Appmetrica event takes its name and attributes from the incoming event unchanged, so
        // any attributes added upstream reach Appmetrica as given.
        appmetrica.sendEvent(
            AppmetricaEvent(
                name = event.name,
                attributes = event.attributes,
            )
        )
    }

    /**
     * Internal, so only this module can activate; the config is handed to Appmetrica unchanged.
     */
    internal fun activate(appmetricaConfig: AppmetricaConfig) {
        logger.d("activate()")
        appmetrica.activate(appmetricaConfig)
    }
}
