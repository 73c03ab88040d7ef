package ru.x5.dalnetra.aura.common.errors.tracker.sentry

import io.sentry.kotlin.multiplatform.SentryEvent
import ru.x5.dalnetra.aura.common.appConfig.AppConfig
import ru.x5.dalnetra.aura.common.device.AuraDevice
import ru.x5.dalnetra.aura.common.environment.NetworkScope
import ru.x5.dalnetra.platform.core.device.DeviceInfo

private const val EVENT_TAG_SESSION_ID: String = "session.id"
private const val EVENT_TAG_TSD: String         = "TSD"

private const val LOGGER_TAG: String = "SentryErrorTracker"

internal fun initSentry(
    release: String,
    isDebug: Boolean,
    environment: String,
    dsn: String,
    beforeSendCallback: (SentryEvent) -> SentryEvent
) {
    // The callback must return a non-null event, so it can rewrite events but cannot drop them by
    // returning null.
    io.sentry.kotlin.multiplatform.Sentry.init {
        it.dsn                      = dsn
        it.debug                    = isDebug
        it.release                  = release
        it.environment              = environment
        // An ANR is reported once the main thread stays blocked for 4000 ms, that is 4 seconds.
        it.anrTimeoutIntervalMillis = 4000
        it.beforeSend               = beforeSendCallback
    }
}

/**
 * Returns null for browser and desktop devices, which get no DSN. No branch has an else, so a new
 * device type or network scope will not compile until it is mapped here.
 */
internal fun getSentryDSN(appConfig: AppConfig, device: AuraDevice): String? {
    return when (device.info) {
        is DeviceInfo.AndroidDevice -> {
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
