/*
 * Registers a single SentryAnalyticsImpl, built without a callback so it starts Sentry, and
 * exposes that same instance through the KMP bridge.
 */
package ru.x5.mrm.analytics

import android.content.Context
import org.koin.dsl.module
import ru.x5.mrm.core.provider.user.UserProvider

val sentryAnalyticsModule = module {
    single<SentryAnalytics> { SentryAnalyticsImpl(get<Context>(), get<UserProvider>()) }
    single<ru.x5.una.kmp.core.analytics.sentry.SentryAnalytics> { SentryAnalyticsKMPBridge(get<SentryAnalytics>()) }
}
