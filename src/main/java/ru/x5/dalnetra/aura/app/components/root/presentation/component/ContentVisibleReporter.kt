/*
 * Suspends until the application startup timer completes, then hands its metrics to the startup
 * analytics content-visible report.
 */
package ru.x5.dalnetra.aura.app.components.root.presentation.component

import ru.x5.dalnetra.aura.common.analytics.startup.applicationStartupTimer

private suspend fun DefaultRootComponent.reportContentVisible() {
    val metrics = applicationStartupTimer.awaitCompletion()
    startupAnalytics.contentVisible(metrics)
}
