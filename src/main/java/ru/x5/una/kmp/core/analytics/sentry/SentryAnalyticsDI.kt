/*
 * Registers one shared SentryAnalyticsImpl as SentryAnalytics in Koin.
 */
package ru.x5.una.kmp.core.analytics.sentry

import org.koin.dsl.module

internal val sentryAnalyticsModule = module {
    single<SentryAnalytics>{
        SentryAnalyticsImpl()
    }
}
