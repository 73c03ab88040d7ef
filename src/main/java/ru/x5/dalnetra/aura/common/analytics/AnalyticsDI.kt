package ru.x5.dalnetra.aura.common.analytics

import org.koin.core.module.Module
import ru.x5.dalnetra.platform.core.analytics.base.Analytics
import ru.x5.dalnetra.platform.core.analytics.base.StubAnalytics

/**
 * The analytics service (AppMetrica) can't be reached from this build, and the project holds no key for
 * it: the platform's own StubAnalytics stands in, so every screen's analytics calls run and drop their events.
 */
fun Module.analytics() {
    single<Analytics> { StubAnalytics() }
}
