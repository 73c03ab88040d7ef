/*
 * Starts Sentry with an environment taken from the build type and a beforeSend hook that tags
 * events with the app name.
 */
package ru.x5.una.kmp.core.analytics.sentry

import io.sentry.kotlin.multiplatform.Sentry
import ru.x5.una.kmp.utils.platform.BuildType

private const val DEBUG_ENVIRONMENT = "debug"
private const val PRODUCTION_ENVIRONMENT = "production"
private const val APP_NAME = "Una-Kmp"

fun setupSentry() {
    Sentry.init { options ->
        options.dsn = "https://SENTRY_PUBLIC_KEY@sentry.example/SENTRY_PROJECT_ID"

        options.environment = if (BuildType.DEBUG) {
            DEBUG_ENVIRONMENT
        } else {
            PRODUCTION_ENVIRONMENT
        }

        // The hook returns the event it was given, so events still go out, now with their logger
        // set.
        options.beforeSend = { event ->
            event.logger = APP_NAME
            event
        }
    }
}
