/*
 * Reports errors to Sentry, or hands them to an outside capturer when one is given. With no
 * callback, init starts Sentry once and setUser, clearUser and catch write to it. With a callback,
 * Sentry is never started, those three calls do nothing and captureError goes to the callback.
 */
package ru.x5.mrm.analytics

import android.content.Context
import io.sentry.Hint
import io.sentry.Sentry
import io.sentry.SentryEvent
import io.sentry.SentryLevel
import io.sentry.SentryOptions
import io.sentry.android.core.SentryAndroid
import io.sentry.android.timber.SentryTimberIntegration
import io.sentry.protocol.Message
import io.sentry.protocol.User
import java.util.concurrent.CancellationException
import ru.x5.mrm.core.provider.user.UserProvider

class SentryAnalyticsImpl(
    context: Context,
    private val userProvider: UserProvider,
    private val onErrorCapturingFromOutside: ((Throwable) -> String)? = null
) : SentryAnalytics {
    init {
        if (onErrorCapturingFromOutside == null) {
            SentryAndroid.init(context) { options ->
                options.dsn = "https://PUBLIC_KEY_PLACEHOLDER@sentry.example/PROJECT_ID_PLACEHOLDER"
                // Release builds also forward Timber logs: ERROR and above become events, INFO and
                // above become breadcrumbs.
                options.environment = if (BuildConfig.DEBUG) DEBUG_ENVIRONMENT else PRODUCTION_ENVIRONMENT
                if (!BuildConfig.DEBUG) {
                    options.addIntegration(SentryTimberIntegration(SentryLevel.ERROR, SentryLevel.INFO))
                }
                // Runs on every outgoing event: drops cancellations and adds a username when the
                // event has none.
                options.beforeSend =
                    SentryOptions.BeforeSendCallback { event: SentryEvent, _: Hint ->
                        val throwable = event.throwable
                        // Kotlin coroutine cancellation uses this same exception type, so
                        // cancelled coroutines are not reported.
                        if (throwable != null && isExceptionNotImportant(throwable)) {
                            return@BeforeSendCallback null
                        }
                        // A username already set with setUser is kept; otherwise the provider's
                        // current username is used.
                        if (event.user == null || event.user!!.username == null) {
                            val user = User()
                            user.username = userProvider.getUsername()
                            event.user = user
                        }
                        event
                    }
            }
        }
    }

    private fun isExceptionNotImportant(throwable: Throwable): Boolean =
        throwable is CancellationException

    override fun `catch`(exception: Throwable) {
        if (onErrorCapturingFromOutside == null) {
            Sentry.captureException(exception)
        }
    }

    override fun setUser(name: String) {
        if (onErrorCapturingFromOutside == null) {
            val user = User()
            user.username = name
            Sentry.setUser(user)
        }
    }

    override fun clearUser() {
        if (onErrorCapturingFromOutside == null) {
            Sentry.setUser(null)
        }
    }

    /**
     * The callback's result wins. Otherwise a new ERROR event is built and sent, and its eventId
     * is returned.
     */
    override fun captureError(sentryError: SentryError): String =
        onErrorCapturingFromOutside?.invoke(
            sentryError.throwable
        ) ?: SentryEvent().let {
            it.level = SentryLevel.ERROR
            it.logger = "App"
            it.throwable = sentryError.throwable

            val message = Message().apply {
                // With no explicit message, the throwable's own message is used, which may be
                // null.
                formatted = sentryError.message ?: sentryError.throwable.message
            }
            it.message = message
            // The tag and the returned string carry the same eventId, so callers can match reports
            // to this event.
            it.setTag(TAG_ERROR_ID, it.eventId.toString())

            sentryError.xRequestId?.let { xRequestId ->
                it.setTag(TAG_X_REQUEST_ID, xRequestId)
            }

            sentryError.request?.let { request ->
                it.setExtra(EXTRA_REQUEST, request)
            }

            sentryError.response?.let { response ->
                it.setExtra(EXTRA_RESPONSE, response)
            }

            Sentry.captureEvent(it)
            return it.eventId.toString()
        }

    private companion object {
        const val DEBUG_ENVIRONMENT = "debug"
        const val PRODUCTION_ENVIRONMENT = "production"

        const val TAG_ERROR_ID = "error-id"
        const val TAG_X_REQUEST_ID = "x-request-id"
        const val EXTRA_REQUEST = "Request"
        const val EXTRA_RESPONSE = "Response"
    }
}
