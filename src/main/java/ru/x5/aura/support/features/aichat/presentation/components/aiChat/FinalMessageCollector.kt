/*
 * Collects a flow of optional messages, passing each non-null message to the reply callback and
 * ignoring nulls.
 */
package ru.x5.aura.support.features.aichat.presentation.components.aiChat

import kotlinx.coroutines.flow.FlowCollector
import ru.x5.aura.support.features.aichat.domain.model.Message

private class FinalMessageCollector<T>(
    private val runOnReplyReceived: (Message) -> Unit,
) : FlowCollector<Message?> {

    override suspend fun emit(finalMessage: Message?) {
        finalMessage?.let { runOnReplyReceived(it) }
    }
}
