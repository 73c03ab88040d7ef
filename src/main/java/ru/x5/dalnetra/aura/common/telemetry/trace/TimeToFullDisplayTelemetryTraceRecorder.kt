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
 * Измеряет TTFD — момент, когда экран запуска ([StartupFlow]) отрисовал контент и вызвал
 * [StartupMetrics.markFullDisplay]. Спан "app_start_ttfd" длится от anchor до маркера.
 *
 * Как и TTID: на первом foreground без прогрева anchor — Duration.ZERO, иначе время от старта процесса;
 * после прерывания anchor переносится ровно один раз. Маркер учитывается однократно за foreground.
 * Спан эмитится ТОЛЬКО если маркер пришёл и anchor уже есть.
 */
public class TimeToFullDisplayTelemetryTraceRecorder public constructor(
    private val telemetryTracker: TelemetryTracker,
    private val session: AppSession,
    appLifecycle: AppLifecycle,
    private val telemetryScope: CoroutineScope,
) : StartupMetrics {

    /**
     * Set by the first markFullDisplay in a foreground and cleared only in onForeground; while
     * set, later markers and deeplink targets are ignored.
     */
    private val anchorElapsed = atomic<Duration?>(null)
    private val isCold = atomic(false)
    private val marked = atomic(false)
    /** true => после anchor было onInactive; на следующем onActive anchor переносится на текущий момент
     *  ровно один раз. Сбрасывается в onForeground. */
    private val interruptedSinceAnchor = atomic(false)

    // Таргет диплинка запуска: принимается только до markFullDisplay, сбрасывается в onBackground.
    private val deeplinkTarget = atomic<String?>(null)

    // Cold/warm фиксируем в onForeground (как в TTID): первый foreground — cold, последующие — warm.
    private var startupType: String = "cold"

    private val observer = object : AppLifecycleObserver {
        override fun onForeground() {
            // Only the very first onForeground wins this CAS, so isCold being true means a
            // foreground has already happened, not that the start is cold.
            val first = isCold.compareAndSet(expect = false, update = true)
            startupType = if (first) "cold" else "warm"
            anchorElapsed.value = if (first && !StartupClock.isPrewarmed()) {
                Duration.ZERO // первый foreground без прогрева
            } else {
                StartupClock.elapsedSinceProcessStart() // warm-возврат / prewarmed-запуск
            }
            interruptedSinceAnchor.value = false
            // Новый foreground снова разрешает маркер.
            marked.value = false
        }

        override fun onBackground() {
            deeplinkTarget.value = null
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
    }

    init {
        appLifecycle.subscribe(observer)
    }

    override fun markFullDisplay(flow: StartupFlow) {
        // The flag is consumed before the anchor check, so a marker arriving before any foreground
        // is dropped, not deferred, until the next onForeground.
        if (!marked.compareAndSet(expect = false, update = true)) return
        val anchor = anchorElapsed.value ?: return // нет anchor (не было foreground)
        // End is read synchronously so coroutine scheduling delay never adds to the span.
        val end = StartupClock.elapsedSinceProcessStart()
        // Запуск через диплинк помечается flow DEEPLINK с таргетом в атрибутах, иначе — переданный flow.
        val target = deeplinkTarget.value
        val tagFlow = if (target != null) StartupFlow.DEEPLINK else flow
        val attrs = mutableMapOf(
            ATTRIBUTE_STARTUP_TYPE to startupType,
            ATTRIBUTE_STARTUP_FLOW to tagFlow.value,
        )
        if (target != null) attrs[ATTRIBUTE_DEEPLINK_TARGET] = target
        session.id?.let { attrs["session.id"] = it }
        telemetryScope.launch {
            telemetryTracker.trace(
                APP_START_TTFD,
                end.minus(anchor),
                attrs,
            ).end()
        }
    }

    override fun markLaunchedByDeeplink(target: String) {
        // A target arriving after the marker would describe a different screen, so it is ignored.
        if (marked.value) return
        deeplinkTarget.value = target
    }

    public companion object {
        public const val APP_START_TTFD: String = "app_start_ttfd"
        public const val ATTRIBUTE_STARTUP_TYPE: String = "startup.type"
        public const val ATTRIBUTE_STARTUP_FLOW: String = "startup.flow"
        public const val ATTRIBUTE_DEEPLINK_TARGET: String = "startup.deeplink_target"
    }
}
