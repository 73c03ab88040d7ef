/*
 * Pairs a message key with its own event flow.
 */
package ru.x5.aura.mgk.common.utils.eventbus

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow

internal class Bus(val key: MessageEvent.Key<*>) {

    /**
     * Emit never suspends; a slow collector sees only the newest pending event.
     */
    val events = MutableSharedFlow<Any>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

}
