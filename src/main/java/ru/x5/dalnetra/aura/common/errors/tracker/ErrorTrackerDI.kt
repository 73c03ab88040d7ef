/*
 * Registers a single ErrorTracker in Koin, built eagerly at container start and chosen by the
 * device type AuraDevice reports.
 */
package ru.x5.dalnetra.aura.common.errors.tracker

import org.koin.core.module.Module
import ru.x5.dalnetra.aura.common.device.AuraDevice
import ru.x5.dalnetra.aura.common.errors.tracker.sentry.SentryErrorTracker
import ru.x5.dalnetra.platform.core.device.DeviceInfo

/**
 * Внедрение зависимостей для отправки событий об ошибках
 */
fun Module.errorTracker() {
    single<ErrorTracker>(createdAtStart = true) {
        fun createSentryErrorTracker(): ErrorTracker {
            // Each get() is resolved from Koin, so all four dependencies must be registered before
            // this single is created.
            val tracker = SentryErrorTracker(
                get(),
                get(),
                get(),
                get(),
            )

            // init runs before the tracker is returned, so consumers only ever receive an
            // initialised Sentry tracker.
            tracker.init()

            return tracker
        }

        val device = get<AuraDevice>().info

        // Android and iOS get Sentry; browser and desktop get the no-op stub.
        when (device) {
            is DeviceInfo.AndroidDevice -> createSentryErrorTracker()
            is DeviceInfo.IOSDevice -> createSentryErrorTracker()
            is DeviceInfo.BrowserDevice -> StubErrorTracker()
            is DeviceInfo.DesktopDevice -> StubErrorTracker()
        }
    }
}
