/*
 * Koin Scope helper that builds AppmetricaAnalytics from the scope's Android Context, then
 * activates it with the given config before returning it as Analytics.
 */
package ru.x5.dalnetra.aura.common.analytics.appmetrica

import android.content.Context
import org.koin.core.scope.Scope
import ru.x5.dalnetra.platform.core.analytics.appmetrica.PlatformContext
import ru.x5.dalnetra.platform.core.analytics.appmetrica.config.AppmetricaConfig
import ru.x5.dalnetra.platform.core.analytics.base.Analytics

fun Scope.createAndActivateAppmetricaAnalytics(appmetricaConfig: AppmetricaConfig): Analytics {
    return AppmetricaAnalytics(PlatformContext(androidContext = get<Context>())).also {
        it.activate(appmetricaConfig)
    }
}
