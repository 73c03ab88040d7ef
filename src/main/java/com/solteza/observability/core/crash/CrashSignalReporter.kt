package com.solteza.observability.core.crash

import com.solteza.observability.core.health.CodeSource
import com.solteza.observability.core.health.EventSeverity
import com.solteza.observability.core.health.HealthEvent
import com.solteza.observability.core.health.HealthEventAttribute
import com.solteza.observability.core.health.HealthEventName
import com.solteza.observability.core.health.HealthTracker
import com.solteza.observability.core.health.LocationContext

/**
 * Marker read → [HealthEvent] emit helper.
 *
 * 永続化されたクラッシュマーカーを `app.crash` event に変換して `HealthTracker` に流し込む。
 *
 * 1. [readMarker] で永続化されたクラッシュマーカーを読み出す
 * 2. 中身があれば [emit] で `HealthEvent(name = APP_CRASH, ...)` を構築し tracker に流す
 *
 * 失敗は例外を投げずに [onError] へ通知する。
 */
class CrashSignalReporter(
    private val onError: ((message: String, cause: Throwable) -> Unit)? = null,
) {

    /**
     * Returns [CrashInfo] built from the persisted marker, or null if no marker is staged.
     * Storage failures are routed to [onError] and return null.
     */
    fun readMarker(storage: CrashMarkerStorage): CrashInfo? {
        // Any exception from storage.read() is caught, so this never throws to the caller; it goes
        // to onError when one is set.
        val rawResult = runCatching { storage.read() }
        rawResult.exceptionOrNull()?.let { onError?.invoke("CrashMarkerStorage.read failed", it) }
        // A missing marker and a failed read both return null, so the return value cannot tell
        // them apart.
        val raw = rawResult.getOrNull() ?: return null
        return CrashMarker.parse(raw).toCrashInfo()
    }

    /**
     * Builds and records a [HealthEvent] with name `app.crash` from [crash].
     *
     * @return `true` if the event was recorded, `false` if recording threw.
     */
    fun emit(tracker: HealthTracker, crash: CrashInfo): Boolean {
        // Message falls back from exceptionMessage to exceptionType to the category string, e.g.
        // "native" when neither is set.
        val emitResult = runCatching {
            tracker.recordEvent(
                HealthEvent(
                    name = HealthEventName.APP_CRASH,
                    severity = EventSeverity.ERROR,
                    message = crash.exceptionMessage ?: crash.exceptionType ?: crash.type.value,
                    location = LocationContext.codeSource(CodeSource.OBSERVABILITY_SDK),
                    attributes = crash.toAttributes(),
                    timeMillis = crash.timeMillis,
                )
            )
        }
        // Failures are reported, not rethrown; with onError null the Boolean is the only signal.
        emitResult.exceptionOrNull()?.let { onError?.invoke("app.crash event emission failed", it) }
        return emitResult.isSuccess
    }

    /**
     * Null fields are omitted rather than stored; only Crash.Type is always present.
     */
    private fun CrashInfo.toAttributes(): Map<HealthEventAttribute, Any> = buildMap {
        put(HealthEventAttribute.Crash.Type, type.value)
        crashId?.let { put(HealthEventAttribute.Crash.Id, it) }
        exceptionType?.let { put(HealthEventAttribute.Exception.Type, it) }
        exceptionMessage?.let { put(HealthEventAttribute.Exception.Message, it) }
        threadName?.let { put(HealthEventAttribute.System.Thread.Name, it) }
        serviceVersion?.let { put(HealthEventAttribute.Service.Version, it) }
        osName?.let { put(HealthEventAttribute.Os.Name, it) }
        osVersion?.let { put(HealthEventAttribute.Os.Version, it) }
        buildId?.let { put(HealthEventAttribute.Build.Id, it) }
    }
}
