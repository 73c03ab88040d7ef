package com.solteza.observability.otel.android.crash

import com.solteza.observability.core.crash.CrashAppIdentity
import com.solteza.observability.core.crash.CrashMarker
import com.solteza.observability.core.crash.CrashMarkerStorage
import java.util.UUID
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Process-level `Thread.UncaughtExceptionHandler` that persists a [CrashMarker] the instant an
 * uncaught exception hits a thread, before the previously installed handler runs.
 *
 * Installed once via [install]; every crash marker is written synchronously so nothing is lost
 * if the process dies before any async export runs.
 */
public object ObservabilityCrashHandler : Thread.UncaughtExceptionHandler {

    @Volatile internal var markerStorage: CrashMarkerStorage? = null
        private set
    @Volatile private var previous: Thread.UncaughtExceptionHandler? = null
    @Volatile private var identity: CrashAppIdentity = CrashAppIdentity()
    private val installed = AtomicBoolean(false)

    /**
     * Registers this handler as the process default, chaining to whatever was installed before.
     * Idempotent; only the first call has an effect.
     */
    public fun install(
        storage: CrashMarkerStorage,
        identity: CrashAppIdentity = CrashAppIdentity(),
    ) {
        // Only the first caller gets past this check. A second install would otherwise store this
        // object as `previous` and recurse forever on a crash.
        if (!installed.compareAndSet(false, true)) return
        markerStorage = storage
        this.identity = identity
        // Capture the earlier default before replacing it, so the crash still reaches that handler
        // and the process ends the way it did before.
        previous = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler(this)
    }

    override fun uncaughtException(thread: Thread, error: Throwable) {
        try {
            markerStorage?.write(markerFor(thread, error).serialize())
        } catch (crashWriteError: Throwable) {
            // Writing the marker must never prevent the original crash from propagating.
        }
        // Runs whether or not the marker write succeeded. With no earlier handler, nothing else
        // happens after the marker.
        previous?.uncaughtException(thread, error)
    }

    private fun markerFor(thread: Thread, error: Throwable): CrashMarker {
        // Reads the volatile once so every field in one marker comes from the same identity.
        val appIdentity = identity
        return CrashMarker(
            timeMillis = System.currentTimeMillis(),
            crashId = UUID.randomUUID().toString(),
            exceptionType = error::class.java.name,
            exceptionMessage = error.message,
            threadName = thread.name,
            serviceVersion = appIdentity.serviceVersion,
            osName = appIdentity.osName,
            osVersion = appIdentity.osVersion,
            buildId = appIdentity.buildId,
        )
    }

    internal fun resetForTests() {
        installed.set(false)
        markerStorage = null
        previous = null
        identity = CrashAppIdentity()
    }
}
