/*
 * A flow body that runs a block, then emits a single Unit only if the block completed without
 * throwing.
 */
package ru.x5.dalnetra.aura.common.handler.logout

import kotlinx.coroutines.flow.FlowCollector

internal class RetryLogoutBlock(private val block: suspend () -> Unit) : suspend (FlowCollector<Unit>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Unit>) {
        block()
        collector.emit(Unit)
    }
}
