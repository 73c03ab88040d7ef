/*
 * Records one "app_screen" trace per screen visit. start closes any open visit, opens a new trace
 * tagged with the screen name and, when present, the session id, and stores its handle in an
 * atomic slot. end takes the handle out of that slot and finishes it. User and resource attributes
 * are attached in coroutines on telemetryScope, so they can land after start or end has returned.
 * Sub-traces become children of the current visit when one is open, and standalone traces
 * otherwise.
 */
package ru.x5.dalnetra.aura.common.telemetry.trace

import kotlinx.atomicfu.atomic
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.time.TimeSource
import ru.x5.dalnetra.aura.common.session.AppSession
import ru.x5.dalnetra.aura.common.telemetry.tracker.TelemetryTracker
import ru.x5.dalnetra.aura.common.telemetry.tracker.TraceHandle

class DefaultScreenLifecycleTelemetryTraceRecorder(
    private val telemetryTracker: TelemetryTracker,
    private val session: AppSession,
    private val telemetryScope: CoroutineScope,
    private val resourcesProvider: VisitResourcesProvider? = null,
    private val userContextProvider: UserContextProvider? = null,
) : ScreenLifecycleTelemetryTraceRecorder {

    /**
     * Null between end and the next start. Because end uses getAndSet, only one caller can obtain
     * and finish a given handle.
     */
    private val currentVisit = atomic<TraceHandle?>(null)

    override fun start(screenName: String) {
        // Ending first means that two start calls in a row never leave the earlier visit
        // unfinished.
        end()

        val attributes = buildMap {
            put(SCREEN_NAME_ATTRIBUTE, screenName)
            session.id?.let { put("session.id", it) }
        }

        val handle = telemetryTracker.trace(name = SPAN_NAME, attributes = attributes)
        currentVisit.value = handle
        telemetryScope.launch {
            setUserAttributes(handle)
            setResourcesAttributes(handle = handle, suffix = "start")
        }
    }

    override fun end() {
        val handle = currentVisit.getAndSet(null) ?: return

        // The mark is taken before launching so that endAgo can subtract the coroutine's
        // scheduling delay. The recorded end time is then when end was called, not when the
        // coroutine ran.
        val mark = TimeSource.Monotonic.markNow()
        telemetryScope.launch {
            setResourcesAttributes(handle = handle, suffix = "end")
            handle.endAgo(mark.elapsedNow())
        }
    }

    override fun currentTraceHandle(): TraceHandle? = currentVisit.value

    override fun subTrace(
        name: String,
        attributes: Map<String, String>,
    ): TraceHandle {
        val parent = currentVisit.value
            ?: return standaloneSubTrace(name = name, attributes = attributes)
        return telemetryTracker.subTrace(parentTraceHandle = parent, name = name, attributes = attributes)
    }

    override suspend fun <T> subTrace(
        name: String,
        attributes: Map<String, String>,
        block: suspend (TraceHandle) -> T,
    ): T {
        val handle = subTrace(name, attributes)
        return kotlinx.coroutines.withContext(TraceContextElement { handle }) {
            try {
                block(handle)
            } catch (e: Throwable) {
                // The failure is recorded on the handle and rethrown. The finally block ends the
                // handle on success, failure or cancellation alike.
                handle.fail(e)
                throw e
            } finally {
                handle.end()
            }
        }
    }

    // Called on every screen start
    private suspend fun setUserAttributes(handle: TraceHandle) {
        // Nothing is set when the provider or its read result is null. Each user field is set only
        // when it is non-null.
        val provider = userContextProvider ?: return
        val user = provider.read() ?: return
        user.id?.let { handle.setAttribute("enduser.id", it.toString()) }
        user.position?.let { handle.setAttribute("enduser.position", it) }
        user.roleId?.let { handle.setAttribute("enduser.role_id", it.toString()) }
        user.storeId?.let { handle.setAttribute("store.id", it.toString()) }
        user.storeCommercialNetwork?.let {
            handle.setAttribute("store.commercial_network", it)
        }
    }

    private suspend fun setResourcesAttributes(handle: TraceHandle, suffix: String) {
        val provider = resourcesProvider ?: return
        val resources = provider.read() ?: return
        // Keys get the phase suffix, so a key "mem" is stored as "mem.start" and "mem.end". Both
        // readings then sit on the same trace.
        resources.forEach { (key, value) ->
            handle.setAttribute("$key.$suffix", value)
        }
    }

    private fun standaloneSubTrace(name: String, attributes: Map<String, String>): TraceHandle =
        telemetryTracker.trace(name = name, attributes = attributes)

    private companion object {
        private const val SPAN_NAME = "app_screen"
        private const val SCREEN_NAME_ATTRIBUTE = "screen.name"
    }
}
