/*
 * Koin module for the app's analytics classes: each factoryOf entry builds a new instance per
 * injection, and each singleOf entry shares one instance within the Koin container.
 */
package ru.x5.dalnetra.aura.app.di

import org.koin.core.module.Module
import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.module
import ru.x5.dalnetra.aura.app.analytics.ConnectivityAnalytics
import ru.x5.dalnetra.aura.app.analytics.ConnectivityAnalyticsReporter
import ru.x5.dalnetra.aura.app.analytics.RootNavigationAnalytics
import ru.x5.dalnetra.aura.app.analytics.StartupAnalytics
import ru.x5.dalnetra.aura.common.deeplink.analytics.DeeplinkAnalytics

val appAnalyticsModule: Module = module {
    factoryOf(::RootNavigationAnalytics)
    factoryOf(::ConnectivityAnalytics)
    // Single, unlike the ConnectivityAnalytics factory above, so every consumer gets the same
    // reporter.
    singleOf(::ConnectivityAnalyticsReporter)
    factoryOf(::StartupAnalytics)
    singleOf(::DeeplinkAnalytics)
}
