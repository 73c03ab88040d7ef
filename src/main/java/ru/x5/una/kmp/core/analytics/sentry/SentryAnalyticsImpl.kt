/*
 * Forwards each call to the Sentry multiplatform SDK. setUser attaches a user carrying only a
 * username, clearUser sets the user to null, and captureError returns the captured event's id as
 * text.
 */
package ru.x5.una.kmp.core.analytics.sentry

import io.sentry.kotlin.multiplatform.Sentry
import io.sentry.kotlin.multiplatform.protocol.User

internal class SentryAnalyticsImpl : SentryAnalytics {

    override fun setUser(name: String) {
        Sentry.setUser(
            User().apply {
                username = name
            }
        )
    }

    override fun clearUser() {
        Sentry.setUser(null)
    }

    override fun captureError(throwable: Throwable): String {
        return Sentry.captureException(throwable).toString()
    }
}
