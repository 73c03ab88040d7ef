/*
 * Decorates a downstream message collector and filters each emission before passing it on;
 * incoming messages, and outgoing ones in any other status, go through unchanged.
 */
package ru.x5.aura.support.features.aichat.presentation.components.aiChat

import kotlinx.coroutines.flow.FlowCollector
import ru.x5.aura.support.features.aichat.domain.model.Message
import ru.x5.aura.support.features.aichat.domain.model.MessageStatus
import ru.x5.aura.support.features.aichat.domain.model.MessageType

internal class ReceivedOutgoingFilterCollector<T>(
    private val downstream: FlowCollector<Message?>,
) : FlowCollector<Message?> {

    // Skips outgoing messages that already have the RECEIVED status.
    override suspend fun emit(value: Message?) {
        // Nulls pass through, because a null status differs from RECEIVED, so the first test is
        // true.
        if ((value?.status != MessageStatus.RECEIVED) || (value?.type != MessageType.Outgoing)) {
            downstream.emit(value)
        }
    }
}
