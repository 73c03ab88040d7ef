/*
 * On construction, subscribes an observer that flushes the telemetry tracker each time the app
 * goes to background.
 */
package ru.x5.dalnetra.aura.common.telemetry.trace

import ru.x5.dalnetra.aura.common.telemetry.tracker.TelemetryTracker
import ru.x5.dalnetra.platform.core.applifecycle.AppLifecycle
import ru.x5.dalnetra.platform.core.applifecycle.AppLifecycleObserver

/**
 * Вызывает flush телеметрии при каждом уходе приложения в фон.
 */
internal class TelemetryFlushOnBackground(
    telemetryTracker: TelemetryTracker,
    appLifecycle: AppLifecycle,
) {
    /**
     * Subscribing happens in init, so each created instance adds its own flush per background.
     */
    init {
        appLifecycle.subscribe(
            object : AppLifecycleObserver {
                override fun onBackground() {
                    telemetryTracker.flush()
                }
            }
        )
    }
}
