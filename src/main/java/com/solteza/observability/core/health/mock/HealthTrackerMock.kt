/*
 * Records every event and log handed to it into public mutable lists, in call order, so tests can
 * inspect what was sent; clear empties both lists so one instance can be reused between cases.
 */
package com.solteza.observability.core.health.mock

import com.solteza.observability.core.health.HealthEvent
import com.solteza.observability.core.health.HealthEventAttribute
import com.solteza.observability.core.health.HealthTracker

/**
 * Health tracker mock.
 *
 * Test helper implementation of [HealthTracker].
 */
class HealthTrackerMock : HealthTracker {
    val recordedEvents = mutableListOf<HealthEvent>()
    /**
     * Each entry holds the three sendLog arguments as received, so assertions can compare whole
     * calls with data-class equality.
     */
    val sentLogs = mutableListOf<SentLog>()

    override fun recordEvent(event: HealthEvent) {
        recordedEvents.add(event)
    }

    override fun sendLog(
        message: String?,
        log: String,
        attributes: Map<HealthEventAttribute, Any>
    ) {
        sentLogs.add(SentLog(message, log, attributes))
    }

    /**
     * Resets events and logs together, leaving no leftovers from an earlier case in either list.
     */
    fun clear() {
        recordedEvents.clear()
        sentLogs.clear()
    }

    /**
     * Arguments captured from a [sendLog] call.
     */
    data class SentLog(
        val message: String?,
        val log: String,
        val attributes: Map<HealthEventAttribute, Any>
    )
}
