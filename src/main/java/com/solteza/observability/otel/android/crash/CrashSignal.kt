/*
 * Consumes the previous process's terminal signals once per process. reportPending claims the
 * single run and hands report to the launcher, which by default starts a daemon thread. report
 * reads the marker and the exit records above the stored watermark, emits the exit records that do
 * not match the marker, then emits the marker. It then sleeps for the export window, clears the
 * marker only if it was emitted, and moves the watermark to the newest exit timestamp. The exit
 * source, watermark storage, export window and launcher are volatile fields set by the initializer
 * or by tests.
 */
package com.solteza.observability.otel.android.crash

import com.solteza.observability.core.crash.CrashInfo
import com.solteza.observability.core.crash.CrashMarkerStorage
import com.solteza.observability.core.crash.CrashSignalReporter
import com.solteza.observability.core.crash.CrashType
import com.solteza.observability.core.health.HealthTracker
import com.solteza.observability.otel.android.performance.reportSwallowed
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.math.abs

/**
 * 上一次进程留下的终态信号（marker 或退出记录）的唯一消费者。
 *
 * 退出记录来自 [ExitReasonSource]（自 API 30），与 marker 合并，由
 * [MARKER_DEDUP_WINDOW_MILLIS] 去掉同一崩溃的双份上报。
 */
public object CrashSignal {
    /**
     * 取走上一次进程的终态信号并上报到 [tracker]。只能投递一次。
     *
     * @param selfMonitor 接收被吞掉的内部错误；可为 null。
     */
    @JvmOverloads
    public fun reportPending(
        tracker: HealthTracker,
        selfMonitor: HealthTracker? = null,
    ) {
        // With no handler installed there is no marker storage, so nothing runs and reported stays
        // false; a later call can still try.
        val storage = ObservabilityCrashHandler.markerStorage ?: return
        if (!reported.compareAndSet(false, true)) return
        // 读 marker 与退出记录涉及磁盘，放到后台执行，不阻塞调用方。
        launcher(Runnable { report(tracker, storage, selfMonitor) })
    }

    /**
     * 读信号 → 发退出记录与 marker → 等一个导出窗口 → 清 marker → 写 watermark。
     *
     * marker 只在成功发出后、等过导出窗口才清除。
     */
    internal fun report(
        tracker: HealthTracker,
        storage: CrashMarkerStorage,
        selfMonitor: HealthTracker?,
    ) {
        val reporter = CrashSignalReporter { message, error -> reportSwallowed(message, error, selfMonitor) }
        val marker = reporter.readMarker(storage)
        val exitCrashes = readExitCrashes(selfMonitor)
        // When neither signal exists, this returns before the sleep, so no export window is spent
        // and the watermark is left unchanged.
        if (marker == null && exitCrashes.isEmpty()) return
        // The emit results of exit records are ignored; only the marker's emit result decides
        // whether the marker is cleared.
        exitCrashes
            .filterNot { it.duplicates(marker) }
            .forEach { reporter.emit(tracker, it) }
        val markerEmitted = marker != null && reporter.emit(tracker, marker)
        awaitExportWindow(selfMonitor)
        if (markerEmitted) {
            swallowing("CrashMarkerStorage.clear failed", selfMonitor) {
                storage.clear()
            }
        }
        // The watermark also advances past exit records dropped as duplicates, so they are not
        // read again on the next launch. Records without a time are ignored, and if none has a
        // time, nothing is written.
        exitCrashes.mapNotNull { it.timeMillis }.maxOrNull()?.let { writeWatermark(it, selfMonitor) }
    }

    /**
     * 与 marker 描述同一次崩溃时返回 true：仅限 Java 异常类型，且两者时间相差不超过
     * [MARKER_DEDUP_WINDOW_MILLIS]。
     */
    private fun CrashInfo.duplicates(marker: CrashInfo?): Boolean {
        // Native crashes never match, so a native exit record is reported alongside a marker.
        // Example: a marker at 100_000 and an exception exit at 125_000 differ by 25_000, within
        // 30_000, so the exit record is skipped; an exit at 131_000 would be reported.
        if (marker == null || type != CrashType.EXCEPTION) return false
        val markerTime = marker.timeMillis
        val exitTime = timeMillis
        return markerTime != null &&
            exitTime != null &&
            abs(exitTime - markerTime) <= MARKER_DEDUP_WINDOW_MILLIS
    }

    private fun readExitCrashes(selfMonitor: HealthTracker?): List<CrashInfo> {
        val source = exitSource ?: return emptyList()
        // watermark 用作读取下界；首次运行时由数据源以安装时间起算。
        return runCatching { source.crashesSince(readWatermark(selfMonitor)) }
            // 读取失败只上报，不抛出。
            .onFailure { reportSwallowed("ApplicationExitInfo read failed", it, selfMonitor) }
            .getOrDefault(emptyList())
    }

    /**
     * A missing file, unparsable text or failed read all give 0, which leaves the floor to the
     * source; ApplicationExitInfoSource then uses the install time.
     */
    private fun readWatermark(selfMonitor: HealthTracker?): Long =
        runCatching { exitWatermarkStorage?.read()?.trim()?.toLongOrNull() }
            .onFailure { reportSwallowed("crash exit watermark read failed", it, selfMonitor) }
            .getOrNull() ?: 0L

    private fun writeWatermark(
        value: Long,
        selfMonitor: HealthTracker?,
    ) {
        swallowing("crash exit watermark write failed", selfMonitor) {
            exitWatermarkStorage?.write(value.toString())
        }
    }

    private fun awaitExportWindow(selfMonitor: HealthTracker?) {
        val window = exportWindowMillis
        // A zero or negative window skips the sleep entirely.
        if (window <= 0L) return
        runCatching { Thread.sleep(window) }
            .onFailure { reportSwallowed("crash export window interrupted", it, selfMonitor) }
    }

    private inline fun swallowing(
        message: String,
        selfMonitor: HealthTracker?,
        block: () -> Unit,
    ) {
        runCatching(block).onFailure { reportSwallowed(message, it, selfMonitor) }
    }

    /**
     * Restores every mutable field of this object to its default, including the one-shot reported
     * flag.
     */
    internal fun resetForTests() {
        reported.set(false)
        exportWindowMillis = DEFAULT_EXPORT_WINDOW_MILLIS
        exitSource = null
        exitWatermarkStorage = null
        launcher = { task -> Thread(task, THREAD_NAME).apply { isDaemon = true }.start() }
    }

    private val reported = AtomicBoolean(false)

    // 清 marker 前留给导出器发送的时间。
    private const val DEFAULT_EXPORT_WINDOW_MILLIS = 8_000L

    @Volatile
    internal var exportWindowMillis: Long = DEFAULT_EXPORT_WINDOW_MILLIS

    // 默认在 daemon 线程上执行上报任务。
    @Volatile
    internal var launcher: (Runnable) -> Unit = { task ->
        Thread(task, THREAD_NAME).apply { isDaemon = true }.start()
    }

    // 由 CrashHandlerInitializer 在安装 handler 时注入。
    @Volatile
    internal var exitSource: ExitReasonSource? = null

    @Volatile
    internal var exitWatermarkStorage: CrashMarkerStorage? = null

    private const val THREAD_NAME = "obs-crash-signal"

    private const val MARKER_DEDUP_WINDOW_MILLIS = 30_000L
}
