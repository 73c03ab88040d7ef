package ru.x5.dalnetra.aura.common.telemetry.trace

import kotlin.time.Duration
import kotlinx.atomicfu.atomic
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import ru.x5.dalnetra.aura.common.session.AppSession
import ru.x5.dalnetra.aura.common.telemetry.tracker.TelemetryTracker
import ru.x5.dalnetra.platform.core.applifecycle.AppLifecycle
import ru.x5.dalnetra.platform.core.applifecycle.AppLifecycleObserver
import ru.x5.dalnetra.platform.core.applifecycle.startup.StartupClock

/**
 * Измеряет TTID: момент первого кадра ([AppLifecycleObserver.onFirstFrame]). Спан "app_start_ttid"
 * длится от anchor до первого кадра.
 *
 * На первом foreground без прогрева ([StartupClock.isPrewarmed]) anchor — Duration.ZERO, иначе время от
 * старта процесса. После прерывания (onInactive) anchor переносится на следующем onActive ровно один раз
 * ([interruptedSinceAnchor]), сбрасывается в onForeground. `session.id` добавляется в атрибуты, если есть.
 */
public class TimeToInitialDisplayTelemetryTraceRecorder public constructor(
    private val telemetryTracker: TelemetryTracker,
    private val session: AppSession,
    appLifecycle: AppLifecycle,
    private val telemetryScope: CoroutineScope,
) {

    private val anchorElapsed = atomic<Duration?>(null)
    private val isCold = atomic(false)
    /** true => после anchor было onInactive; на следующем onActive anchor переносится на текущий момент
     *  ровно один раз. Сбрасывается в onForeground. */
    private val interruptedSinceAnchor = atomic(false)
    // Cold/warm фиксируем в onForeground: первый foreground — cold, последующие — warm. Дефолт "cold".
    private val startupType = atomic("cold")

    private val observer = object : AppLifecycleObserver {
        override fun onForeground() {
            // Only the first onForeground wins this CAS, so isCold being true means a foreground
            // has already happened.
            val first = isCold.compareAndSet(expect = false, update = true)
            startupType.value = if (first) "cold" else "warm"
            // Duration.ZERO means process start, so a cold unprewarmed span includes process init:
            // first frame at 1.2s gives 1.2s; a warm return anchored at 40.0s with a frame at
            // 40.3s gives 0.3s.
            anchorElapsed.value = if (first && !StartupClock.isPrewarmed()) {
                Duration.ZERO // первый foreground без прогрева
            } else {
                StartupClock.elapsedSinceProcessStart() // warm-возврат / prewarmed-запуск
            }
            interruptedSinceAnchor.value = false
        }

        override fun onInactive() {
            interruptedSinceAnchor.value = true
        }

        override fun onActive() {
            if (interruptedSinceAnchor.compareAndSet(expect = true, update = false)) {
                // После прерывания переносим anchor на текущий момент.
                anchorElapsed.value = StartupClock.elapsedSinceProcessStart()
            }
        }

        override fun onFirstFrame() {
            // There is no once-per-foreground flag here; every onFirstFrame with an anchor emits a
            // span.
            val anchor = anchorElapsed.value ?: return // нет anchor (не было foreground)
            // Read before launch so the launched coroutine's delay does not lengthen the measured
            // duration.
            val end = StartupClock.elapsedSinceProcessStart()
            val sessionId = session.id
            // Built at call time, so the launched trace carries the startup type and session as of
            // this frame.
            val attrs = buildMap {
                put(ATTRIBUTE_STARTUP_TYPE, startupType.value)
                if (sessionId != null) put("session.id", sessionId)
            }
            telemetryScope.launch {
                telemetryTracker.trace(
                    APP_START_TTID,
                    end.minus(anchor),
                    attrs,
                ).end()
            }
        }
    }

    init {
        appLifecycle.subscribe(observer)
    }

    public companion object {
        public const val APP_START_TTID: String = "app_start_ttid"
        public const val ATTRIBUTE_STARTUP_TYPE: String = "startup.type"
    }
}
