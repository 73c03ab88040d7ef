/*
 * A cold flow wrapper that, on each collection, routes the source through
 * ReceivedOutgoingFilterCollector, so subscribers never see outgoing messages already marked
 * RECEIVED.
 */
package ru.x5.aura.support.features.aichat.presentation.components.aiChat

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.x5.aura.support.features.aichat.domain.model.Message

internal class ReceivedOutgoingFilterFlow(
    private val source: Flow<Message?>,
) : Flow<Message?> {

    override suspend fun collect(collector: FlowCollector<Message?>) {
        source.collect(
            ReceivedOutgoingFilterCollector<Message?>(collector)
        )
    }
}
