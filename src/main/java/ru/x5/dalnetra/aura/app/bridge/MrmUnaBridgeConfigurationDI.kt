package ru.x5.dalnetra.aura.app.bridge

import org.koin.android.ext.koin.androidApplication
import org.koin.dsl.bind
import org.koin.dsl.module
import ru.x5.dalnetra.aura.common.appConfig.AppConfig
import ru.x5.dalnetra.aura.common.errors.tracker.ErrorTracker
import ru.x5.dalnetra.aura.common.network.aura.auraImageLoaderLastWinsModule
import ru.x5.dalnetra.mrm_una.bridge.mrmUnaBridgeModule
import ru.x5.dalnetra.mrm_una.bridge.config.BridgeAndroidAnalytics
import ru.x5.dalnetra.mrm_una.bridge.config.BridgeAndroidConfig
import ru.x5.dalnetra.mrm_una.bridge.router.UnaActivityManager
import ru.x5.dalnetra.platform.core.analytics.base.Analytics

internal val mrmUnaBridgeConfigurationModule = module {
    // Created when Koin starts rather than on first injection, so it exists even if nothing
    // requests it early.
    single(createdAtStart = true) {
        UnaActivityManager(androidApplication())
    }

    // Also bound as BridgeAndroidAnalytics, which the configuration below resolves, so both types
    // share this one instance.
    single<MrmUnaBridgeAnalyticsConfiguration> {
        MrmUnaBridgeAnalyticsConfiguration(
            analytics = get<Analytics>(),
            errorTracker = get<ErrorTracker>(),
        )
    } bind BridgeAndroidAnalytics::class

    single<MrmUnaBridgeConfiguration> {
        MrmUnaBridgeConfiguration(
            appConfig = get<AppConfig>(),
            analytics = get<BridgeAndroidAnalytics>(),
        )
    } bind BridgeAndroidConfig::class

    includes(mrmUnaBridgeModule)
    includes(auraImageLoaderLastWinsModule())
}
