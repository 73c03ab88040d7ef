/*
 * Reports exceptions and messages to Sentry and adds the current user, environment,
 * terminal-device flag and session id to each outgoing event. init starts a collector on a private
 * scope that combines the user-info flow with the configured environment and stores both in atomic
 * references on every emission. Sentry is set up once, on the first emission whose initialization
 * succeeds. Its beforeSend callback reads the references when each event is sent, so later changes
 * still reach events. The sendError calls run in the same scope's context, and the DSN is chosen
 * by device platform and network scope.
 */
package ru.x5.dalnetra.aura.common.errors.tracker.sentry

import co.touchlab.kermit.Logger
import io.sentry.kotlin.multiplatform.Sentry
import io.sentry.kotlin.multiplatform.protocol.User
import java.util.Locale
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.combine
import ru.x5.dalnetra.aura.common.appConfig.AppConfig
import ru.x5.dalnetra.aura.common.buildType.BuildType
import ru.x5.dalnetra.aura.common.device.AuraDevice
import ru.x5.dalnetra.aura.common.device.isTerminalDevice
import ru.x5.dalnetra.aura.common.errors.tracker.ErrorTracker
import ru.x5.dalnetra.aura.common.session.AppSession
import ru.x5.dalnetra.aura.common.storage.userInfo.UserInfoFlowStorage
import io.sentry.kotlin.multiplatform.SentryEvent
import ru.x5.dalnetra.aura.common.environment.NetworkScope
import ru.x5.dalnetra.platform.core.device.DeviceInfo

class SentryErrorTracker(
    private val appConfig: AppConfig,
    private val userInfoFlowStorage: UserInfoFlowStorage,
    private val device: AuraDevice,
    private val session: AppSession,
    dispatcher: CoroutineDispatcher = Dispatchers.IO,
) : ErrorTracker {

    private val logger = Logger.withTag("SentryErrorTracker")

    /**
     * SupervisorJob keeps one failed child from cancelling the whole scope, and the handler logs
     * uncaught exceptions from launched coroutines instead of letting them escape.
     */
    private val scope: CoroutineScope = CoroutineScope(
        dispatcher + SupervisorJob() + CoroutineExceptionHandler { _, exception ->
            logger.e(exception.message ?: "error", exception)
        },
    )

    /**
     * Written by the collector and read from the beforeSend callback, which may run on another
     * thread, so both values are held in atomic references.
     */
    private val user: AtomicReference<User?> = AtomicReference()
    private val environment: AtomicReference<String?> = AtomicReference()

    /**
     * Set only after initSentry returns without throwing, so a failed attempt is tried again on
     * the next emission.
     */
    private val isSentryInitialized = AtomicBoolean(false)

    // Keeps user and environment up to date and initializes Sentry on the first emission
    internal fun init() {
        scope.launch {
            // combine emits nothing until both flows have produced a value, then emits again
            // whenever either one changes.
            combine(userInfoFlowStorage.flow, appConfig.environment) { userInfo, environment ->
                userInfo to environment.type
            }
                .collect { (userInfo, environmentType) ->
                    val userId = userInfo?.username
                    // A missing user info or username gives a User whose id and username are both
                    // null.
                    user.set(
                        User(
                            id = userId,
                            username = userId,
                        ),
                    )
                    // For example, an environment type that prints as "PROD" is stored as "prod";
                    // Locale.ROOT keeps the lowercasing independent of the device locale.
                    this@SentryErrorTracker.environment.set(
                        environmentType.toString().lowercase(Locale.ROOT),
                    )

                    logger.d(
                        "updated data: " +
                            "username[$userId], " +
                            "environment[${this@SentryErrorTracker.environment}]",
                    )

                    // Once Sentry is running, later emissions only refresh the references, and the
                    // callback picks up the new values.
                    if (isSentryInitialized.get()) return@collect

                    // runCatching keeps an initialization failure from ending the collection, so
                    // later emissions can retry.
                    runCatching {
                        initSentry(
                            release = "${appConfig.versionName} (${appConfig.versionCode})",
                            isDebug = appConfig.buildType == BuildType.DEBUG,
                            environment = this@SentryErrorTracker.environment.get().orEmpty(),
                            dsn = getSentryDSN(appConfig, device),
                            beforeSendCallback = { event ->
                                logger.d(
                                    "beforeSendCallback: " +
                                        "username[$userId, " +
                                        "environment[${this@SentryErrorTracker.environment}]",
                                )
                                event.also { event ->
                                    event.user = user.get()
                                    // These values are read when the event is sent, not when the
                                    // callback is created, so each event carries the latest user
                                    // and environment.
                                    event.environment = this@SentryErrorTracker.environment.get()
                                    event.tags["TSD"] = device.isTerminalDevice().toString()
                                    // The session tag is added only when the session currently has
                                    // an id.
                                    session.id?.let { event.tags["session.id"] = it }
                                }
                            },
                        )
                        isSentryInitialized.set(true)
                        logger.d("Sentry initialized")
                    }.onFailure { throwable ->
                        logger.e("Sentry initialization error", throwable)
                    }
                }
        }
    }

    /**
     * withContext moves the capture onto the scope's dispatcher, which is IO by default. Each
     * extras entry becomes an event extra, and the returned string is the captured event's id.
     */
    override suspend fun sendError(throwable: Throwable, extras: Map<String, String>): String  = withContext(scope.coroutineContext) {
        return@withContext Sentry.captureException(throwable) { event ->
            extras.forEach { event.setExtra(it.key, it.value) }
        }.toString()
    }

    override suspend fun sendError(message: String): String = withContext(scope.coroutineContext) {
        return@withContext Sentry.captureMessage(message).toString()
    }
}

private const val EVENT_TAG_SESSION_ID: String = "session.id"
private const val EVENT_TAG_TSD: String         = "TSD"

private const val LOGGER_TAG: String = "SentryErrorTracker"

internal fun initSentry(
    release: String,
    isDebug: Boolean,
    environment: String,
    dsn: String?,
    beforeSendCallback: (SentryEvent) -> SentryEvent
) {
    io.sentry.kotlin.multiplatform.Sentry.init {
        it.dsn                      = dsn
        it.debug                    = isDebug
        it.release                  = release
        it.environment              = environment
        // Sets the app-not-responding detection threshold to 4000 milliseconds.
        it.anrTimeoutIntervalMillis = 4000
        // Sentry passes each event through this callback before sending, and the event it returns
        // is the one sent.
        it.beforeSend               = beforeSendCallback
    }
}

internal fun getSentryDSN(appConfig: AppConfig, device: AuraDevice): String? {
    // The when is exhaustive over the device types; browser and desktop devices get no DSN.
    return when (device.info) {
        is DeviceInfo.AndroidDevice -> {
            // Reads the environment's value at call time, which is the moment of the first
            // initialization attempt that reaches this point.
            when (appConfig.environment.value.networkScope) {
                NetworkScope.EXTERNAL -> {
                    appConfig.environment.value.values.sentry.externalAndroidDsn

                }
                NetworkScope.INTERNAL -> {
                    appConfig.environment.value.values.sentry.internalAndroidDsn
                }
            }
        }
        is DeviceInfo.IOSDevice -> {
            when (appConfig.environment.value.networkScope) {
                NetworkScope.EXTERNAL -> {
                    appConfig.environment.value.values.sentry.externalIosDsn
                }
                NetworkScope.INTERNAL -> {
                    appConfig.environment.value.values.sentry.internalIosDsn
                }
            }
        }
        is DeviceInfo.BrowserDevice,
        is DeviceInfo.DesktopDevice -> {
            null
        }
    }
}
