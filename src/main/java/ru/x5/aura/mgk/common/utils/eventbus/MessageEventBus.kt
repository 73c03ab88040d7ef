/*
 * Routes messages through one shared-flow bus per key, created when a key is first subscribed to
 * or bound and removed by a watcher coroutine once its subscriber count drops back to zero.
 * getOrCreateBus and removeBus share one lock while updating the buses state and the watcher jobs
 * map. Senders only reach buses that already exist. Emitting TerminalEvent on a bus ends every
 * takeWhile-based collection of it.
 */
package ru.x5.aura.mgk.common.utils.eventbus

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.dropWhile
import kotlinx.coroutines.flow.takeWhile
import kotlinx.coroutines.flow.updateAndGet

/**
 * Bus which sends internal messages.
 */
class MessageEventBus : CoroutineScope,
                        MessageSender,
                        MessageReceiver {

    /**
     * Watcher coroutines run on the IO dispatcher, and the empty handler discards their
     * exceptions.
     */
    override val coroutineContext: CoroutineContext =
        Job() + Dispatchers.IO + CoroutineExceptionHandler { _, _ -> }

    private val buses = MutableStateFlow<Map<MessageEvent.Key<*>, Bus>>(emptyMap())
    private val jobs = mutableMapOf<Bus, Job>()

    private fun createBusInternal(key: MessageEvent.Key<*>): Bus {
        val bus = Bus(key)
        // Removes the bus once its last subscriber is gone
        val job = launch {
            // dropWhile skips the initial zero so a new bus is not removed before its first
            // subscriber arrives; only a later fall back to zero removes it.
            bus.events.subscriptionCount
                .dropWhile { it == 0 }
                .collect { subscribersCount ->
                    if (subscribersCount == 0) {
                        removeBus(bus)
                    }
                }
        }
        jobs[bus] = job
        return bus
    }

    @Synchronized
    private fun removeBus(bus: Bus) {
        jobs[bus]?.cancel()
        jobs.remove(bus)
        // Replaces the state with a map lacking this key, so later pushes for the key return
        // false.
        buses.value -= bus.key
    }

    @Synchronized
    private fun getOrCreateBus(key: MessageEvent.Key<*>): Bus {
        // Adds a bus only when the key is absent, so repeated calls return the same Bus while it
        // exists.
        return buses.updateAndGet { actualBuses ->
            if (actualBuses.containsKey(key)) {
                actualBuses
            } else {
                actualBuses + (key to createBusInternal(key))
            }
        }.getValue(key)
    }

    private fun getBusOrNull(key: MessageEvent.Key<*>): Bus? = buses.value[key]

    /**
     * Keeps the bus for [key] alive until it is closed, then closes it for all subscribers.
     */
    override suspend fun <T : MessageEvent<T>> bindToScope(key: MessageEvent.Key<T>) {
        try {
            val bus = getOrCreateBus(key)
            // This collection itself counts as a subscriber, keeping the bus alive while binding.
            bus.events
                .takeWhile { it != TerminalEvent }
                .collect()
        } finally {
            // Runs on completion or cancellation, so all subscribers finish when the binding
            // coroutine ends.
            getBusOrNull(key)?.events?.tryEmit(TerminalEvent)
        }
    }

    override fun <T : MessageEvent<T>> forceClose(key: MessageEvent.Key<T>): Boolean {
        return getBusOrNull(key)?.events?.tryEmit(TerminalEvent) ?: false
    }

    override fun <T : MessageEvent<T>> pushEvent(event: T): Boolean {
        // Returns false when no bus exists for the key or tryEmit rejects the event.
        return getBusOrNull(event.key)?.events?.tryEmit(event) ?: false
    }

    /**
     * Flow of events for [key] that completes when the bus is closed.
     */
    override fun <T : MessageEvent<T>> getSubscriptionFlow(
        key: MessageEvent.Key<T>
    ): Flow<T> {
        val flow = getOrCreateBus(key)
            .events
            .asSharedFlow()
            .takeWhile { it != TerminalEvent }
        // Casts each event to T through key.cast before passing it on.
        return object : Flow<T> {
            override suspend fun collect(collector: FlowCollector<T>) {
                flow.collect {
                    collector.emit(key.cast(it))
                }
            }
        }
    }
}
